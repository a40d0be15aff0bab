/*
 * Saves the results of every shared query of each configured LDS and can remove stored results
 * that no longer match a shared query. main reads the backend URL, credentials, LDS list, query
 * parameters and cleanup flag from configuration, and turns ISO from/to strings into epoch
 * milliseconds. It then calls run once per LDS. run logs in, executes each shared query wrapped in
 * a save directive and, with cleanup on, uses ClientDataClient to list and delete stored results
 * whose ids match no published name.
 */
package com.jalbevo.labs.inquire.savequeries;

import com.jalbevo.teneo.inquire.api.models.SharedQuery;
import com.jalbevo.teneo.inquire.client.TeneoInquireClient;
import com.google.common.base.Stopwatch;
import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Saves the results of all shared queries in a specific LDS, optionally deleting
 * stored results that no longer belong to a shared query.
 */
public class SaveSharedQueriesApp {
  private static final Logger LOG = LoggerFactory.getLogger(SaveSharedQueriesApp.class);

  private final String backendUrl;
  private final String username;
  private final String password;
  private final Map<String, Object> parameters;
  private final boolean doCleanup;

  public SaveSharedQueriesApp(String backendUrl, String username,
      String password, Map<String, Object> parameters, boolean doCleanup) {
    this.backendUrl = backendUrl;
    this.username = username;
    this.password = password;
    this.parameters = parameters;
    this.doCleanup = doCleanup;
  }

  /**
   * Any failure propagates to the caller. The try block still closes the client, but logout is
   * reached only when every step succeeds.
   */
  public void run(String lds) throws Exception {
    try (TeneoInquireClient queryClient = new TeneoInquireClient(new URL(backendUrl))) {
      queryClient.getAuth().login(username, password);

      List<SharedQuery> sharedQueries = queryClient.getTql().getSharedQueries(lds);

      Stopwatch allStopwatch = Stopwatch.createStarted();

      for (SharedQuery sharedQuery : sharedQueries) {
        Stopwatch stopwatch = Stopwatch.createStarted();

        LOG.info("Saving query {}", sharedQuery.getPublishedName());

        String query = sharedQuery.getQuery();
        // Prefixes the query with a save directive named after its published name, so name "daily"
        // and query Q become save(name="daily") Q. These names later decide which stored results
        // survive cleanup.
        String saveQuery = "save(name=\"" + sharedQuery.getPublishedName() + "\") " + query;
        Iterable<Map<String, Object>> results = queryClient.getTql().executeQuery(lds, saveQuery, parameters);

        LOG.info("Query {} finished with results {} in {}", sharedQuery.getPublishedName(), results, stopwatch);
      }

      if (doCleanup) {
        LOG.info("Performing cleanup");

        // Stored results are matched by id against these published names: with shared queries a
        // and b and stored results a and c, only c is deleted.
        List<String> sharedQueryNames = sharedQueries.stream().map(SharedQuery::getPublishedName).collect(Collectors.toList());
        // A second client with its own login serves the list and delete calls, which the nested
        // subclass adds.
        try (ClientDataClient clientDataClient = new ClientDataClient(backendUrl)) {
          clientDataClient.getAuth().login(username, password);
          List<String> clientDataNames = clientDataClient.listClientData(lds).stream()
              .map(clientData -> (String)clientData.get("id"))
              .filter(name -> !sharedQueryNames.contains(name))
              .collect(Collectors.toList());

          LOG.info("Found {} stored results not in shared queries", clientDataNames.size());

          for (String clientDataName : clientDataNames) {
            LOG.info("Deleting {}", clientDataName);
            clientDataClient.deleteClientData(lds, clientDataName);
          }
        }
      }

      allStopwatch.stop();
      LOG.info("Updated all queries in {}", allStopwatch);

      queryClient.getAuth().logout();
    }
  }

  public static void main(String[] args) {
    Config config;
    // An application.conf in the working directory is parsed directly only when none of the
    // config.resource, config.file or config.url properties is set; otherwise ConfigFactory.load
    // does its usual lookup.
    if (!System.getProperties().containsKey("config.resource")
        && !System.getProperties().containsKey("config.file")
        && !System.getProperties().containsKey("config.url")
        && new File("application.conf").exists()) {
      config = ConfigFactory.parseFile(new File("application.conf"));
    } else {
      config = ConfigFactory.load();
    }

    String backendUrl = config.getString("backendUrl");
    String username = config.getString("username");
    String password = config.getString("password");
    List<String> ldss = config.getStringList("lds");

    // Unwraps each entry under parameters into a plain Java value so the map can be passed to
    // executeQuery.
    Map<String, Object> parameters = config.getObject("parameters").entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().unwrapped()));

    // A string from is parsed as an ISO date-time and replaced by its epoch milliseconds; a
    // non-string value is passed through unchanged.
    if (parameters.containsKey("from") && parameters.get("from") instanceof String) {
      DateTime fromDateTime = ISODateTimeFormat.dateTimeParser().parseDateTime((String)parameters.get("from"));
      parameters.put("from", fromDateTime.getMillis());
    }

    if (parameters.containsKey("to") && parameters.get("to") instanceof String) {
      DateTime toDateTime = ISODateTimeFormat.dateTimeParser().parseDateTime((String)parameters.get("to"));
      parameters.put("to", toDateTime.getMillis());
    }

    boolean doCleanup = config.getBoolean("cleanup");

    SaveSharedQueriesApp app = new SaveSharedQueriesApp(backendUrl, username, password, parameters, doCleanup);

    // Each LDS runs on its own: an exception is logged with that LDS and the loop moves on to the
    // next.
    for (String lds : ldss) {
      try {
        app.run(lds);
      } catch (Exception ex) {
        LOG.error("Failed saving shared queries on lds " + lds, ex);
      }
    }
  }

  /**
   * Adds the client-data endpoints used for cleanup, built on the web target, GET helper and
   * bearer token of TeneoInquireClient.
   */
  private static class ClientDataClient extends TeneoInquireClient {
    public ClientDataClient(String backendUrl) throws MalformedURLException {
      super(new URL(backendUrl), null, null, null);
    }

    /**
     * Reads the JSON list at client-data/{lds} as maps; cleanup uses each map's id entry.
     */
    public List<Map<String, Object>> listClientData(String lds) {
      Response response = doGet(webTarget.path("client-data").path(lds)
          .request(MediaType.APPLICATION_JSON_TYPE)
          .header("Authorization", getBearerToken()));

      return response.readEntity(new GenericType<List<Map<String, Object>>>() {});
    }

    /**
     * Sends a GET to client-data/{lds}/delete/{id} and does not read the response.
     */
    public void deleteClientData(String lds, String id) {
     doGet(webTarget.path("client-data").path(lds).path("delete").path(id)
         .request()
         .header("Authorization", getBearerToken()));
    }
  }
}

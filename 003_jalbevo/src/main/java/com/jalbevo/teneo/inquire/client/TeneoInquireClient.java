package com.jalbevo.teneo.inquire.client;

import com.jalbevo.teneo.commons.utilities.AuthorizationUtil;
import com.jalbevo.teneo.commons.utilities.JerseyUtilities;
import com.jalbevo.teneo.commons.utilities.ObjectMapperFactory;
import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;
import com.jalbevo.teneo.inquire.api.exceptions.InquireException;
import com.jalbevo.teneo.inquire.client.filters.AuthorizationFilter;
import com.jalbevo.teneo.inquire.client.filters.RetryFilter;
import com.jalbevo.teneo.inquire.client.resources.AugmentersResourceImpl;
import com.jalbevo.teneo.inquire.client.resources.AuthResourceImpl;
import com.jalbevo.teneo.inquire.client.resources.DataResourceImpl;
import com.jalbevo.teneo.inquire.client.resources.ImportResourceImpl;
import com.jalbevo.teneo.inquire.client.resources.SavedResultsResourceImpl;
import com.jalbevo.teneo.inquire.client.resources.TqlResourceImpl;
import com.jalbevo.teneo.manager.client.TeneoManagerClient;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.google.common.io.Resources;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.Closeable;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Response;

import org.glassfish.jersey.media.multipart.MultiPartFeature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Java client for accessing the Teneo Platform Inquire REST API
 */
public class TeneoInquireClient implements Closeable {
    private static final Logger logger = LoggerFactory.getLogger(TeneoInquireClient.class);

    private final AuthorizationFilter authorizationFilter;

    private final AugmentersResourceImpl augmentersResource;
    private final AuthResourceImpl authResource;
    private final DataResourceImpl dataResource;
    private final ImportResourceImpl importResource;
    private final SavedResultsResourceImpl savedResultsResource;
    private final TqlResourceImpl tqlResource;

    private final ExecutorService executorService;
    private final TeneoManagerClient teneoManagerClient;

    protected final WebTarget webTarget;
    private Thread shutdownHookThread;

    /**
     * One Jersey client shared by every instance. close() never closes it.
     */
    private static final Client client;

    static {
        // Built once per class load. The Joda module lets Joda date-time values map to and from
        // JSON. MultiPartFeature allows multipart request bodies.
        ObjectMapper objectMapper = ObjectMapperFactory.createObjectMapper();
        objectMapper.registerModule(new JodaModule());
        client = JerseyUtilities.createClient(objectMapper);
        client.register(MultiPartFeature.class);
    }

    /**
     * Creates a new client with the default method of logging in (with user/pass that comes with each resource's
     * login method). This constructor allocates its own thread pool under the covers.
     *
     * @param serverUrl base url of the target REST service.
     * @throws IllegalArgumentException if the serverUrl parameter is null.
     */
    public TeneoInquireClient(URL serverUrl) throws IllegalArgumentException {
        this(serverUrl, null, null, null);
    }

    /**
     * Creates a new client with Teneo Manager integration (with user/pass stored in the Teneo Manager). When a new
     * Inquire connection is created, a user/password must be provided. If a failure to connect occurs because of
     * bad credentials, this client will attempt to automatically update the Inquire server with the credentials
     * stored in the Teneo Manager.
     *
     * This constructor allocates its own thread pool under the covers.
     *
     * @param serverUrl base url of the target REST service.
     * @param teneoManagerClient client of the Teneo Manager.
     * @throws IllegalArgumentException if the serverUrl parameter is null.
     */
    public TeneoInquireClient(URL serverUrl, TeneoManagerClient teneoManagerClient) throws IllegalArgumentException {
        this(serverUrl, teneoManagerClient, null, null);
    }

    /**
     * Creates a new client with the default method of logging in (with user/pass that comes with each resource's
     * login method). This constructor accepts a user-provided thread pool.
     *
     * @param serverUrl base url of the target REST service.
     * @throws IllegalArgumentException if the serverUrl parameter is null.
     */
    public TeneoInquireClient(URL serverUrl, ExecutorService executorService) throws IllegalArgumentException {
        this(serverUrl, null, executorService, null);
    }

    /**
     * Creates a new client with Teneo Manager integration (with user/pass stored in the Teneo Manager). When a new
     * Inquire connection is created, a user/password must be provided. If a failure to connect occurs because of
     * bad credentials, this client will attempt to automatically update the Inquire server with the credentials
     * stored in the Teneo Manager.
     *
     * This constructor accepts a user-provided thread pool.
     *
     * @param serverUrl base url of the target REST service.
     * @param teneoManagerClient client of the Teneo Manager.
     * @throws IllegalArgumentException if the serverUrl parameter is null.
     */
    public TeneoInquireClient(URL serverUrl, TeneoManagerClient teneoManagerClient, ExecutorService executorService) throws IllegalArgumentException {
        this(serverUrl, teneoManagerClient, executorService, null);
    }

    /**
     * Creates a new client for when a static access token is to be used on every client request.
     *
     * This constructor allocates its own thread pool under the covers.
     *
     * @param serverUrl base url of the target REST service.
     * @param accessToken access token to use in the REST requests against the target server if a single assigned
     *                    token should be used.
     * @throws IllegalArgumentException if the serverUrl parameter is null.
     */
    public TeneoInquireClient(URL serverUrl, String accessToken) throws IllegalArgumentException {
        this(serverUrl, null, null, accessToken);
    }

    /**
     * Creates a new client for when a static access token is to be used on every client request.
     *
     * This constructor accepts a user-provided thread pool.
     *
     * @param serverUrl base url of the target REST service.
     * @param accessToken access token to use in the REST requests against the target server if a single assigned
     *                    token should be used.
     * @throws IllegalArgumentException if the serverUrl parameter is null.
     */
    public TeneoInquireClient(URL serverUrl, ExecutorService executorService, String accessToken) throws IllegalArgumentException {
        this(serverUrl, null, executorService, accessToken);
    }

    /**
     * This constructor is protected, for subclasses -- the realized constructors are public but are a proper subset of
     * the available parameter set.
     *
     * @param serverUrl base url of the target REST service.
     * @param teneoManagerClient client of the Teneo Manager.
     * @param executorService thread pool.
     * @param accessToken access token to use in the REST requests against the target server if a single assigned
     *                    token should be used.
     * @throws IllegalArgumentException if the serverUrl parameter is null.
     */
    protected TeneoInquireClient(URL serverUrl, TeneoManagerClient teneoManagerClient, ExecutorService executorService, String accessToken)
            throws IllegalArgumentException {

        // Parameter check
        if (serverUrl == null) {
            throw new IllegalArgumentException("Server URL parameter cannot be null.");
        }

        this.teneoManagerClient = teneoManagerClient;
        if (executorService == null) {
            // A cached pool creates threads on demand. The listening decorator lets callers attach
            // callbacks to submitted work.
            this.executorService = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());
            // The hook field is set only when this client created the pool. close() uses it as the
            // sign that it owns the pool. A pool passed in by the caller is never shut down by
            // this client.
            shutdownHookThread = new Thread(this.executorService::shutdown);
            // If close() is never called, the hook still shuts the pool down when the JVM exits.
            Runtime.getRuntime().addShutdownHook(shutdownHookThread);
        } else {
            this.executorService = executorService;
        }

        // Creates the target to access Inquire's REST API
        webTarget = client.target(serverUrl.toString()).path("rest");

        // Register filter that changes the authorization header on requests
        authorizationFilter = new AuthorizationFilter(accessToken, this.teneoManagerClient);
        // Filters are registered on this instance's target, not on the shared static client. This
        // keeps one instance's token from reaching requests made by another instance.
        webTarget.register(authorizationFilter);

        // Registers the filter that retries requests when access token expires and Teneo Manager integration is used
        if (teneoManagerClient != null) {
            // Retrying is enabled only with Teneo Manager integration. Without it, failed requests
            // come back as they are.
            webTarget.register(new RetryFilter(teneoManagerClient));
        }

        // Initializes the resource implementations
        augmentersResource = new AugmentersResourceImpl(webTarget);
        // The auth resource gets the same filter instance that every request passes through. It
        // also gets a flag saying whether Teneo Manager integration is active.
        authResource = new AuthResourceImpl(webTarget, authorizationFilter, teneoManagerClient != null);
        dataResource = new DataResourceImpl(webTarget);
        importResource = new ImportResourceImpl(webTarget);
        savedResultsResource = new SavedResultsResourceImpl(webTarget);
        // The tql resource is the only one that uses the executor.
        tqlResource = new TqlResourceImpl(webTarget, this.executorService);
    }

    public AuthResourceImpl getAuth() {
        return authResource;
    }

    public AugmentersResourceImpl getAugmenters() {
        return augmentersResource;
    }

    public DataResourceImpl getData() {
        return dataResource;
    }

    public ImportResourceImpl getImport() { return importResource; }

    public SavedResultsResourceImpl getSavedResults() {
        return savedResultsResource;
    }

    public TqlResourceImpl getTql() {
        return tqlResource;
    }

    /**
     * @return The bearer token.
     */
    protected String getBearerToken() {
        String result = "";
        try {
            // A ResourceException is logged and not rethrown. result then stays "", and that empty
            // string is still passed to addBearerToToken.
            result = teneoManagerClient != null ? teneoManagerClient.getAccessToken() : authorizationFilter.getAccessToken();
        } catch (ResourceException e) {
            logger.error("Error getting accessToken. User not logged in: " + e.getMessage(), e);
        }
        // A null token is returned as null, without the bearer prefix.
        return result != null ? AuthorizationUtil.addBearerToToken(result) : result;
    }

    /**
     * Sends a GET request built by a subclass on {@link #webTarget} and returns its response.
     */
    protected Response doGet(Invocation.Builder request) {
        return request.get();
    }

    public String getVersion() throws InquireException {
        try {
            // This reads the URL directly rather than through the Jersey client, so the
            // authorization filter does not apply. The target URI has no trailing slash, so
            // "version" replaces the last segment: .../inquire/rest resolves to
            // .../inquire/version. An IOException is wrapped in InquireException.
            return Resources.toString(webTarget.getUri().resolve("version").toURL(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            logger.error("Error while getting the version", e);
            throw new InquireException(e);
        }
    }

    @Override
    public void close() throws IOException {
        // close() only shuts down a pool this client created. Removing the hook lets the runtime
        // drop its reference to the hook thread. Calling close twice is harmless: shutdown has no
        // further effect, and removing a hook that is already gone just returns false.
        if (shutdownHookThread != null) {
            executorService.shutdown();
            Runtime.getRuntime().removeShutdownHook(shutdownHookThread);
        }
    }
}

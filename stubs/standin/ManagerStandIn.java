package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.eclipse.jetty.servlet.ServletHolder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jalbevo.teneo.commons.utilities.Version;
import com.jalbevo.teneo.manager.client.TeneoManagerClient;

/**
 * Stand-in for the Manager server, not product code. A generic JSON store for the REST
 * collections under /rest, plus what the Manager client needs beyond it: /version and /status,
 * the OAuth2 token endpoint (password, client_credentials, refresh_token), revoke, delegated
 * login, token-info and user-info for the caller's token, API tokens usable as Bearer tokens, log
 * archive imports of the session files in a server path, statistics of what it holds, and errors
 * in the form the client's filters parse. It starts with one user, "admin" with password "admin";
 * client_credentials with client_id=admin and that password gives an admin token.
 *
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test
 * -Dexec.mainClass=standin.ManagerStandIn [-Dexec.args=PORT]
 */
public class ManagerStandIn extends JsonServlet {

    private static final long serialVersionUID = 1L;

    /** GETs of these keyed lists answer an empty list while nothing is stored. */
    private static final Set<String> LISTS = Set.of("overview", "errors", "indirect-users", "map");

    private final transient Map<String, CompletableFuture<Map<String, String>>> delegated = new ConcurrentHashMap<>();
    private final String adminId = UUID.randomUUID().toString();
    private volatile String version = new Version(TeneoManagerClient.class).getBuildVersion();
    private volatile long expiresIn = 3600;

    public ManagerStandIn() {
        ObjectNode admin = Exchange.MAPPER.createObjectNode().put("id", adminId).put("enabled", true)
                .put("name", "Administrator").put("logon", "admin");
        store.put("common/users/" + adminId, admin);
        store.put("common/user-password/" + adminId, Exchange.MAPPER.getNodeFactory().textNode("admin"));
        store.put("oauth2/tokens/types", Exchange.MAPPER.createArrayNode().add("ACCESS").add("REFRESH").add("API"));
    }

    public static void main(String[] args) throws Exception {
        StandIn standIn = new ManagerStandIn().start(StandIn.port(args, 8090));
        System.out.println("Manager stand-in on " + standIn.getUrl() + " (user admin, password admin)");
        standIn.join();
    }

    /** Starts the stand-in on a loopback port (0 takes a free one); its URL is the Manager URL. */
    public StandIn start(int port) throws Exception {
        StandIn standIn = new StandIn("/");
        standIn.getContext().addServlet(new ServletHolder(this), "/*");
        return standIn.start(port);
    }

    /** The version /version answers; by default the client's build version. */
    public void setVersion(String version) {
        this.version = version;
    }

    /** The lifetime in seconds of the access tokens issued from now on. */
    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    @Override
    protected void handle(Exchange exchange) throws Exception {
        String path = exchange.path;
        if (path.equals("version")) {
            exchange.text(200, version);
        } else if (path.equals("status")) {
            exchange.text(200, "Status=OK\nAuthentication-Type=DELEGATED\n");
        } else if (path.equals("rest/oauth2/token")) {
            token(exchange);
        } else if (path.equals("rest/oauth2/revoke")) {
            store.remove("oauth2/access-tokens/" + exchange.param("token"));
            store.remove("oauth2/refresh-tokens/" + exchange.param("token"));
            exchange.empty(200);
        } else if (path.startsWith("rest/oauth2/delegated/")) {
            delegatedLogin(exchange, path.substring("rest/oauth2/delegated/".length()));
        } else if (path.startsWith("rest/")) {
            ObjectNode caller = tokenInfo(Tokens.bearer(exchange.header("Authorization")));
            if (caller == null) {
                error(exchange, 401, "Invalid or expired access token");
            } else {
                rest(exchange, path.substring("rest/".length()), caller);
            }
        } else {
            error(exchange, 404, "Not found: " + path);
        }
    }

    private void rest(Exchange exchange, String path, ObjectNode caller) throws Exception {
        String method = exchange.method;
        String last = path.substring(path.lastIndexOf('/') + 1);
        String parent = path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : "";
        String parentName = parent.substring(parent.lastIndexOf('/') + 1);
        if (path.equals("oauth2/token-info")) {
            exchange.json(200, caller);
        } else if (path.equals("common/user-info")) {
            JsonNode user = store.get("common/users/" + caller.path("userId").asText());
            if (user == null) {
                error(exchange, 404, "The token has no user");
            } else {
                exchange.json(200, user);
            }
        } else if (path.equals("oauth2/api-tokens") && method.equals("POST")) {
            ObjectNode body = (ObjectNode) exchange.json();
            body.set("userId", caller.get("userId"));
            body.set("userLogon", caller.get("userLogon"));
            exchange.json(200, store.create(path, body.put("type", "API"), "token"));
        } else if (path.equals("oauth2/clients") && method.equals("POST")) {
            ObjectNode body = (ObjectNode) exchange.json();
            if (!body.hasNonNull("secret")) {
                body.put("secret", UUID.randomUUID().toString());
            }
            exchange.json(200, store.create(path, body, "id"));
        } else if (path.startsWith("studio/accounts/settings/map/") && method.equals("POST")) {
            ObjectNode body = (ObjectNode) exchange.json();
            body.put("accountId", last);
            exchange.json(200, store.create(path, body, "id"));
        } else if (path.startsWith("oauth2/clients/studio/admin/maintenance/") && parentName.equals("begin")) {
            String status = parent.substring(0, parent.length() - "begin".length()) + "status/" + last;
            store.put(status, Exchange.MAPPER.createObjectNode().put("status", "FINISHED").put("startDate", System.currentTimeMillis())
                    .set("userId", caller.get("userId")));
            exchange.empty(204);
        } else if (path.startsWith("common/log-archives/import/") && !method.equals("GET")) {
            logArchiveImport(exchange, parentName, last);
        } else if (path.startsWith("admin/")) {
            admin(exchange, path.substring("admin/".length()));
        } else if (path.equals("documentation/url")) {
            String url = exchange.request.getRequestURL().toString();
            exchange.json(200, url.substring(0, url.indexOf("/rest/")) + "/documentation");
        } else if (method.equals("GET") && LISTS.contains(parentName) && store.get(path) == null) {
            exchange.json(200, store.children(path));
        } else {
            crud(exchange, path, "id");
        }
    }

    /** Import begin records a finished import of the given server path; cancel marks it cancelled. */
    private void logArchiveImport(Exchange exchange, String action, String id) throws IOException {
        String status = "common/log-archives/import/status/" + id;
        if (action.equals("begin")) {
            JsonNode serverPath = exchange.json();
            store.put(status, Exchange.MAPPER.createObjectNode().put("id", id).put("status", "FINISHED")
                    .put("date", System.currentTimeMillis()).put("message", serverPath == null ? null : serverPath.asText()));
            importSessions(id, serverPath == null ? null : new File(serverPath.asText()).listFiles());
        } else if (action.equals("cancel") && store.get(status) != null) {
            ((ObjectNode) store.get(status)).put("status", "CANCELLED");
        } else if (action.equals("errors")) {
            store.remove("common/log-archives/import/errors/" + id);
        }
        exchange.empty(204);
    }

    /**
     * Imports the files of a server path, each one session: a JSON object with a "beginTime". The
     * sessions of each week make the archive's overview; a file that is no such session is an
     * import error, its name less ".json" the session id and its last change the session's time.
     */
    private void importSessions(String id, File[] files) {
        Map<String, Integer> weeks = new TreeMap<>();
        ArrayNode errors = Exchange.MAPPER.createArrayNode();
        for (File file : files == null ? new File[0] : files) {
            Instant time = Instant.ofEpochMilli(file.lastModified());
            try {
                time = Instant.parse(Exchange.MAPPER.readTree(file).get("beginTime").asText());
                weeks.merge(InquireStandIn.yearWeek(time), 1, Integer::sum);
            } catch (Exception e) {
                errors.addObject().put("yearWeek", InquireStandIn.yearWeek(time)).put("sessionId", file.getName().replaceFirst("\\.json$", ""))
                        .put("time", System.currentTimeMillis()).put("stacktrace", e.toString());
            }
        }
        ArrayNode overview = Exchange.MAPPER.createArrayNode();
        weeks.forEach((week, count) -> overview.addObject().put("yearWeek", week).put("count", count));
        store.put("common/log-archives/overview/" + id, overview);
        store.put("common/log-archives/import/errors/" + id, errors);
    }

    private void admin(Exchange exchange, String path) throws Exception {
        switch (path) {
            case "task/begin": {
                String type = exchange.param("taskType");
                store.put("admin/task/result" + (type == null ? "" : "/" + type), Exchange.MAPPER.getNodeFactory()
                        .textNode((type == null ? "Task" : type) + " submitted at " + Instant.now()));
                exchange.empty(204);
                break;
            }
            case "task/result": {
                String type = exchange.param("taskType");
                JsonNode result = store.get("admin/task/result" + (type == null ? "" : "/" + type));
                if (result == null) {
                    error(exchange, 404, "No task submitted");
                } else {
                    exchange.json(200, result);
                }
                break;
            }
            case "statistics":
                exchange.json(200, Exchange.MAPPER.createObjectNode().put("numberOfUsers", store.children("common/users").size())
                        .put("numberOfGroups", store.children("common/groups").size()).put("numberOfLdss", store.children("common/ldss").size())
                        .put("numberOfLogArchives", store.children("common/log-archives").size())
                        .put("numberOfStudioAccounts", store.children("studio/accounts").size()));
                break;
            case "settings/apply-and-restart":
                exchange.json(200, store.put("admin/settings", exchange.json()));
                break;
            case "settings/validate": {
                ArrayNode errors = Exchange.MAPPER.createArrayNode();
                for (JsonNode setting : exchange.json()) {
                    if (!setting.hasNonNull("value")) {
                        errors.add(setting.path("name").asText() + ": no value");
                    }
                }
                exchange.json(200, errors);
                break;
            }
            case "settings/ldap/test-connection": {
                ObjectNode result = Exchange.MAPPER.createObjectNode();
                result.set("users", Exchange.MAPPER.valueToTree(store.children("common/users")));
                result.set("groups", Exchange.MAPPER.valueToTree(store.children("common/groups")));
                exchange.json(200, result);
                break;
            }
            case "settings/delegated/sp-metadata/export": {
                String url = exchange.request.getRequestURL().toString();
                String xml = "<EntityDescriptor xmlns=\"urn:oasis:names:tc:SAML:2.0:metadata\" entityID=\""
                        + url.substring(0, url.indexOf("/rest/")) + "\"/>";
                exchange.bytes(200, "application/octet-stream", xml.getBytes(StandardCharsets.UTF_8));
                break;
            }
            case "settings/delegated/idp-metadata/convert-to-settings": {
                ObjectNode setting = Exchange.MAPPER.createObjectNode().put("name", "IDP_METADATA")
                        .put("value", new String(exchange.body(), StandardCharsets.UTF_8));
                exchange.json(200, Exchange.MAPPER.createArrayNode().add(setting));
                break;
            }
            default:
                crud(exchange, "admin/" + path, "id");
        }
    }

    /** The token endpoint: a JSON map of strings, or invalid_grant for bad credentials. */
    private void token(Exchange exchange) throws IOException {
        String grant = String.valueOf(exchange.param("grant_type"));
        String clientId = exchange.param("client_id");
        String secret = exchange.param("client_secret");
        JsonNode client = clientId == null || !JsonStore.isId(clientId) ? null : store.get("oauth2/clients/" + clientId);
        boolean clientOk = client != null && client.path("secret").asText().equals(secret);
        Map<String, String> reply = null;
        if (grant.equals("password")) {
            JsonNode user = user(exchange.param("username"), exchange.param("password"));
            if (clientOk && user != null) {
                reply = issue(client, user, null);
            }
        } else if (grant.equals("client_credentials")) {
            JsonNode admin = "admin".equals(clientId) ? user(clientId, secret) : null;
            if (admin != null || clientOk) {
                reply = issue(client, admin, "");
            }
        } else if (grant.equals("refresh_token")) {
            String refreshToken = exchange.param("refresh_token");
            JsonNode refresh = refreshToken == null ? null : store.get("oauth2/refresh-tokens/" + refreshToken);
            if (refresh != null && refresh.path("expiresAt").asLong() > System.currentTimeMillis()) {
                reply = issue(refresh, store.get("common/users/" + refresh.path("userId").asText()), refreshToken);
            }
        }
        if (reply == null) {
            exchange.json(400, Map.of("error", "invalid_grant", "description", "Invalid credentials for grant " + grant));
        } else {
            exchange.json(200, reply);
        }
    }

    /** The enabled user with this logon and password, or null. */
    private JsonNode user(String logon, String password) {
        for (JsonNode user : store.children("common/users")) {
            JsonNode stored = store.get("common/user-password/" + user.path("id").asText());
            if (user.path("logon").asText().equals(logon) && user.path("enabled").asBoolean()
                    && stored != null && stored.asText().equals(password)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Issues an access token for the client (its "id", or "clientId" of a refresh token) and user,
     * either of which may be null. A null refresh token issues a new one; "" issues none.
     */
    private Map<String, String> issue(JsonNode client, JsonNode user, String refreshToken) {
        long now = System.currentTimeMillis();
        String token = UUID.randomUUID().toString();
        ObjectNode info = Exchange.MAPPER.createObjectNode().put("token", token);
        if (client != null) {
            info.set("clientId", client.has("clientId") ? client.get("clientId") : client.get("id"));
        }
        if (user != null) {
            info.set("userId", user.get("id"));
            info.set("userLogon", user.get("logon"));
        }
        store.put("oauth2/access-tokens/" + token, info.deepCopy().put("type", "ACCESS").put("expiresAt", now + expiresIn * 1000).put("uiToken", false));
        Map<String, String> reply = new LinkedHashMap<>();
        reply.put("access_token", token);
        reply.put("expires_in", Long.toString(expiresIn));
        if (refreshToken == null) {
            refreshToken = UUID.randomUUID().toString();
            store.put("oauth2/refresh-tokens/" + refreshToken,
                    info.deepCopy().put("token", refreshToken).put("type", "REFRESH").put("expiresAt", now + TimeUnit.DAYS.toMillis(1)));
        }
        if (!refreshToken.isEmpty()) {
            reply.put("refresh_token", refreshToken);
        }
        return reply;
    }

    /** TokenInfo of a live access token or an API token, or null when the token is unknown. */
    private ObjectNode tokenInfo(String token) {
        if (token == null || !JsonStore.isId(token)) {
            return null;
        }
        JsonNode access = store.get("oauth2/access-tokens/" + token);
        if (access != null && access.path("expiresAt").asLong() > System.currentTimeMillis()) {
            ObjectNode info = access.deepCopy();
            info.remove("uiToken");
            return info.put("apiToken", false);
        }
        JsonNode api = store.get("oauth2/api-tokens/" + token);
        if (api != null) {
            ObjectNode info = api.deepCopy();
            info.remove("name");
            info.remove("description");
            return info.put("apiToken", true);
        }
        return null;
    }

    /**
     * Delegated login: start-login-url gives the login page of a token; the page's form logs the
     * user in; notification waits for that login and answers its token reply.
     */
    private void delegatedLogin(Exchange exchange, String path) throws Exception {
        String key = exchange.param("token");
        CompletableFuture<Map<String, String>> login = key == null ? null : delegated.computeIfAbsent(key, k -> new CompletableFuture<>());
        if (login == null) {
            error(exchange, 400, "No token");
        } else if (path.equals("start-login-url")) {
            String url = exchange.request.getRequestURL().toString();
            exchange.text(200, url.substring(0, url.indexOf("start-login-url")) + "saml2?token=" + key);
        } else if (path.equals("saml2") && exchange.method.equals("GET")) {
            exchange.bytes(200, "text/html", ("<form method=\"post\"><input type=\"hidden\" name=\"token\" value=\"" + key
                    + "\"><input name=\"username\"><input name=\"password\" type=\"password\"><button>Log in</button></form>")
                    .getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("saml2")) {
            JsonNode user = user(exchange.param("username"), exchange.param("password"));
            if (user == null) {
                exchange.bytes(401, "text/html", "Login failed".getBytes(StandardCharsets.UTF_8));
            } else {
                login.complete(issue(null, user, null));
                exchange.bytes(200, "text/html", "Logged in".getBytes(StandardCharsets.UTF_8));
            }
        } else if (path.equals("notification")) {
            Map<String, String> reply = login.completeOnTimeout(null, 60, TimeUnit.SECONDS).get();
            delegated.remove(key);
            if (reply == null) {
                error(exchange, 408, "No login for this token");
            } else {
                exchange.json(200, reply);
            }
        } else {
            error(exchange, 404, "Not found: " + path);
        }
    }

    /** Errors are plain text; the client turns them into a ResourceException. */
    @Override
    protected void error(Exchange exchange, int status, String message) throws IOException {
        exchange.text(status, message);
    }
}

package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.eclipse.jetty.servlet.ServletHolder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.jalbevo.teneo.commons.utilities.Version;
import com.jalbevo.teneo.manager.api.models.common.LdsAccessRole;
import com.jalbevo.teneo.manager.api.models.oauth2.OAuth2Client;
import com.jalbevo.teneo.manager.api.models.studio.StudioAccountPermission;
import com.jalbevo.teneo.manager.client.TeneoManagerClient;

/**
 * Stand-in for the Manager server, not product code. A generic JSON store for the REST
 * collections under /rest, plus what the Manager client needs beyond it: /version and /status,
 * the OAuth2 token endpoint (password, client_credentials, refresh_token), revoke, delegated
 * login, token-info and user-info for the caller's token, API tokens usable as Bearer tokens, log
 * archive imports of the session files in a server path (with their figures and failed files),
 * statistics of what it holds, what it works out from its records (users' groups, a group's
 * indirect users, LDS access roles and studio account permissions by user, group, target and
 * token), and errors in the form the client's filters parse. It starts with one user, "admin"
 * with password "admin"; client_credentials with client_id=admin and that password gives an admin
 * token.
 *
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test
 * -Dexec.mainClass=standin.ManagerStandIn [-Dexec.args=PORT]
 */
public class ManagerStandIn extends JsonServlet {

    private static final long serialVersionUID = 1L;

    /** GETs of the keyed lists below these paths answer an empty list while nothing is stored. */
    private static final Set<String> LISTS = Set.of("common/groups/users", "common/log-archives/overview",
            "common/log-archives/import/errors", "studio/accounts/settings", "studio/accounts/settings/map");

    /**
     * Rights that users and groups hold on targets (LDSs or studio accounts): the targets'
     * collection and id field, the collections of user and group records below each target, the
     * fields of an overview, and the rights, each named by the flag its toString gives.
     */
    private record Rights(String targets, String targetId, String users, String groups, String userField, String groupField,
            Enum<?>[] values) {
    }

    private static final Rights LDS = new Rights("common/ldss", "ldsId", "user-access-roles", "group-access-roles",
            "ldsUserAccessRoles", "ldsGroupAccessRoles", LdsAccessRole.values());
    private static final Rights ACCOUNT = new Rights("studio/accounts", "accountId", "user-permissions", "group-permissions",
            "studioAccountUserPermissions", "studioAccountGroupPermissions", StudioAccountPermission.values());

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
        Object view = method.equals("GET") ? view(path, JsonStore.isId(last) ? last : parentName, caller) : null;
        Rights rights = Stream.of(LDS, ACCOUNT).filter(kind -> parentName.equals(kind.users()) || parentName.equals(kind.groups())).findFirst().orElse(null);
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
        } else if (parent.equals("oauth2/api-tokens") && method.equals("PUT") && store.get(path) != null) {
            ObjectNode token = (ObjectNode) store.get(path);
            exchange.json().fields().forEachRemaining(field -> token.set(field.getKey(), field.getValue().isNull() ? token.get(field.getKey()) : field.getValue()));
            exchange.json(200, token);
        } else if (path.equals("oauth2/clients/types")) {
            exchange.json(200, OAuth2Client.Type.values());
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
        } else if (rights != null && method.equals("POST")) {
            ObjectNode body = ((ObjectNode) exchange.json()).put(rights.targetId(), path.split("/")[2]);
            exchange.json(200, store.put(path, body.put(parentName.equals(rights.users()) ? "userId" : "groupId", last)));
        } else if (parent.equals("common/groups/users") && method.equals("PUT")) {
            setGroupUsers(last, exchange.json());
            crud(exchange, path, "id");
        } else if (path.startsWith("oauth2/clients/studio/admin/maintenance/") && parentName.equals("begin")) {
            String statusPath = parent.substring(0, parent.length() - "begin".length()) + "status/" + last;
            store.put(statusPath, Exchange.MAPPER.createObjectNode().put("status", "FINISHED").put("startDate", System.currentTimeMillis())
                    .set("userId", caller.get("userId")));
            exchange.empty(204);
        } else if (path.startsWith("common/log-archives/import/") && !method.equals("GET")) {
            logArchiveImport(exchange, parentName, last);
        } else if (path.startsWith("admin/")) {
            admin(exchange, path.substring("admin/".length()));
        } else if (path.equals("documentation/url")) {
            String url = exchange.request.getRequestURL().toString();
            exchange.json(200, url.substring(0, url.indexOf("/rest/")) + "/documentation");
        } else if (method.equals("GET") && parent.startsWith("common/log-archives/import/errors/") && store.get(path) != null) {
            exchange.bytes(200, "application/octet-stream", store.get(path).binaryValue());
        } else if (view != null) {
            exchange.json(200, view);
        } else if (method.equals("GET") && LISTS.contains(parent) && store.get(path) == null) {
            exchange.json(200, store.children(path));
        } else {
            crud(exchange, path, "id");
        }
    }

    /**
     * Import begin records a finished import of the given server path. An import finishes at once,
     * so cancel finds none running and changes nothing.
     */
    private void logArchiveImport(Exchange exchange, String action, String id) throws IOException {
        String statusPath = "common/log-archives/import/status/" + id;
        if (action.equals("begin")) {
            JsonNode serverPath = exchange.json();
            store.put(statusPath, Exchange.MAPPER.createObjectNode().put("id", id).put("status", "FINISHED")
                    .put("date", System.currentTimeMillis()).put("message", serverPath == null ? null : serverPath.asText()));
            importSessions(id, serverPath == null ? null : new File(serverPath.asText()).listFiles());
        } else if (action.equals("errors")) {
            store.remove("common/log-archives/import/errors/" + id);
        }
        exchange.empty(204);
    }

    /**
     * Imports the files of a server path, each one session: a JSON object with a "beginTime". The
     * sessions of each week make the archive's overview, and the status gets the figures. A file
     * that is no such session is an import error whose content is kept for download, its last
     * change the session's time and its session id the file's name less ".json" when that is a
     * UUID, else a UUID made from the name.
     */
    private void importSessions(String id, File[] files) {
        Map<String, Integer> weeks = new TreeMap<>();
        ArrayNode errors = Exchange.MAPPER.createArrayNode();
        String errorsPath = "common/log-archives/import/errors/" + id;
        store.remove(errorsPath);
        File[] read = files == null ? new File[0] : files;
        for (File file : read) {
            Instant time = Instant.ofEpochMilli(file.lastModified());
            byte[] content = new byte[0];
            try {
                content = Files.readAllBytes(file.toPath());
                time = Instant.parse(Exchange.MAPPER.readTree(content).get("beginTime").asText());
                weeks.merge(InquireStandIn.yearWeek(time), 1, Integer::sum);
            } catch (Exception e) {
                String name = file.getName().replaceFirst("\\.json$", "");
                String sessionId = name.matches("\\p{XDigit}{8}(-\\p{XDigit}{4}){3}-\\p{XDigit}{12}") ? name
                        : UUID.nameUUIDFromBytes(file.getName().getBytes(StandardCharsets.UTF_8)).toString();
                errors.addObject().put("yearWeek", InquireStandIn.yearWeek(time)).put("sessionId", sessionId)
                        .put("time", System.currentTimeMillis()).put("stacktrace", e.toString());
                store.put(errorsPath + "/" + sessionId, Exchange.MAPPER.getNodeFactory().binaryNode(content));
            }
        }
        ArrayNode overview = Exchange.MAPPER.createArrayNode();
        weeks.forEach((week, count) -> overview.addObject().put("yearWeek", week).put("count", count));
        store.put("common/log-archives/overview/" + id, overview);
        store.put(errorsPath, errors);
        ((ObjectNode) store.get("common/log-archives/import/status/" + id)).put("totalItems", read.length)
                .put("importedSessions", read.length - errors.size()).put("failedItems", errors.size());
    }

    /**
     * What the Manager works out from its records for a GET of the path, which names the id, or
     * null to answer from the store.
     */
    private Object view(String path, String id, ObjectNode caller) {
        JsonNode user = store.get("common/users/" + (path.startsWith("common/users/") ? id : caller.path("userId").asText()));
        switch (path.replace(id, "{}")) {
            case "common/groups/indirect-users/{}":
                return store.children("common/users").stream().filter(member -> holds(member.path("indirectGroupIds"), id))
                        .map(member -> member.get("id")).toList();
            case "common/users/lds-access-roles/{}":
                return held(LDS, LDS.users(), id, targets(LDS));
            case "common/groups/lds-access-roles/{}":
                return held(LDS, LDS.groups(), id, targets(LDS));
            case "common/users/studio-account-permissions/{}":
                return held(ACCOUNT, ACCOUNT.users(), id, targets(ACCOUNT));
            case "common/groups/studio-account-permissions/{}":
                return held(ACCOUNT, ACCOUNT.groups(), id, targets(ACCOUNT));
            case "common/users/lds-access-roles-overview/{}":
                return user == null ? null : overview(LDS, user, targets(LDS));
            case "common/users/studio-account-permissions-overview/{}":
                return user == null ? null : overview(ACCOUNT, user, targets(ACCOUNT));
            case "common/ldss/user-access-roles-overview/{}":
                return holders(LDS, id).stream().map(holder -> overview(LDS, holder, List.of(id))).toList();
            case "studio/accounts/user-account-permissions-overview/{}":
                return holders(ACCOUNT, id).stream().map(holder -> overview(ACCOUNT, holder, List.of(id))).toList();
            case "studio/accounts/{}/users":
                return holders(ACCOUNT, id);
            case "common/ldss/{}/final-user-access-roles":
                return user == null ? null : granted(LDS, user, id);
            case "studio/accounts/{}/final-user-permissions":
                return user == null ? null : granted(ACCOUNT, user, id);
            case "common/log-archives/import/status/{}":
                return store.get(path) != null ? store.get(path) : Exchange.MAPPER.createObjectNode().put("id", id).put("message", "No import yet");
            default:
                return null;
        }
    }

    /** Puts the group in the groupIds of the users listed and takes it out of the others'. */
    private void setGroupUsers(String groupId, JsonNode userIds) {
        for (JsonNode user : store.children("common/users")) {
            JsonNode groupIds = user.path("groupIds");
            ArrayNode kept = ((ObjectNode) user).putArray("groupIds");
            groupIds.forEach(group -> {
                if (!group.asText().equals(groupId)) {
                    kept.add(group);
                }
            });
            if (holds(userIds, user.path("id").asText())) {
                kept.add(groupId);
            }
        }
    }

    /** Whether a JSON array of ids holds the id. */
    private static boolean holds(JsonNode ids, String id) {
        for (JsonNode item : ids) {
            if (item.asText().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** The ids of the targets of the rights that the Manager holds. */
    private List<String> targets(Rights rights) {
        return store.children(rights.targets()).stream().map(target -> target.path("id").asText()).toList();
    }

    /** The rights records of one user or group (in the collection named) on each of the targets where it has one. */
    private ArrayNode held(Rights rights, String collection, String id, List<String> targets) {
        ArrayNode held = Exchange.MAPPER.createArrayNode();
        for (String target : targets) {
            JsonNode record = store.get(rights.targets() + "/" + target + "/" + collection + "/" + id);
            if (record != null) {
                held.add(record);
            }
        }
        return held;
    }

    /** A user's overview on the targets: the user's own rights records and those of the user's groups. */
    private ObjectNode overview(Rights rights, JsonNode user, List<String> targets) {
        ObjectNode overview = Exchange.MAPPER.createObjectNode();
        overview.set("userId", user.get("id"));
        overview.set(rights.userField(), held(rights, rights.users(), user.path("id").asText(), targets));
        ArrayNode groups = overview.putArray(rights.groupField());
        user.path("groupIds").forEach(group -> groups.addAll(held(rights, rights.groups(), group.asText(), targets)));
        return overview;
    }

    /** The rights (constant names) that a user holds on the target, directly or through a group. */
    private List<String> granted(Rights rights, JsonNode user, String target) {
        ObjectNode overview = overview(rights, user, List.of(target));
        return Arrays.stream(rights.values()).filter(right -> overview.findValues(right.toString()).stream().anyMatch(JsonNode::asBoolean))
                .map(Enum::name).toList();
    }

    /** The users that hold any right on the target, directly or through a group. */
    private List<JsonNode> holders(Rights rights, String target) {
        return store.children("common/users").stream().filter(user -> !granted(rights, user, target).isEmpty()).toList();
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

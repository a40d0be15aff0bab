package standin;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.servlet.MultipartConfigElement;
import javax.servlet.http.Part;

import org.eclipse.jetty.servlet.ServletHolder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in, not product code: a plain stand-in for the Studio backend, written from what the
 * studio client sends and expects. REST lives under /rest: one generic per-solution document store
 * (list, get with versions, create, update, delete; lock tokens and comments honoured) plus the
 * few special cases the client needs: login and tokens, begin/result tasks that run at once,
 * locks, what lies in folders, stable versions, engine tryout, multipart uploads and downloads,
 * and what a log data source holds (status, errors, weeks, access roles, augmenter tests, actions
 * and exports). Errors are ErrorInfo JSON with 400, 401 or 500. The events websocket is {@link StudioEvents}.
 * <p>
 * Start: {@code mvn -q test-compile exec:java -Dexec.classpathScope=test
 * -Dexec.mainClass=standin.StudioStandIn [-Dexec.args="PORT [MANAGER_URL]"]}.
 */
public class StudioStandIn extends JsonServlet {

    private static final long serialVersionUID = 1L;
    /** The per-solution singletons by the path they are kept under, before the solution id, with their lists, empty until first written. */
    private static final Map<String, String> SINGLETONS = Map.of("global-listeners/ordering", "preIds postIds", "global-scripts/ordering",
            "onTopIds onDropIds beginDialogIds endDialogIds newSessionIds preProcessingIds postProcessingIds preLoggingIds preMatchingIds "
                    + "timedOutSessionIds onSolutionLoadedIds onSolutionUnloadIds",
            "intent-triggers/ordering", "groups", "prompt-triggers/ordering", "groups", "libraries/solution", "libraryAssignments");
    /** What lies in folders, by kind, with the folder stats that count it: in the folder itself, and with the folders below it. */
    private static final Map<String, String> FOLDER_COUNTS = Map.of("folders", "folderCount totalFolderCount", "flows", "flowCount totalFlowCount",
            "entities", "entityCount totalEntityCount", "language-objects", "languageObjectCount totalLanguageObjectCount");

    private final transient StandIn server = new StandIn("/");
    final transient Tokens tokens = new Tokens();
    final transient StudioEvents events = new StudioEvents(this);
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** Task id to Task record, and to the task's result (a JsonNode or bytes). */
    private final Map<String, ObjectNode> tasks = new ConcurrentHashMap<>();
    private final Map<String, Object> results = new ConcurrentHashMap<>();
    /** Document id to its lock token, and document id to the path it is stored at. */
    private final Map<String, String> locks = new ConcurrentHashMap<>();
    private final Map<String, String> paths = new ConcurrentHashMap<>();
    /** Path to every version written there, oldest first. */
    private final Map<String, List<ObjectNode>> history = new ConcurrentHashMap<>();
    /** Every version written, in the order written. */
    private final List<ObjectNode> written = new CopyOnWriteArrayList<>();
    private final Map<String, CompletableFuture<String>> delegated = new ConcurrentHashMap<>();
    private final Set<String> engines = ConcurrentHashMap.newKeySet();
    private final transient HttpClient http = HttpClient.newHttpClient();

    public static void main(String[] args) throws Exception {
        StudioStandIn studio = start(StandIn.port(args, 8085));
        studio.addUser("admin", "admin");
        if (args.length > 1) {
            studio.setManagerUrl(args[1]);
        }
        System.out.println("Studio stand-in at " + studio.getUrl() + " (host " + studio.getHost() + "), user admin/admin, API token "
                + studio.issueApiToken("admin"));
        studio.server.join();
    }

    /** Starts a stand-in on the given port of 127.0.0.1; 0 takes a free one. */
    public static StudioStandIn start(int port) throws Exception {
        StudioStandIn studio = new StudioStandIn();
        ServletHolder holder = new ServletHolder(studio);
        holder.getRegistration().setMultipartConfig(new MultipartConfigElement(""));
        studio.server.getContext().addServlet(holder, "/rest/*");
        studio.events.install(studio.server.getContext());
        studio.server.start(port);
        return studio;
    }

    /** The events websocket. */
    public StudioEvents getEvents() {
        return events;
    }

    public void addUser(String user, String password) {
        passwords.put(user, password);
    }

    /** An API token for the user, used as a Bearer without logging in. */
    public String issueApiToken(String user) {
        return tokens.issue(user);
    }

    /** Also accepts the tokens that the Manager stand-in at this URL issued. */
    public void setManagerUrl(String managerUrl) {
        tokens.setManagerUrl(managerUrl);
    }

    /** Puts a document into the store, as the data a backend already holds: its first version. */
    public void seed(String path, String json) throws Exception {
        write(null, path, Exchange.MAPPER.readTree(json), null, null);
    }

    public String getUrl() throws Exception {
        return server.getUrl().toString();
    }

    /** host:port, as TeneoStudioClient takes it. */
    public String getHost() {
        return "127.0.0.1:" + server.getPort();
    }

    public void close() throws Exception {
        server.close();
    }

    @Override
    protected void handle(Exchange ex) throws Exception {
        if ("auth".equals(ex.segment(0))) {
            auth(ex);
            return;
        }
        String token = Tokens.bearer(ex.header("Authorization"));
        String user = tokens.user(token);
        if (user == null) {
            fail(ex, 401, token == null ? "USER_NOT_LOGGED_IN" : "INVALID_ACCESS_TOKEN", "No valid access token");
            return;
        }
        List<String> segments = Arrays.asList(ex.segments);
        int begin = segments.indexOf("begin");
        if (begin >= 0 && !ex.method.equals("GET")) {
            begin(ex, user, String.join("/", segments.subList(0, begin)), segments.subList(begin + 1, segments.size()));
        } else if (segments.size() >= 2 && segments.get(segments.size() - 2).equals("result")) {
            result(ex, segments.get(segments.size() - 1));
        } else {
            special(ex, user);
        }
    }

    private void auth(Exchange ex) throws Exception {
        String token = ex.param("token");
        switch (ex.path.substring("auth/".length())) {
            case "login": {
                JsonNode login = ex.json();
                String user = login == null ? null : login.path("username").asText(null);
                if (user == null || !login.path("password").asText("").equals(passwords.get(user))) {
                    fail(ex, 401, "LOGIN_FAILED", "Wrong user name or password");
                } else {
                    ex.json(200, tokens.issue(user));
                }
                break;
            }
            case "logout":
                tokens.revoke(Tokens.bearer(ex.header("Authorization")));
                ex.empty(204);
                break;
            case "login/delegated":
                // The URL a person opens to log in; opening it completes the delegated login.
                delegated.putIfAbsent(token, new CompletableFuture<>());
                ex.json(200, getUrl() + "/rest/auth/login/delegated/complete?token=" + token + "&user=");
                break;
            case "login/delegated/complete":
                delegated.computeIfAbsent(token, t -> new CompletableFuture<>()).complete(ex.param("user"));
                ex.text(200, "Logged in");
                break;
            case "login/delegated/notification": {
                CompletableFuture<String> login = delegated.get(token);
                String user = login == null ? null : login.completeOnTimeout(null, 30, TimeUnit.SECONDS).get();
                if (user == null || !passwords.containsKey(user)) {
                    fail(ex, 401, "LOGIN_FAILED", "No delegated login for this token");
                } else {
                    delegated.remove(token);
                    ex.json(200, tokens.issue(user));
                }
                break;
            }
            default:
                error(ex, 404, "Not found: " + ex.path);
        }
    }

    /** Runs a begin call at once: records a FINISHED task, keeps its result and answers its id. */
    private void begin(Exchange ex, String user, String operation, List<String> args) throws Exception {
        String taskId = UUID.randomUUID().toString();
        String sid = args.isEmpty() ? null : args.get(0);
        Object result;
        switch (operation) {
            case "solutions":
                result = importSolution(ex, user, sid);
                break;
            case "solutions/export":
            case "engines/xml-export":
                result = Exchange.MAPPER.writeValueAsBytes(solutionDocuments(sid));
                break;
            case "publish-environments/publish":
                // Read as reports from publish/webapp/result, or as a package from publish/file/result.
                publish(user, args, true);
                results.put(taskId + "/file", Exchange.MAPPER.writeValueAsBytes(solutionDocuments(sid)));
                result = reports(args.get(1));
                break;
            case "publish-environments/unpublish":
                publish(user, args, false);
                result = reports(args.get(1));
                break;
            case "libraries":
                result = importLibrary(ex);
                break;
            case "log-data-sources/synchronization":
                result = status(sid);
                break;
            case "log-data-sources/overview": {
                JsonNode source = store.get("log-data-sources/" + sid);
                // The week counts of the sessions this backend holds for the LDS, as the Inquire stand-in counts them.
                ArrayNode weekCounts = InquireStandIn.weekCounts(store.children("log-data-sources/sessions/" + sid));
                ObjectNode overview = Exchange.MAPPER.createObjectNode();
                overview.putObject("logArchiveOverview").put("logArchiveId", source == null ? null : source.path("logArchiveId").asText(null))
                        .set("weekCounts", weekCounts);
                overview.putObject("logDataSourceOverview").put("logDataSourceId", sid).set("weekCounts", weekCounts);
                result = overview;
                break;
            }
            case "intent-triggers/ordering/auto-ordering": {
                // Nothing to reorder here: the ordering comes back as it was sent, with no messages.
                ObjectNode ordering = Exchange.MAPPER.createObjectNode();
                ordering.set("triggerOrdering", ex.json().get("triggerOrdering"));
                ordering.putArray("messages");
                ordering.putArray("relations");
                result = ordering;
                break;
            }
            case "log-data-sources/augmenters/import": {
                // Each augmenter file in the zip ("adorners/{id}.json" or "aggregators/{id}.json") is stored, with one import result.
                ArrayNode imported = Exchange.MAPPER.createArrayNode();
                for (Part part : ex.parts()) {
                    imported.addAll(InquireStandIn.importAugmenters(part.getInputStream(),
                            (name, augmenter) -> store.put("log-data-sources/" + name[0] + "/" + sid + "/" + name[1], augmenter)));
                }
                result = imported;
                break;
            }
            case "libraries/export": {
                String version = ex.param("library-version");
                result = Exchange.MAPPER.writeValueAsBytes(store.get("libraries/" + sid + "/" + version));
                break;
            }
            case "auto-tests":
                result = autoTest(ex, sid, args.size() > 1 ? args.get(1) : null);
                break;
            case "auto-tests/summaries/export-xls":
                result = Exchange.MAPPER.writeValueAsBytes(store.children("auto-tests/summaries/" + sid));
                break;
            case "engines/condition-matching-triggers":
                result = matching(sid, ex.json());
                break;
            case "batch-requests":
                result = batch(ex);
                break;
            default:
                // Folder operations (on the documents in the folder, the root folder when none is named; deep,
                // or on exclude, with the folders below it), status updates and the like report success for
                // the document named by the arguments.
                if (operation.startsWith("folders/")) {
                    contents(sid, args.size() > 1 ? args.get(1) : null, !"false".equals(ex.param("deep"))).forEach((path, id) -> {
                        if (!path.startsWith("folders/")) {
                            switchDocument(sid, id, operation.substring("folders/".length()));
                        }
                    });
                }
                result = reports(args.size() > 1 ? args.get(args.size() - 1) : sid);
        }
        ObjectNode task = Exchange.MAPPER.createObjectNode().put("id", taskId).put("userId", user).put("status", "FINISHED")
                .put("priority", "NORMAL");
        tasks.put(taskId, task);
        if (result != null) {
            results.put(taskId, result);
        }
        ex.json(200, taskId);
        events.taskFinished(user, taskId);
    }

    private void result(Exchange ex, String taskId) throws IOException {
        Object result = results.getOrDefault(taskId + (ex.path.contains("/file/") ? "/file" : ""), results.get(taskId));
        if (result == null) {
            fail(ex, 400, "TASK_NOT_FOUND", "No result for task " + taskId);
        } else if (result instanceof byte[]) {
            ex.bytes(200, "application/octet-stream", (byte[]) result);
        } else {
            ex.json(200, result);
        }
    }

    private void special(Exchange ex, String user) throws Exception {
        String first = ex.segment(0);
        String sid = ex.segments.length >= 2 ? ex.segment(ex.segments.length - 2) : null;
        String last = ex.segment(ex.segments.length - 1);
        if ("log-data-sources".equals(first) && logDataSource(ex, user)) {
            return;
        }
        switch (ex.method + " " + first) {
            case "GET tasks":
                if (ex.segments.length == 1) {
                    ex.json(200, tasks.values());
                } else {
                    json(ex, tasks.get(last), "TASK_NOT_FOUND");
                }
                return;
            case "POST tasks":
                json(ex, tasks.get(last), "TASK_NOT_FOUND");
                return;
            case "GET web-sockets":
                ex.json(200, events.issueTicket(user));
                return;
            case "POST locks": {
                String token = UUID.randomUUID().toString();
                if (locks.putIfAbsent(last, token) != null) {
                    fail(ex, 400, "ALREADY_LOCKED", "Already locked: " + last);
                } else {
                    ex.json(200, token);
                }
                return;
            }
            case "DELETE locks":
                if (locks.values().remove(last)) {
                    ex.empty(204);
                } else {
                    fail(ex, 400, "LOCK_NOT_FOUND", "No lock " + last);
                }
                return;
            case "GET versions":
                versions(ex, last);
                return;
            case "POST versions":
                restore(ex, user, sid, last);
                return;
            case "POST documents":
            case "POST stable-versions":
            case "POST customers":
                stateChange(ex, user, sid, last);
                return;
            case "GET stable-versions":
                stableVersions(ex, sid, last);
                return;
            case "GET solutions":
                if (ex.segments.length == 1) {
                    List<JsonNode> solutions = store.children("solutions");
                    solutions.removeIf(s -> "true".equals(ex.param("owned")) && store.get("owners/" + s.get("id").asText() + "/" + user) == null);
                    ex.json(200, solutions);
                    return;
                } else if (ex.path.equals("solutions/properties/" + last)) {
                    // The current properties are the solution's own; their versions are kept at this path.
                    JsonNode solution = store.get("solutions/" + last);
                    json(ex, solution == null ? null : solution.get("properties"), "ITEM_NOT_FOUND");
                    return;
                } else if (ex.path.equals("solutions/owners/" + last) && store.get("solutions/" + last) != null) {
                    ex.json(200, store.children("owners/" + last));
                    return;
                } else if (ex.path.equals("solutions/statistics/" + last) && store.get("solutions/" + last) != null) {
                    // The counts of the solution's documents by kind.
                    ObjectNode statistics = Exchange.MAPPER.createObjectNode();
                    Map.of("numberOfFolders", "folders", "numberOfFlows", "flows", "numberOfClasses", "classes", "numberOfLanguageObjects",
                            "language-objects", "numberOfEntities", "entities")
                            .forEach((count, kind) -> statistics.put(count, store.children(kind + "/" + last).size()));
                    ex.json(200, statistics);
                    return;
                }
                break;
            case "PUT solutions":
                if (ex.path.equals("solutions/properties/" + last) && store.get("solutions/" + last) instanceof ObjectNode) {
                    ((ObjectNode) store.get("solutions/" + last)).set("properties", ex.json());
                } else if (ex.path.equals("solutions/owners/" + last) && store.get("solutions/" + last) != null) {
                    // The owners are the users, among those who log in here, that the ids name.
                    String ids = ex.json().toString();
                    store.remove("owners/" + last);
                    passwords.keySet().stream().filter(name -> ids.contains(user(name).get("userId").asText()))
                            .forEach(name -> store.put("owners/" + last + "/" + name, user(name)));
                    ex.json(200, store.children("owners/" + last));
                    return;
                }
                break;
            case "GET libraries":
                if (ex.segments.length == 1) {
                    List<JsonNode> libraries = new ArrayList<>();
                    store.children("libraries").forEach(l -> libraries.addAll(store.children("libraries/" + l.get("id").asText())));
                    libraries.removeIf(l -> ex.param("language") != null && !ex.param("language").equals(l.path("language").asText()));
                    libraries.replaceAll(l -> ((ObjectNode) l.deepCopy()).put("numberOfAssignments",
                            assignments(l.path("id").asText(), l.path("version").asText("1")).size()));
                    ex.json(200, libraries);
                    return;
                } else if ("assignments".equals(ex.segment(1))) {
                    ex.json(200, assignments(sid, last));
                    return;
                } else if ("folder".equals(ex.segment(1)) && ex.segments.length == 4) {
                    // folder/{libraryId}/{libraryVersion}: the library's root folder, named as the library.
                    JsonNode library = store.get("libraries/" + sid + "/" + last);
                    json(ex, library == null ? null : Exchange.MAPPER.createObjectNode().put("libraryId", sid).put("libraryVersion", last)
                            .set("name", library.get("name")), "ITEM_NOT_FOUND");
                    return;
                }
                break;
            case "GET folders":
                if (ex.segments.length == 2) {
                    json(ex, folder(last, null), "FOLDER_NOT_FOUND");
                    return;
                } else if (ex.segments.length == 3) {
                    json(ex, folder(sid, last), "FOLDER_NOT_FOUND");
                    return;
                }
                break;
            case "GET intent-triggers":
            case "GET prompt-triggers":
                if (JsonStore.isId(ex.segment(1)) && store.get("roots/" + ex.segment(1)) != null) {
                    // {solutionId}[/{folderId}]?deep: the ordering's triggers whose flow lies in the folder, the root folder when none is named.
                    Collection<String> flows = contents(ex.segment(1), ex.segment(2), "true".equals(ex.param("deep"))).values();
                    JsonNode ordering = store.get(first + "/ordering/" + ex.segment(1));
                    ArrayNode ids = Exchange.MAPPER.createArrayNode();
                    (ordering == null ? List.<JsonNode>of() : ordering.findParents("flowId")).stream()
                            .filter(trigger -> flows.contains(trigger.path("flowId").asText())).forEach(trigger -> ids.add(trigger.get("id")));
                    ex.json(200, ids);
                    return;
                }
                break;
            case "GET log-data-sources":
                if (ex.segments.length == 2 && store.get("solutions/" + last) != null) {
                    // The LDSs linked to the solution.
                    List<JsonNode> linked = store.children("log-data-sources/link/" + last);
                    linked.replaceAll(lds -> store.get("log-data-sources/" + lds.asText()));
                    ex.json(200, linked);
                    return;
                }
                break;
            case "GET solution-logs":
                solutionLogs(ex, ex.segments.length > 1 ? last : null);
                return;
            case "POST log-data-sources":
                if (ex.path.matches("log-data-sources/shared-queries/lock/.*")) {
                    String token = UUID.randomUUID().toString();
                    json(ex, locks.putIfAbsent(last, token) == null ? Exchange.MAPPER.getNodeFactory().textNode(token) : null, "ALREADY_LOCKED");
                    return;
                } else if (ex.path.matches("log-data-sources/(link|unlink)/.*")) {
                    // link/{solutionId}/{lds} keeps the LDS's id under the solution; unlink drops it.
                    String link = "log-data-sources/link/" + sid + "/" + last;
                    if (ex.segment(1).equals("link")) {
                        store.put(link, Exchange.MAPPER.getNodeFactory().textNode(last));
                    } else {
                        store.remove(link);
                    }
                    ex.empty(204);
                    return;
                } else if (ex.path.matches("log-data-sources/(adorners|aggregators)/(enable|disable)/.*")) {
                    String path = "log-data-sources/" + ex.segment(1) + "/" + sid + "/" + last;
                    state("augmenter-states/" + sid).put(last, ex.segment(2));
                    json(ex, store.get(path) == null ? null : Exchange.MAPPER.getNodeFactory().textNode(last), "ITEM_NOT_FOUND");
                    return;
                }
                break;
            case "GET engines":
            case "POST engines":
                engines(ex);
                return;
            case "GET publish-environments":
                if ("published-url".equals(ex.segment(1))) {
                    // The URL of the environment's first target, from its protocol, server, port and context; the stand-in's own without one.
                    List<JsonNode> targets = targets(sid, last);
                    JsonNode target = targets.isEmpty() ? null : targets.get(0);
                    ex.json(200, target == null ? getUrl() + "/published/" + last : target.path("serverProtocol").asText("http") + "://"
                            + target.path("server").asText() + ":" + target.path("port").asText() + "/" + target.path("contextName").asText());
                    return;
                } else if ("history".equals(ex.segment(1))) {
                    versions(ex, last);
                    return;
                } else if ("status".equals(ex.segment(1))) {
                    // status/{solutionId}[/{targetId}]: each target's status, up while the environment it was made for is published.
                    String solution = ex.segment(2);
                    ArrayNode statuses = Exchange.MAPPER.createArrayNode();
                    for (JsonNode target : store.children("publish-environments/targets/" + solution)) {
                        JsonNode environment = store.get("publish-environments/" + solution + "/" + target.path("hostEnvironmentId").asText());
                        if (environment != null && (ex.segments.length == 3 || target.path("id").asText().equals(last))) {
                            statuses.addObject().put("id", target.path("id").asText()).put("solutionId", solution)
                                    .put("environmentId", environment.get("id").asText()).put("up", environment.path("published").asBoolean());
                        }
                    }
                    json(ex, ex.segments.length == 3 ? statuses : statuses.get(0), "ITEM_NOT_FOUND");
                    return;
                } else if (ex.segments.length == 3 && store.get(ex.path) != null) {
                    // An environment, with the targets made for it.
                    ex.json(200, ((ObjectNode) store.get(ex.path).deepCopy()).set("targets", Exchange.MAPPER.valueToTree(targets(sid, last))));
                    return;
                }
                break;
            case "POST publish-environments":
                if ("targets".equals(ex.segment(1)) || "pre-configured".equals(ex.segment(1))) {
                    ObjectNode document = ex.json() == null ? Exchange.MAPPER.createObjectNode() : (ObjectNode) ex.json();
                    if ("pre-configured".equals(ex.segment(1))) {
                        document.put("name", last).put("environmentType", last);
                    } else {
                        document.put("hostEnvironmentId", last);
                    }
                    String collection = "publish-environments/" + ("targets".equals(ex.segment(1)) ? "targets/" : "") + sid;
                    ex.json(200, store.get(create(user, collection, document, ex.header("Comment"))));
                    return;
                }
                break;
            default:
                break;
        }
        if (ex.segments.length >= 2 && "headers".equals(sid)) {
            // headers/{solutionId}: the documents of the resource as folder leaves.
            ArrayNode headers = Exchange.MAPPER.createArrayNode();
            for (JsonNode document : store.children(first + "/" + last)) {
                headers.add(leaf(document));
            }
            ex.json(200, headers);
        } else if (ex.isMultipart()) {
            multipart(ex, user);
        } else if (ex.method.equals("GET") && (ex.path.contains("/content/") || ex.path.contains("/export/"))) {
            content(ex);
        } else {
            documents(ex, user, ex.path, ex.json());
        }
    }

    /**
     * The calls on a log data source that answer from what this backend holds for it rather than
     * from one document: its sessions ("log-data-sources/sessions/{lds}/..."), import errors
     * ("log-data-sources/errors/{lds}/..."), each user's access roles (a list of role names at
     * "log-data-sources/access-roles/{lds}/{user}"), augmenters, actions and saved results. False
     * for any other call, and for an LDS it does not hold.
     */
    private boolean logDataSource(Exchange ex, String user) throws Exception {
        int at = 1;
        while (at < ex.segments.length && store.get("log-data-sources/" + ex.segments[at]) == null) {
            at++;
        }
        if (at == ex.segments.length) {
            return false;
        }
        String lds = ex.segments[at];
        String id = ex.segment(at + 1);
        List<JsonNode> sessions = store.children("log-data-sources/sessions/" + lds);
        ObjectNode record = Exchange.MAPPER.createObjectNode().put("logDataSourceId", lds);
        switch (ex.method + " " + String.join("/", Arrays.copyOfRange(ex.segments, 1, at))) {
            case "GET status":
                ex.json(200, status(lds));
                break;
            case "GET errors":
                record.putArray("errors").addAll(store.children("log-data-sources/errors/" + lds));
                ex.json(200, record);
                break;
            case "DELETE errors":
                store.remove("log-data-sources/errors/" + lds);
                ex.empty(204);
                break;
            case "GET weeks":
                ex.json(200, record.set("weeks", Exchange.MAPPER.valueToTree(InquireStandIn.weeks(sessions).keySet())));
                break;
            case "GET access-roles": {
                JsonNode roles = store.get("log-data-sources/access-roles/" + lds + "/" + user);
                record.put("userId", user(user).get("userId").asText()).set("accessRoles", roles == null ? Exchange.MAPPER.createArrayNode() : roles);
                ex.json(200, record);
                break;
            }
            case "POST adorners/test/tql":
            case "POST adorners/test/groovy":
            case "POST aggregators/test/tql":
            case "POST aggregators/test/groovy":
                ex.json(200, test(ex.segment(1).equals("adorners"), ex.json(), sessions));
                break;
            case "POST actions/perform":
                json(ex, perform(user, lds, id), "ITEM_NOT_FOUND");
                break;
            case "GET shared-queries/history":
                versions(ex, id);
                break;
            case "POST shared-queries/restore":
                restore(ex, user, id, ex.segment(at + 2));
                break;
            case "POST clear":
                // A clear leaves the LDS empty, as the Inquire stand-in clears one.
                for (String kind : List.of("sessions", "errors", "shared-queries", "adorners", "aggregators", "actions")) {
                    store.remove("log-data-sources/" + kind + "/" + lds);
                }
                ex.empty(204);
                break;
            case "GET aggregators/buckets":
                ex.json(200, InquireStandIn.bucketInfos(store.children("log-data-sources/aggregators/" + lds)));
                break;
            case "GET augmenters/overview":
                ex.json(200, InquireStandIn.augmentersOverview(lds, augmenters("adorners", lds), augmenters("aggregators", lds), sessions.size()));
                break;
            case "GET augmenters/export":
                ex.bytes(200, "application/zip", InquireStandIn.exportAugmenters(store.children("log-data-sources/adorners/" + lds),
                        store.children("log-data-sources/aggregators/" + lds)));
                break;
            case "GET saved-results/export-package":
                ex.bytes(200, "application/zip", InquireStandIn.savedResultsPackage(ex.request.getParameterValues("saved-result-ids"),
                        store.children("log-data-sources/saved-results/" + lds),
                        resultId -> (byte[]) results.get("content/log-data-sources/saved-results/" + lds + "/" + resultId)));
                break;
            default:
                return false;
        }
        return true;
    }

    /** The publish targets of the solution that were made for the environment. */
    private List<JsonNode> targets(String sid, String environmentId) {
        List<JsonNode> targets = store.children("publish-environments/targets/" + sid);
        targets.removeIf(target -> !target.path("hostEnvironmentId").asText().equals(environmentId));
        return targets;
    }

    /** assignments/{libraryId}/{libraryVersion}: the solutions' library lists that name this version. */
    private ArrayNode assignments(String libraryId, String version) {
        ArrayNode assignments = Exchange.MAPPER.createArrayNode();
        for (JsonNode solutionLibraries : store.children("libraries/solution")) {
            solutionLibraries.path("libraryAssignments").forEach(assignment -> {
                if (assignment.path("libraryId").asText().equals(libraryId) && assignment.path("libraryVersion").asText().equals(version)) {
                    ObjectNode copy = assignment.deepCopy();
                    assignments.add(copy.set("solutionId", solutionLibraries.get("solutionId")));
                }
            });
        }
        return assignments;
    }

    /** The LDS's adorners or aggregators, each enabled unless disabled here. */
    private List<JsonNode> augmenters(String kind, String lds) {
        JsonNode states = state("augmenter-states/" + lds);
        List<JsonNode> augmenters = new ArrayList<>();
        for (JsonNode augmenter : store.children("log-data-sources/" + kind + "/" + lds)) {
            String state = states.path(augmenter.path("id").asText()).asText();
            augmenters.add(((ObjectNode) augmenter.deepCopy()).put("enabled", !state.equals("disable")));
        }
        return augmenters;
    }

    /** An LDS's import status: the sessions and errors held for it, nothing running. */
    private ObjectNode status(String lds) {
        int sessions = store.children("log-data-sources/sessions/" + lds).size();
        int errors = store.children("log-data-sources/errors/" + lds).size();
        return Exchange.MAPPER.createObjectNode().put("id", lds).put("status", "IDLE").put("importedSessions", sessions)
                .put("failedSessions", errors).put("totalItems", sessions + errors);
    }

    /**
     * Tries an adorner or aggregator on the sessions: its query ("list s.id, s.channel") reads
     * the session fields it lists, as the Inquire stand-in reads queries. An adorner adorns each
     * session (by its id) with each field's value; an aggregator's bucket gets a result per session.
     */
    private static ObjectNode test(boolean adorner, JsonNode augmenter, List<JsonNode> sessions) {
        String[] fields = augmenter.path("query").asText().replaceFirst("^\\s*\\w+\\s+", "").split("\\s*,\\s*");
        String bucket = augmenter.path("bucket").asText();
        ObjectNode result = Exchange.MAPPER.createObjectNode();
        ObjectNode found = result.putObject(adorner ? "adornments" : "buckets");
        for (JsonNode session : sessions) {
            ObjectNode values = Exchange.MAPPER.createObjectNode();
            for (String field : fields) {
                values.set(field, session.get(field.replaceFirst("^s\\.", "")));
            }
            String id = session.path("id").asText();
            if (adorner) {
                ObjectNode adornments = found.putObject(id);
                values.fields().forEachRemaining(value -> adornments.putArray(value.getKey()).add(value.getValue()));
            } else {
                found.withArray(bucket).addObject().put("id", id).put("bucket", bucket).putArray("results").add(values);
            }
        }
        return result;
    }

    /**
     * Carries out one action of the LDS, or every one not yet finished: a save stores its adorner
     * or aggregator (under its id, else a new one), a delete removes the one with its id. Answers
     * the ids of the augmenters touched; null for an action it does not hold.
     */
    private ArrayNode perform(String user, String lds, String actionId) throws Exception {
        List<JsonNode> actions = store.children("log-data-sources/actions/" + lds);
        actions.removeIf(action -> actionId == null ? "FINISHED".equals(action.path("status").asText())
                : !actionId.equals(action.path("id").asText()));
        ArrayNode touched = Exchange.MAPPER.createArrayNode();
        for (JsonNode action : actions) {
            String kind = action.has("adorner") ? "adorner" : "aggregator";
            String collection = "log-data-sources/" + kind + "s/" + lds;
            JsonNode augmenter = action.path(kind);
            if (action.path("type").asText().startsWith("Save")) {
                String path = create(user, collection, augmenter.deepCopy(), null);
                touched.add(path.substring(path.lastIndexOf('/') + 1));
            } else if (action.path("type").asText().startsWith("Delete") && store.remove(collection + "/" + augmenter.path("id").asText())) {
                touched.add(augmenter.get("id"));
            }
            ((ObjectNode) action).put("status", "FINISHED");
        }
        return actionId != null && actions.isEmpty() ? null : touched;
    }

    /** The generic per-solution document store, with versions, locks, comments and events. */
    private void documents(Exchange ex, String user, String path, JsonNode body) throws Exception {
        String last = path.substring(path.lastIndexOf('/') + 1);
        String parent = path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : "";
        if (!ex.method.equals("GET") && !ex.method.equals("POST") && !unlocked(ex, last)) {
            return;
        }
        switch (ex.method) {
            case "GET": {
                ObjectNode version = store.get(path) == null ? version(parent, last) : null;
                if (version != null) {
                    ex.json(200, version);
                } else if (store.get(path) == null && SINGLETONS.containsKey(parent) && store.get("solutions/" + last) != null) {
                    ObjectNode singleton = Exchange.MAPPER.createObjectNode().put("solutionId", last);
                    Arrays.stream(SINGLETONS.get(parent).split(" ")).forEach(singleton::putArray);
                    ex.json(200, singleton);
                } else if (store.get(path) == null && (store.get("solutions/" + last) != null || paths.getOrDefault(last, "").startsWith("folders/")
                        || store.get(ex.segment(0) + "/" + last) != null)) {
                    // A collection under a solution, a folder or a log data source is empty, not missing.
                    ex.json(200, store.children(path));
                } else {
                    crud(ex, path, "id");
                }
                break;
            }
            case "POST":
            case "PUT":
                if (ex.method.equals("POST") && store.get(path) == null && body instanceof ObjectNode) {
                    ex.json(200, answer(create(user, path, (ObjectNode) body, ex.header("Comment"))));
                } else {
                    keepId(body, path);
                    write(user, path, body == null ? Exchange.MAPPER.nullNode() : body, ex.header("Comment"), null);
                    ex.json(200, answer(path));
                }
                break;
            case "DELETE": {
                JsonNode removed = store.get(path);
                if (removed != null && answer(path) instanceof String) {
                    store.remove(path);
                    ex.json(200, last);
                    break;
                }
                crud(ex, path, "id");
                if (removed != null) {
                    locks.remove(last);
                    if (solutionOf(path) != null) {
                        events.solutionChanged(user, solutionOf(path), "REMOVED", header(removed, "VersionableHeader"));
                    }
                }
                break;
            }
            default:
                crud(ex, path, "id");
        }
    }

    /** Log data source adorners and aggregators answer their id as a JSON string; all else echoes the document. */
    private Object answer(String path) {
        return path.matches("log-data-sources/(adorners|aggregators)/.*") ? path.substring(path.lastIndexOf('/') + 1) : store.get(path);
    }

    /** Adds a document under the id it was sent with, else a new one, kept in its "id" field. */
    private String create(String user, String collection, ObjectNode document, String comment) throws Exception {
        String id = document.hasNonNull("id") ? document.get("id").asText() : UUID.randomUUID().toString();
        document.put("id", id);
        write(user, collection + "/" + id, document, comment, null);
        return collection + "/" + id;
    }

    /**
     * Stores a document and keeps it as a new version, with the decoded comment on the version
     * it wrote. A document that carries a versionInfo field gets the new version's info there.
     */
    private JsonNode write(String user, String path, JsonNode document, String comment, String restoredFrom) throws Exception {
        List<ObjectNode> versions = history.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>());
        boolean added = store.get(path) == null;
        ObjectNode info = Exchange.MAPPER.createObjectNode().put("userId", user)
                .put("comment", comment == null ? null : new String(Base64.getDecoder().decode(comment), StandardCharsets.UTF_8))
                .put("versionNumber", String.valueOf(versions.size() + 1)).put("updatedDate", System.currentTimeMillis())
                .put("restoredFrom", restoredFrom).put("revisionNumber", versions.size() + 1)
                .put("name", document.path("name").asText(null)).put("path", path);
        if (document.has("versionInfo")) {
            ((ObjectNode) document).set("versionInfo", info);
        }
        store.put(path, document);
        ObjectNode version = Exchange.MAPPER.createObjectNode();
        version.set("versionInfo", info);
        version.set("document", document.deepCopy());
        versions.add(version);
        written.add(version);
        String id = path.substring(path.lastIndexOf('/') + 1);
        if (document.path("id").asText().equals(id)) {
            // Only a document's own id names it: not the solution id of a singleton such as an ordering, nor the id in link/{sid}/{lds}.
            paths.put(id, path);
        }
        String sid = solutionOf(path);
        if (sid != null) {
            events.solutionChanged(user, sid, added ? "ADDED" : "MODIFIED", header(document, "VersionableHeader"));
        }
        return document;
    }

    /** Answers the infos of the versions of a document, oldest first. */
    private void versions(Exchange ex, String documentId) throws IOException {
        ArrayNode infos = Exchange.MAPPER.createArrayNode();
        history.getOrDefault(paths.getOrDefault(documentId, ""), List.of()).forEach(version -> infos.add(version.get("versionInfo")));
        ex.json(200, infos);
    }

    /** The document at the path as it was at the version, or null. */
    private ObjectNode version(String path, String versionNumber) {
        for (ObjectNode version : history.getOrDefault(path == null ? "" : path, List.of())) {
            if (version.get("versionInfo").get("versionNumber").asText().equals(versionNumber)) {
                return (ObjectNode) version.get("document");
            }
        }
        return null;
    }

    /** Writes the document's version as its newest, restored from that one. */
    private void restore(Exchange ex, String user, String documentId, String versionNumber) throws Exception {
        String path = paths.get(documentId);
        ObjectNode version = version(path, versionNumber);
        if (version == null) {
            fail(ex, 400, "VERSION_NOT_FOUND", "No version " + versionNumber);
        } else {
            write(user, path, version.deepCopy(), ex.header("Comment"), versionNumber);
            ex.empty(204);
        }
    }

    /** A PUT or DELETE of a locked document needs the lock's token among the LockToken values. */
    private boolean unlocked(Exchange ex, String documentId) throws IOException {
        String token = locks.get(documentId);
        if (token == null) {
            return true;
        }
        for (Iterator<String> values = ex.request.getHeaders("LockToken").asIterator(); values.hasNext();) {
            if (Arrays.asList(values.next().split("\\s*,\\s*")).contains(token)) {
                return true;
            }
        }
        fail(ex, 400, "ALREADY_LOCKED", "Locked: " + documentId);
        return false;
    }

    /** The solution a path belongs to: the first UUID in it that names a solution. */
    private String solutionOf(String path) {
        for (String segment : path.split("/")) {
            if (store.get("solutions/" + segment) != null) {
                return segment;
            }
        }
        return null;
    }

    private ObjectNode header(JsonNode document, String type) {
        ObjectNode header = Exchange.MAPPER.createObjectNode().put("type", type);
        header.set("id", document.get("id"));
        header.set("name", document.get("name"));
        return header;
    }

    /** Every document of the solution, by path. */
    private ObjectNode solutionDocuments(String sid) {
        ObjectNode documents = Exchange.MAPPER.createObjectNode();
        paths.values().stream().filter(p -> sid != null && p.contains(sid) && store.get(p) != null).sorted()
                .forEach(p -> documents.set(p, store.get(p)));
        return documents;
    }

    /** Creates (POST) or updates (PUT) a solution from its "solution" part; a "file" part from an export adds its documents. */
    private JsonNode importSolution(Exchange ex, String user, String sid) throws Exception {
        ObjectNode solution = Exchange.MAPPER.createObjectNode();
        byte[] file = null;
        for (Part part : ex.parts()) {
            byte[] bytes = part.getInputStream().readAllBytes();
            if (part.getName().equals("solution")) {
                solution = (ObjectNode) Exchange.MAPPER.readTree(bytes);
            } else if (part.getName().equals("file")) {
                file = bytes;
            }
        }
        JsonNode export = file == null || file.length == 0 ? null : Exchange.MAPPER.readTree(file);
        if (sid == null && (!"true".equals(ex.param("keep-id")) || !solution.hasNonNull("id"))) {
            solution.put("id", UUID.randomUUID().toString());
        }
        String id = sid == null ? solution.get("id").asText() : sid;
        solution.put("id", id);
        store.put("solutions/" + id, solution);
        if (store.get("roots/" + id) == null) {
            store.put("owners/" + id + "/" + user, user(user));
            String root = UUID.randomUUID().toString();
            store.put("roots/" + id, Exchange.MAPPER.getNodeFactory().textNode(root));
            write(user, "folders/" + id + "/" + root, Exchange.MAPPER.createObjectNode().put("id", root)
                    .put("name", solution.path("properties").path("name").asText("root")).put("solutionId", id), null, null);
        }
        if (export != null) {
            // Into another solution, the paths and references name that solution, and the documents get ids of their own.
            Map<String, String> renames = new HashMap<>();
            export.fields().forEachRemaining(entry -> {
                String from = solutionIdIn(entry.getKey());
                if (from != null && !from.equals(id)) {
                    renames.put(from, id);
                    renames.putIfAbsent(entry.getValue().path("id").asText(from), UUID.randomUUID().toString());
                }
            });
            for (Iterator<Map.Entry<String, JsonNode>> documents = export.fields(); documents.hasNext();) {
                Map.Entry<String, JsonNode> entry = documents.next();
                String[] copy = {entry.getKey(), entry.getValue().toString()};
                renames.forEach((from, to) -> Arrays.setAll(copy, i -> copy[i].replace(from, to)));
                if (!entry.getKey().startsWith("folders/")) {
                    write(user, copy[0], Exchange.MAPPER.readTree(copy[1]), null, null);
                }
            }
        }
        return reports(id);
    }

    /** A user as the client reads one, with an id made from the name. */
    private static ObjectNode user(String name) {
        return Exchange.MAPPER.createObjectNode().put("userId", UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString())
                .put("userFullName", name);
    }

    private static String solutionIdIn(String path) {
        String[] segments = path.split("/");
        return segments.length > 1 && JsonStore.isId(segments[1]) ? segments[1] : null;
    }

    private JsonNode importLibrary(Exchange ex) throws Exception {
        for (Part part : ex.parts()) {
            if (part.getName().equals("file")) {
                ObjectNode library = (ObjectNode) Exchange.MAPPER.readTree(part.getInputStream());
                if (!library.hasNonNull("id")) {
                    library.put("id", UUID.randomUUID().toString());
                }
                String id = library.get("id").asText();
                store.put("libraries/" + id, Exchange.MAPPER.createObjectNode().put("id", id));
                store.put("libraries/" + id + "/" + library.path("version").asText("1"), library);
                return reports(id);
            }
        }
        return reports(null);
    }

    private JsonNode autoTest(Exchange ex, String sid, String documentId) {
        long now = System.currentTimeMillis();
        int tests = documentId == null ? solutionDocuments(sid).size() : 1;
        ObjectNode summary = Exchange.MAPPER.createObjectNode().put("id", UUID.randomUUID().toString()).put("started", now)
                .put("finished", now).put("finishedSaving", true).put("status", "COMPLETED")
                .put("stable", "true".equals(ex.param("stable"))).put("flowScope", "true".equals(ex.param("flow-scope")))
                .put("includeMatchRequirementsTriggerTests", "true".equals(ex.param("trigger-tests")))
                .put("includeTransitionTests", "true".equals(ex.param("transition-tests")))
                .put("includeUrlTests", "true".equals(ex.param("url-tests"))).put("totalNumberOfTests", tests)
                .put("totalSucceeded", tests).put("percentageSucceeded", 100);
        store.put("auto-tests/summaries/" + sid + "/" + summary.get("id").asText(), summary);
        if (documentId != null) {
            store.put("auto-tests/summaries/flow/" + sid + "/" + documentId + "/" + summary.get("id").asText(), summary);
        }
        return summary;
    }

    /** The ids of the solution's documents whose JSON holds any text of the input or condition. */
    private ArrayNode matching(String sid, JsonNode input) {
        ArrayNode ids = Exchange.MAPPER.createArrayNode();
        List<String> words = new ArrayList<>();
        if (input != null) {
            input.forEach(value -> {
                if (value.isTextual() && !value.asText().isBlank()) {
                    words.add(value.asText().toLowerCase());
                }
            });
        }
        solutionDocuments(sid).forEach(document -> {
            String text = document.toString().toLowerCase();
            if (document.has("id") && words.stream().anyMatch(text::contains)) {
                ids.add(document.get("id"));
            }
        });
        return ids;
    }

    /** Carries out each request of the batch here, as the sender, and answers each with its status and body. */
    private ArrayNode batch(Exchange ex) throws Exception {
        ArrayNode responses = Exchange.MAPPER.createArrayNode();
        for (JsonNode request : ex.json()) {
            String body = request.path("body").asText(null);
            HttpRequest call = HttpRequest.newBuilder(URI.create(getUrl() + "/rest/" + request.path("path").asText()))
                    .header("Authorization", ex.header("Authorization")).header("Content-Type", "application/json")
                    .method(request.path("method").asText(), body == null ? BodyPublishers.noBody() : BodyPublishers.ofString(body)).build();
            HttpResponse<String> response = http.send(call, HttpResponse.BodyHandlers.ofString());
            responses.addObject().put("status", response.statusCode()).put("body", response.body());
        }
        return responses;
    }

    private ArrayNode reports(String documentId) {
        ArrayNode reports = Exchange.MAPPER.createArrayNode();
        JsonNode document = documentId == null ? null : store.get(paths.getOrDefault(documentId, "solutions/" + documentId));
        reports.addObject().put("documentId", documentId).put("success", document != null)
                .put("name", document == null ? null : document.path("name").asText(null))
                .put("errorCode", document == null ? "ITEM_NOT_FOUND" : null);
        return reports;
    }

    /** A publish or unpublish is a new version of the environment, shown in its history. */
    private void publish(String user, List<String> args, boolean published) throws Exception {
        String path = "publish-environments/" + args.get(0) + "/" + args.get(1);
        JsonNode environment = store.get(path);
        if (environment instanceof ObjectNode) {
            write(user, path, ((ObjectNode) environment).put("published", published), null, null);
        }
    }

    /**
     * A folder with its sub-folders as branches, its flows, entities and language objects as leaves,
     * and their counts, and whether any document in it or below it is excluded, as its stats; the
     * root folder when no folder id is given.
     */
    private ObjectNode folder(String sid, String folderId) {
        JsonNode root = store.get("roots/" + sid);
        String id = folderId != null ? folderId : root == null ? "-" : root.asText();
        JsonNode folder = store.get("folders/" + sid + "/" + id);
        if (folder == null) {
            return null;
        }
        ObjectNode answer = folder.deepCopy();
        ArrayNode branches = answer.putArray("branches");
        ArrayNode leaves = answer.putArray("leaves");
        ObjectNode stats = answer.putObject("folderStats");
        JsonNode states = state("document-states/" + sid);
        for (int deep = 0; deep < 2; deep++) {
            for (Map.Entry<String, String> document : contents(sid, id, deep == 1).entrySet()) {
                String kind = document.getKey().substring(0, document.getKey().indexOf('/'));
                String count = FOLDER_COUNTS.get(kind).split(" ")[deep];
                stats.put(count, stats.path(count).asInt() + 1).put("containsExcluded",
                        stats.path("containsExcluded").asBoolean() || "exclude".equals(states.path(document.getValue()).asText()));
                if (deep == 0 && kind.equals("folders")) {
                    branches.add(header(store.get(document.getKey()), "FolderHeader"));
                } else if (deep == 0) {
                    leaves.add(leaf(store.get(document.getKey())));
                }
            }
        }
        return answer;
    }

    /**
     * The folders and documents (path to id) that lie in the folder, the root folder when none is
     * named, and, deep, in the folders below it: each lies in its parentId or folderId, else in the root.
     */
    private Map<String, String> contents(String sid, String folderId, boolean deep) {
        String root = store.get("roots/" + sid).asText();
        Set<String> folders = new HashSet<>(Set.of(folderId != null ? folderId : root));
        Map<String, String> contents = new TreeMap<>();
        for (int size = 0; size != folders.size();) {
            size = folders.size();
            paths.forEach((id, path) -> {
                JsonNode document = store.get(path);
                String parent = document == null ? ""
                        : document.path("parentId").asText(document.path("folderId").asText(id.equals(root) ? "" : root));
                if (path.contains(sid) && FOLDER_COUNTS.containsKey(path.substring(0, path.indexOf('/'))) && folders.contains(parent)) {
                    contents.put(path, id);
                    if (deep && path.startsWith("folders/")) {
                        folders.add(id);
                    }
                }
            });
        }
        return contents;
    }

    /** A document as a folder leaf: its header, enabled unless it says otherwise. */
    private ObjectNode leaf(JsonNode document) {
        return header(document, "FolderLeafHeader").put("enabled", document.path("enabled").asBoolean(true));
    }

    /** Enable and disable set the document's "enabled"; include and exclude are kept per document of the solution. */
    private void switchDocument(String sid, String documentId, String operation) {
        if (operation.endsWith("able")) {
            ((ObjectNode) store.get(paths.get(documentId))).put("enabled", operation.equals("enable"));
        } else {
            state("document-states/" + sid).put(documentId, operation);
        }
    }

    /** Include, exclude, enable, disable, stable versions and customer switches, kept per document. */
    private void stateChange(Exchange ex, String user, String sid, String last) throws Exception {
        List<String> segments = Arrays.asList(ex.segments);
        if (segments.get(0).equals("customers")) {
            JsonNode customer = store.get("customers/" + last);
            json(ex, customer == null ? null : store.put("current-customer/" + user, customer), "CUSTOMER_NOT_FOUND");
            return;
        }
        int offset = segments.get(1).equals("folder") ? 1 : 0;
        String operation = segments.get(1 + offset);
        String solution = segments.get(2 + offset);
        String target = segments.size() > 3 + offset ? segments.get(3 + offset) : null;
        if (segments.get(0).equals("documents")) {
            if (!paths.containsKey(target)) {
                fail(ex, 400, "DOCUMENT_NOT_FOUND", "No document " + target);
                return;
            }
            switchDocument(solution, target, operation);
            ex.empty(204);
            return;
        }
        // Stable versions: one document (at a version or its latest), a folder's (deep: with the folders below it), else every
        // document of the solution, each at its latest version by the solution's revision named (numbered as in the solution log), else now.
        ObjectNode stable = state("stable-versions/" + solution);
        boolean one = offset == 0 && target != null && paths.containsKey(target);
        Collection<String> documents = one ? Set.of(target)
                : offset == 1 ? contents(solution, target, "true".equals(ex.param("deep"))).values() : null;
        String version = segments.size() == 5 && offset == 0 ? segments.get(4) : null;
        long revisions = !one && target != null && target.matches("\\d+") ? Long.parseLong(target) : Long.MAX_VALUE;
        for (ObjectNode written : this.written) {
            JsonNode info = written.get("versionInfo");
            String path = info.get("path").asText();
            String document = path.substring(path.lastIndexOf('/') + 1);
            if (path.contains(solution) && revisions-- > 0 && path.equals(paths.get(document)) && !path.startsWith("folders/")
                    && (documents == null || documents.contains(document))
                    && (version == null || version.equals(info.get("versionNumber").asText()))) {
                if (operation.equals("unset")) {
                    stable.remove(document);
                } else {
                    stable.putObject(document).put("version", info.get("versionNumber").asText()).put("comment", info.get("comment").asText(null));
                }
            }
        }
        ex.empty(204);
    }

    private ObjectNode state(String path) {
        return (ObjectNode) (store.get(path) != null ? store.get(path) : store.put(path, Exchange.MAPPER.createObjectNode()));
    }

    private void stableVersions(Exchange ex, String sid, String last) throws IOException {
        ObjectNode stable = Exchange.MAPPER.createObjectNode();
        ObjectNode map = state("stable-versions/" + (ex.segments.length == 2 ? last : sid));
        stable.set("documentIdToVersionMap", map);
        if (ex.segments.length == 2) {
            ex.json(200, stable);
        } else {
            ArrayNode versions = Exchange.MAPPER.createArrayNode();
            if (map.has(last)) {
                versions.add(map.get(last).get("version"));
            }
            ex.json(200, versions);
        }
    }

    /**
     * A solution's log: one revision per document version written in it, numbered in the order
     * written, from offset (else the first), at most length (else all).
     */
    private void solutionLogs(Exchange ex, String sid) throws IOException {
        ArrayNode logs = Exchange.MAPPER.createArrayNode();
        long offset = ex.param("offset") == null ? 0 : Long.parseLong(ex.param("offset"));
        long length = ex.param("length") == null ? Long.MAX_VALUE : Long.parseLong(ex.param("length"));
        for (JsonNode solution : store.children("solutions")) {
            String id = solution.get("id").asText();
            if (sid == null || sid.equals(id)) {
                ArrayNode revisions = logs.addObject().put("solutionId", id).putArray("solutionRevisions");
                long revision = 0;
                long from = ex.param("start-date") == null ? 0
                        : java.time.LocalDate.parse(ex.param("start-date")).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
                for (ObjectNode version : written) {
                    JsonNode info = version.get("versionInfo");
                    if (info.get("path").asText().contains(id) && info.get("updatedDate").asLong() >= from
                            && revision++ >= offset && revisions.size() < length) {
                        // The log text of a revision: who wrote which document at which version.
                        String text = info.get("userId").asText() + " wrote " + info.get("path").asText() + " version "
                                + info.get("versionNumber").asText();
                        revisions.addObject().put("revisionNumber", revision).put("creationDate", info.get("updatedDate").asLong())
                                .put("dataBase64", gzipBase64(text));
                    }
                }
            }
        }
        json(ex, sid == null ? logs : logs.get(0), "ITEM_NOT_FOUND");
    }

    private static String gzipBase64(String text) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.GZIPOutputStream gzip = new java.util.zip.GZIPOutputStream(bytes)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    /** Engine tryout: start and stop with the engine's log, sessions, and inputs answered from the input and the session. */
    private void engines(Exchange ex) throws Exception {
        String operation = ex.segment(1);
        String sid = ex.segment(2);
        if (operation == null) {
            ex.json(200, engines);
            return;
        }
        if (!operation.equals("start") && !operation.equals("status") && !engines.contains(sid)) {
            fail(ex, 400, "ENGINE_NOT_FOUND", "No engine started for " + sid);
            return;
        }
        ObjectNode session = (ObjectNode) store.get("engine-sessions/" + sid);
        switch (operation) {
            case "start":
                engines.add(sid);
                state("stable-engines").put(sid, "true".equals(ex.param("stable")));
                startEngine(sid);
                ex.empty(204);
                break;
            case "shutdown":
                engines.remove(sid);
                ex.json(200, store.get("engine-messages/" + sid));
                break;
            case "reload":
                // The messages of the engine that stopped, not of the one that starts.
                ex.json(200, store.get("engine-messages/" + sid));
                startEngine(sid);
                break;
            case "messages":
                ex.json(200, store.get("engine-messages/" + sid));
                break;
            case "status":
                ex.json(200, Exchange.MAPPER.createObjectNode().put("engineStatus", engines.contains(sid) ? "READY" : "SHUTDOWN")
                        .put("engineReloadRequired", false).put("sessionRestartRequired", false));
                break;
            case "start-session":
            case "restart-session":
                ex.json(200, sessionRecord(startSession(sid)));
                break;
            case "stop-session":
                session.remove("inputs");
                log(sid, "INFO", "Session " + session.get("sessionId").asText() + " stopped");
                ex.json(200, sessionRecord(session).put("timestamp", System.currentTimeMillis()));
                break;
            case "matching-triggers":
                ex.json(200, matching(sid, ex.json()));
                break;
            case "input": {
                JsonNode input = ex.json();
                String text = input.path("userInput").asText("");
                ArrayNode inputs = session.has("inputs") ? (ArrayNode) session.get("inputs") : session.putArray("inputs");
                inputs.add(text);
                boolean empty = text.isBlank();
                ObjectNode answer = Exchange.MAPPER.createObjectNode()
                        .put("text", "You said \"" + text + "\" (input " + inputs.size() + " of this session)")
                        .put("timestamp", System.currentTimeMillis()).put("errorResponse", empty);
                ArrayNode keys = answer.putArray("sessionKeys");
                input.path("parameters").fieldNames().forEachRemaining(keys::add);
                // The input's parameters become the session's metadata.
                ObjectNode metadata = (ObjectNode) session.get("metadata");
                input.path("parameters").fields().forEachRemaining(parameter -> metadata.set(parameter.getKey(), parameter.getValue()));
                answer.set("sessionVariables", pairs(session.get("variables"), "name"));
                answer.set("metadata", pairs(metadata, "key"));
                ObjectNode logged = log(sid, empty ? "ERROR" : "INFO",
                        empty ? "Empty input " + inputs.size() : "Input " + inputs.size() + ": " + text);
                answer.putArray("logMessages").add(logged);
                ObjectNode step = answer.putArray("path").addObject();
                if (empty) {
                    step.put("type", "ProcessingErrorPathElement").put("name", "input").put("errorMessage", logged.get("message").asText());
                } else {
                    // Input processing annotates the input with each entity of the solution that it names.
                    ArrayNode annotations = step.put("type", "InputProcessorResultsPathElement").put("consistent", true)
                            .putArray("changedAnnotations");
                    store.children("entities/" + sid).stream().map(entity -> entity.path("name").asText(""))
                            .filter(name -> !name.isEmpty() && text.toLowerCase().contains(name.toLowerCase()))
                            .forEach(name -> annotations.addObject().put("name", name).put("updateType", "ADD"));
                }
                ex.json(200, answer);
                break;
            }
            default:
                error(ex, 404, "Not found: " + ex.path);
        }
    }

    /** A new log for the solution's engine, which starts with a session. */
    private void startEngine(String sid) {
        store.put("engine-messages/" + sid, Exchange.MAPPER.createArrayNode());
        log(sid, "INFO", "Engine started for solution " + sid);
        startSession(sid);
    }

    /**
     * A new session: the solution's global variables by name and value (at their stable versions, where they have one, when the
     * engine was started on stable versions), no metadata and no inputs yet.
     */
    private ObjectNode startSession(String sid) {
        ObjectNode session = Exchange.MAPPER.createObjectNode().put("sessionId", UUID.randomUUID().toString())
                .put("timestamp", System.currentTimeMillis());
        ObjectNode variables = session.putObject("variables");
        for (JsonNode variable : store.children("global-variables/" + sid)) {
            String id = variable.path("id").asText();
            ObjectNode stable = state("stable-engines").path(sid).asBoolean()
                    ? version(paths.get(id), state("stable-versions/" + sid).path(id).path("version").asText()) : null;
            variables.set(variable.path("name").asText(""), (stable == null ? variable : stable).get("value"));
        }
        session.putObject("metadata");
        session.putArray("inputs");
        log(sid, "INFO", "Session " + session.get("sessionId").asText() + " started");
        return (ObjectNode) store.put("engine-sessions/" + sid, session);
    }

    /** A session as the client reads it: its metadata and variables as key-value lists, and its start. */
    private static ObjectNode sessionRecord(ObjectNode session) {
        ObjectNode record = Exchange.MAPPER.createObjectNode();
        record.set("metadata", pairs(session.get("metadata"), "key"));
        record.set("variables", pairs(session.get("variables"), "key"));
        return record.put("timestamp", session.get("timestamp").asLong());
    }

    /** The fields of an object as a list of objects, each with the field's name under the given key and its value. */
    private static ArrayNode pairs(JsonNode fields, String key) {
        ArrayNode pairs = Exchange.MAPPER.createArrayNode();
        fields.fields().forEachRemaining(field -> pairs.addObject().put(key, field.getKey()).set("value", field.getValue()));
        return pairs;
    }

    /** Adds a message to the log of the solution's engine and answers it. */
    private ObjectNode log(String sid, String level, String message) {
        return ((ArrayNode) store.get("engine-messages/" + sid)).addObject().put("level", level).put("message", message)
                .put("timestamp", System.currentTimeMillis());
    }

    /** An update sent without its id keeps the id of the document at the path. */
    private void keepId(JsonNode update, String path) {
        JsonNode stored = store.get(path);
        if (update instanceof ObjectNode && !update.hasNonNull("id") && stored != null && stored.has("id")) {
            ((ObjectNode) update).set("id", stored.get("id"));
        }
    }

    /** Multipart create or update: the JSON part is the document, the file part its content. */
    private void multipart(Exchange ex, String user) throws Exception {
        ObjectNode document = Exchange.MAPPER.createObjectNode();
        byte[] file = new byte[0];
        for (Part part : ex.parts()) {
            byte[] bytes = part.getInputStream().readAllBytes();
            if (part.getName().equals("file")) {
                file = bytes;
            } else {
                document = (ObjectNode) Exchange.MAPPER.readTree(bytes);
            }
        }
        if (ex.method.equals("POST") && store.get(ex.path) == null) {
            document.put("id", document.hasNonNull("id") ? document.get("id").asText() : UUID.randomUUID().toString());
        }
        keepId(document, ex.path);
        String path = ex.path.endsWith(document.path("id").asText("-")) ? ex.path : ex.path + "/" + document.get("id").asText();
        if (!unlocked(ex, document.path("id").asText())) {
            return;
        }
        JsonNode written = write(user, path, document, ex.header("Comment"), null);
        results.put("content/" + path, file);
        results.put("content/" + path + "/" + history.get(path).size(), file);
        ex.json(200, written);
    }

    /** .../content/... or .../export/...: the bytes uploaded with the document at the path without that segment. */
    private void content(Exchange ex) throws IOException {
        String path = ex.path.replaceFirst("/(content|export)/", "/");
        Object bytes = results.get("content/" + path);
        if (bytes == null) {
            fail(ex, 400, "ITEM_NOT_FOUND", "No content for " + path);
        } else {
            ex.bytes(200, "application/octet-stream", (byte[]) bytes);
        }
    }

    private void json(Exchange ex, JsonNode value, String missingCode) throws IOException {
        if (value == null) {
            fail(ex, 400, missingCode, "Not found: " + ex.path);
        } else {
            ex.json(200, value);
        }
    }

    /** Answers an ErrorInfo with a status the client's error filter parses. */
    void fail(Exchange ex, int status, String errorCode, String details) throws IOException {
        ex.json(status, Exchange.MAPPER.createObjectNode().put("errorCode", errorCode).put("details", details));
    }

    @Override
    protected void error(Exchange ex, int status, String message) throws IOException {
        if (status == 404) {
            fail(ex, 400, "ITEM_NOT_FOUND", message);
        } else {
            fail(ex, status == 401 ? 401 : 500, status == 401 ? "USER_NOT_LOGGED_IN" : "UNKNOWN_EXCEPTION", message);
        }
    }
}

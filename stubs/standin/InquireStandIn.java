package standin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.servlet.MultipartConfigElement;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.jetty.servlet.ServletHolder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.fasterxml.jackson.dataformat.csv.CsvMapper;
import com.fasterxml.jackson.dataformat.csv.CsvSchema;

/**
 * Stand-in for the Inquire server, not product code. It serves {@code /version} and the REST API
 * under {@code /rest} from the generic JSON store, loaded from {@code inquire-data.json} beside
 * this file (users, log data sources with their sessions, shared queries and stored results).
 * Special behaviour: bearer tokens (its own, or the Manager stand-in's when pointed at it), TQL
 * submit/poll/cancel messages, shared queries, the {@code save(name="...")} clause, client-data,
 * saved-result files, imports and augmenters.
 * <p>
 * It is no query engine. It reads a query as a command word and a comma-separated list of
 * session fields ({@code list s.id, s.beginTime}) and answers one row per session of the LDS whose
 * begin time lies within the {@code from}/{@code to} parameters (epoch milliseconds). Text it
 * cannot read is an INVALID_QUERY error; a field no session has is a failure message. Results of
 * more rows than {@code pageSize} come as partial messages, one page per poll, then the final one.
 *
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test
 * -Dexec.mainClass=standin.InquireStandIn [-Dexec.args="PORT [MANAGER_URL]"]
 */
public class InquireStandIn extends JsonServlet {

    private static final long serialVersionUID = 1L;

    /** The data file beside this stand-in, relative to the project root. */
    public static final Path DATA = Path.of("stubs", "standin", "inquire-data.json");

    private static final Pattern SAVE = Pattern.compile("save\\(name=\"([^\"]+)\"\\)\\s*(.*)", Pattern.DOTALL);
    private static final Pattern QUERY = Pattern.compile("[a-z]+\\s+([\\w.]+(?:\\s*,\\s*[\\w.]+)*)\\s*");

    private final transient JsonNode data;
    private final transient Tokens tokens = new Tokens();
    private final transient Map<String, Query> queries = new ConcurrentHashMap<>();
    private final transient Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The actions that enable (true) or disable (false) an augmenter, by action id, until performed. */
    private final transient Map<String, Boolean> switches = new ConcurrentHashMap<>();
    private final transient AtomicLong clock = new AtomicLong();

    /** One submitted query: its rows, how many were sent, and how it ended. */
    private static class Query {
        final String id = UUID.randomUUID().toString();
        final long started = System.currentTimeMillis();
        String lds;
        String user;
        String text;
        List<JsonNode> rows = new ArrayList<>();
        int sent;
        String failure;
        boolean cancelled;
    }

    public InquireStandIn(JsonNode data) {
        this.data = data;
        for (JsonNode lds : data.path("ldss")) {
            String name = lds.get("name").asText();
            store.put("ldss/" + name, lds);
            lds.path("sessions").forEach(s -> store.put("sessions/" + name + "/" + s.get("id").asText(), s));
            lds.path("sharedQueries").forEach(q -> store.put(sharedQueries(name) + "/" + q.get("id").asText(), q));
            lds.path("savedResults").forEach(r -> saveResult(name, r.asText(), "[]".getBytes(StandardCharsets.UTF_8)));
            store.put("import/errors/" + name, lds.path("errors"));
        }
    }

    public static void main(String[] args) throws Exception {
        StandIn standIn = start(StandIn.port(args, 8093), args.length > 1 ? args[1] : null);
        System.out.println("Inquire stand-in at " + standIn.getUrl());
        standIn.join();
    }

    /** Starts the stand-in with the data file; a Manager URL makes it accept that Manager's tokens. */
    public static StandIn start(int port, String managerUrl) throws Exception {
        InquireStandIn servlet = new InquireStandIn(Exchange.MAPPER.readTree(DATA.toFile()));
        servlet.tokens.setManagerUrl(managerUrl);
        StandIn standIn = new StandIn("/teneo-inquire");
        ServletHolder holder = new ServletHolder(servlet);
        holder.getRegistration().setMultipartConfig(new MultipartConfigElement(System.getProperty("java.io.tmpdir")));
        standIn.getContext().addServlet(holder, "/*");
        return standIn.start(port);
    }

    @Override
    protected void handle(Exchange ex) throws Exception {
        if (ex.path.equals("version")) {
            ex.text(200, data.path("version").asText());
            return;
        }
        // Client-data is served under /rest and, as the app's base is not known, at the root too.
        int skip = "rest".equals(ex.segment(0)) ? 1 : 0;
        String[] p = Arrays.copyOfRange(ex.segments, skip, ex.segments.length);
        if (p.length == 0 || (skip == 0 && !p[0].equals("client-data"))) {
            error(ex, 404, "Not found: " + ex.path);
            return;
        }
        if (ex.method.equals("POST") && String.join("/", p).equals("auth/login")) {
            login(ex);
            return;
        }
        String token = Tokens.bearer(ex.header("Authorization"));
        String user = tokens.user(token);
        if (user == null) {
            error(ex, 401, "Not logged in");
            return;
        }
        switch (p[0]) {
            case "auth":
                auth(ex, p, user, token);
                break;
            case "tql":
                tql(ex, p, user);
                break;
            case "client-data":
                clientData(ex, p);
                break;
            case "saved-results":
                savedResults(ex, p);
                break;
            case "data":
                data(ex, p);
                break;
            case "import":
                imports(ex, p);
                break;
            case "augmenters":
                augmenters(ex, p);
                break;
            default:
                error(ex, 404, "Not found: " + ex.path);
        }
    }

    /** Errors as the client reads them: {"type": InquireExceptionType, "message": ...}. */
    @Override
    protected void error(Exchange ex, int status, String message) throws IOException {
        String type;
        switch (status) {
            case 401: type = "AUTHENTICATION"; break;
            case 403: type = "PERMISSION"; break;
            case 404: type = "RESOURCE_NOT_FOUND"; break;
            case 405: type = "METHOD_NOT_ALLOWED"; break;
            case 409: type = "NAME_NOT_UNIQUE"; break;
            default: type = "API_EXCEPTION";
        }
        fail(ex, status, type, message);
    }

    private void fail(Exchange ex, int status, String type, String message) throws IOException {
        ex.json(status, Exchange.MAPPER.createObjectNode().put("type", type).put("message", message));
    }

    private void login(Exchange ex) throws IOException {
        JsonNode login = ex.json();
        String username = login == null ? "" : login.path("username").asText();
        JsonNode password = data.path("users").path(username);
        if (login == null || !password.isTextual() || !password.asText().equals(login.path("password").asText())) {
            fail(ex, 401, "AUTHENTICATION", "Invalid username or password");
            return;
        }
        ex.json(200, tokens.issue(username));
    }

    private void auth(Exchange ex, String[] p, String user, String token) throws IOException {
        String call = p.length == 2 ? p[1] : "";
        if (call.equals("logout") && ex.method.equals("POST")) {
            tokens.revoke(token);
            ex.empty(204);
        } else if (call.equals("me") && ex.method.equals("GET")) {
            // A Manager token's user is the one the Manager describes.
            JsonNode managed = tokens.managerUserInfo(token);
            ex.json(200, managed != null ? managed : Exchange.MAPPER.createObjectNode().put("enabled", true).put("name", user).put("logon", user));
        } else {
            error(ex, 404, "Not found: " + ex.path);
        }
    }

    // ---- TQL ----

    private void tql(Exchange ex, String[] p, String user) throws IOException {
        String call = p.length > 1 ? p[1] : "";
        if (call.equals("submit") && p.length == 2) {
            submit(ex, ex.param("lds"), ex.param("query"), user);
        } else if (call.equals("solution-revisions") && p.length == 2) {
            revisions(ex, ex.param("lds"), user);
        } else if ((call.equals("poll") || call.equals("cancel")) && p.length == 2) {
            Query query = queries.get(String.valueOf(ex.param("id")));
            if (query == null) {
                error(ex, 404, "No query " + ex.param("id"));
            } else if (call.equals("poll")) {
                next(ex, query);
            } else {
                query.cancelled = query.sent < query.rows.size() && query.failure == null;
                ex.empty(204);
            }
        } else if (p.length >= 3 && p[2].equals("shared-queries")) {
            sharedQuery(ex, p, user);
        } else {
            error(ex, 404, "Not found: " + ex.path);
        }
    }

    private static String sharedQueries(String lds) {
        return "tql/" + lds + "/shared-queries";
    }

    private void sharedQuery(Exchange ex, String[] p, String user) throws IOException {
        String lds = p[1];
        String path = sharedQueries(lds);
        if (store.get("ldss/" + lds) == null) {
            error(ex, 404, "No log data source " + lds);
        } else if (p.length == 4 && p[3].equals("submit") && ex.method.equals("POST")) {
            JsonNode query = resolve(lds, ex.param("identifier"));
            if (query == null) {
                error(ex, 404, "No shared query " + ex.param("identifier"));
            } else {
                submit(ex, lds, query.path("query").asText(), user);
            }
        } else if (p.length != 3) {
            error(ex, 404, "Not found: " + ex.path);
        } else if (ex.method.equals("DELETE")) {
            JsonNode query = resolve(lds, ex.param("identifier"));
            if (query == null) {
                error(ex, 404, "No shared query " + ex.param("identifier"));
            } else {
                store.remove(path + "/" + query.get("id").asText());
                ex.empty(204);
            }
        } else if (ex.method.equals("POST")) {
            JsonNode body = ex.json();
            JsonNode same = resolve(lds, body == null ? null : body.path("publishedName").asText());
            if (same != null && !same.get("id").equals(body.get("id"))) {
                error(ex, 409, "A shared query is already published as " + body.path("publishedName").asText());
            } else {
                crud(ex, path, "id");
            }
        } else {
            crud(ex, path, "id");
        }
    }

    /** A shared query of the LDS by its id or its published name, or null. */
    private JsonNode resolve(String lds, String identifier) {
        for (JsonNode query : store.children(sharedQueries(lds))) {
            if (query.path("id").asText().equals(identifier) || query.path("publishedName").asText().equals(identifier)) {
                return query;
            }
        }
        return null;
    }

    private void submit(Exchange ex, String lds, String text, String user) throws IOException {
        if (lds == null || store.get("ldss/" + lds) == null) {
            // The client reads 204 as missing rights on the LDS.
            ex.empty(204);
            return;
        }
        String tql = text == null ? "" : text.trim();
        Matcher save = SAVE.matcher(tql);
        String saveName = save.matches() ? save.group(1) : null;
        Matcher query = QUERY.matcher(save.matches() ? save.group(2) : tql);
        Long from = millis(ex, "from");
        Long to = millis(ex, "to");
        if (!query.matches() || from == null || to == null) {
            fail(ex, 400, "INVALID_QUERY", "Cannot read the query or its from/to: " + text);
            return;
        }
        Query q = new Query();
        q.lds = lds;
        q.user = user;
        q.text = text;
        Set<String> unknown = new LinkedHashSet<>();
        List<JsonNode> sessions = store.children("sessions/" + lds);
        for (String field : query.group(1).split("\\s*,\\s*")) {
            if (!sessions.isEmpty() && sessions.stream().allMatch(s -> value(s, field).isMissingNode())) {
                unknown.add(field);
            }
        }
        for (JsonNode session : sessions) {
            long begin = Instant.parse(session.path("beginTime").asText()).toEpochMilli();
            if (begin >= from && begin <= to) {
                ObjectNode row = Exchange.MAPPER.createObjectNode();
                for (String field : query.group(1).split("\\s*,\\s*")) {
                    row.set(field, value(session, field));
                }
                q.rows.add(row);
            }
        }
        if (!unknown.isEmpty()) {
            q.failure = "Unknown fields " + unknown;
        } else if (saveName != null) {
            saveResult(lds, saveName, Exchange.MAPPER.writeValueAsBytes(q.rows));
        }
        queries.put(q.id, q);
        next(ex, q);
    }

    /** A from/to parameter in epoch milliseconds; absent is open-ended, unreadable is null. */
    private static Long millis(Exchange ex, String name) {
        String value = ex.param(name);
        if (value == null) {
            return name.equals("from") ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A session field such as "s.channel" or "transactions.id", read from the session document. */
    private static JsonNode value(JsonNode session, String field) {
        JsonNode node = session;
        for (String key : field.replaceFirst("^s\\.", "").split("\\.")) {
            node = node.path(key);
        }
        return node;
    }

    /** Answers the query's next message: failure, cancelled, a partial page, or the final result. */
    private void next(Exchange ex, Query q) throws IOException {
        ObjectNode message;
        if (q.failure != null) {
            message = message("FailureMessage", q).put("errorMessage", q.failure);
        } else if (q.cancelled) {
            message = message("CancelledQueryMessage", q);
        } else {
            q.sent = Math.min(q.sent + data.path("pageSize").asInt(2), q.rows.size());
            boolean last = q.sent == q.rows.size();
            message = message(last ? "FinalResultMessage" : "PartialUpdateMessage", q);
            message.set("result", Exchange.MAPPER.valueToTree(q.rows.subList(0, q.sent)));
        }
        ex.json(200, message);
    }

    private static ObjectNode message(String type, Query q) {
        return Exchange.MAPPER.createObjectNode().put("type", type).put("id", q.id).put("lds", q.lds)
                .put("query", q.text).put("userName", q.user).put("time", System.currentTimeMillis() - q.started);
    }

    /** The LDS's solution revisions, answered at once by a start message. */
    private void revisions(Exchange ex, String lds, String user) throws IOException {
        JsonNode info = lds == null ? null : store.get("ldss/" + lds);
        if (info == null) {
            ex.empty(204);
            return;
        }
        Query q = new Query();
        q.lds = lds;
        q.user = user;
        q.text = "solution revisions";
        info.path("revisions").forEach(r -> q.rows.add(Exchange.MAPPER.createObjectNode().set("revision", r)));
        q.sent = q.rows.size();
        queries.put(q.id, q);
        ObjectNode message = message("StartExecutionMessage", q);
        message.putObject("executionConfiguration").put("timeEstimate", "immediate");
        message.set("result", Exchange.MAPPER.valueToTree(q.rows));
        ex.json(200, message);
    }

    // ---- Stored results: client-data and saved-results share one store ----

    private void saveResult(String lds, String id, byte[] content) {
        store.put("saved-results/" + lds + "/" + id, Exchange.MAPPER.createObjectNode().put("id", id));
        files.put("saved-results/" + lds + "/" + id, content);
    }

    private void clientData(Exchange ex, String[] p) throws IOException {
        if (p.length < 2 || store.get("ldss/" + p[1]) == null || !ex.method.equals("GET")) {
            error(ex, 404, "Not found: " + ex.path);
        } else if (p.length == 2) {
            ex.json(200, store.children("saved-results/" + p[1]));
        } else if (p.length == 4 && p[2].equals("delete") && store.remove("saved-results/" + p[1] + "/" + p[3])) {
            files.remove("saved-results/" + p[1] + "/" + p[3]);
            ex.empty(204);
        } else {
            error(ex, 404, "No client-data " + String.join("/", p));
        }
    }

    private void savedResults(Exchange ex, String[] p) throws Exception {
        if (p.length == 4 && p[1].equals("export") && ex.method.equals("GET")) {
            byte[] content = files.get("saved-results/" + p[2] + "/" + p[3]);
            if (content == null) {
                error(ex, 404, "No saved result " + p[3]);
            } else if ("csv".equals(ex.param("format"))) {
                ex.bytes(200, "text/csv", csv(content));
            } else {
                ex.bytes(200, "application/octet-stream", content);
            }
        } else if (p.length == 3 && p[1].equals("export-package") && ex.method.equals("GET")) {
            ex.bytes(200, "application/zip", savedResultsPackage(ex.request.getParameterValues("saved-result-ids"),
                    store.children("saved-results/" + p[2]), id -> files.get("saved-results/" + p[2] + "/" + id)));
        } else if (p.length == 3 && (ex.method.equals("POST") || ex.method.equals("PUT"))) {
            boolean exists = store.get(String.join("/", p)) != null;
            if (ex.method.equals("POST") == exists) {
                error(ex, exists ? 409 : 404, (exists ? "Already saved: " : "No saved result ") + p[2]);
            } else {
                saveResult(p[1], p[2], ex.request.getPart("file").getInputStream().readAllBytes());
                ex.json(200, store.get(String.join("/", p)));
            }
        } else {
            if (ex.method.equals("DELETE")) {
                files.remove(String.join("/", p));
            }
            crud(ex, String.join("/", p), "id");
        }
    }

    /** Stored rows (a JSON array of objects) as CSV: a column for each field a row has, nested values as JSON text. */
    private static byte[] csv(byte[] content) throws IOException {
        ArrayNode rows = (ArrayNode) Exchange.MAPPER.readTree(content);
        Set<String> columns = new LinkedHashSet<>();
        for (JsonNode row : rows) {
            row.fields().forEachRemaining(field -> {
                columns.add(field.getKey());
                if (field.getValue().isContainerNode()) {
                    field.setValue(TextNode.valueOf(field.getValue().toString()));
                }
            });
        }
        CsvSchema.Builder schema = CsvSchema.builder().setUseHeader(true);
        columns.forEach(schema::addColumn);
        return new CsvMapper().writer(schema.build()).writeValueAsBytes(rows);
    }

    // ---- Data and import ----

    /** The LDS of that name, or null. */
    private JsonNode lds(String name) {
        return name == null ? null : store.get("ldss/" + name);
    }

    /** The number of sessions of each week ("yyyy-ww") that has sessions, in the order the weeks come. */
    static Map<String, Integer> weeks(List<JsonNode> sessions) {
        Map<String, Integer> weeks = new LinkedHashMap<>();
        for (JsonNode session : sessions) {
            weeks.merge(yearWeek(Instant.parse(session.path("beginTime").asText())), 1, Integer::sum);
        }
        return weeks;
    }

    /** The ISO year and week of a time, as "yyyy-ww" (the Manager stand-in's imports count the same way). */
    static String yearWeek(Instant time) {
        ZonedDateTime utc = time.atZone(ZoneOffset.UTC);
        return String.format("%d-%02d", utc.get(IsoFields.WEEK_BASED_YEAR), utc.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
    }

    /**
     * Reads a zip of augmenters ("adorners/{id}.json", "aggregators/{id}.json"), hands each one,
     * its id set, to the store with its kind and id, and answers one import result each (the
     * Studio stand-in imports the same way).
     */
    static ArrayNode importAugmenters(InputStream zip, BiConsumer<String[], ObjectNode> store) throws IOException {
        ArrayNode results = Exchange.MAPPER.createArrayNode();
        try (ZipInputStream in = new ZipInputStream(zip)) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                String[] name = entry.getName().replaceFirst("\\.json$", "").split("/");
                store.accept(name, ((ObjectNode) Exchange.MAPPER.readTree(in.readAllBytes())).put("id", name[1]));
                results.addObject().put("augmenterId", name[1]).put("message", "Imported into " + name[0]);
            }
        }
        return results;
    }

    /** The augmenters (each with its id) as the zip that importAugmenters reads (the Studio stand-in exports the same way). */
    static byte[] exportAugmenters(List<JsonNode> adorners, List<JsonNode> aggregators) throws IOException {
        Map<String, byte[]> files = new LinkedHashMap<>();
        for (String kind : new String[] {"adorners", "aggregators"}) {
            for (JsonNode augmenter : kind.equals("adorners") ? adorners : aggregators) {
                files.put(kind + "/" + augmenter.path("id").asText() + ".json", Exchange.MAPPER.writeValueAsBytes(augmenter));
            }
        }
        return zip(files);
    }

    /**
     * The contents of the saved results (each with its id) that the ids name, all of them when
     * none is named, as a zip of one entry per id (the Studio stand-in packages the same way).
     */
    static byte[] savedResultsPackage(String[] ids, List<JsonNode> results, Function<String, byte[]> content) throws IOException {
        Map<String, byte[]> files = new LinkedHashMap<>();
        for (JsonNode result : results) {
            String id = result.path("id").asText();
            if (ids == null || Arrays.asList(ids).contains(id)) {
                files.put(id, content.apply(id));
            }
        }
        return zip(files);
    }

    private static byte[] zip(Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                out.putNextEntry(new ZipEntry(file.getKey()));
                out.write(file.getValue());
            }
        }
        return zip.toByteArray();
    }

    /** Week counts, one per week with sessions (the Studio stand-in's overviews count the same way). */
    static ArrayNode weekCounts(List<JsonNode> sessions) {
        ArrayNode counts = Exchange.MAPPER.createArrayNode();
        weeks(sessions).forEach((week, count) -> counts.addObject().put("yearWeek", week).put("count", count));
        return counts;
    }

    /** One bucket info per bucket that the aggregators (each with its id and bucket) name, in the order they come. */
    static ArrayNode bucketInfos(List<JsonNode> aggregators) {
        Map<String, ArrayNode> buckets = new LinkedHashMap<>();
        aggregators.forEach(a -> buckets.computeIfAbsent(a.path("bucket").asText(), b -> Exchange.MAPPER.createArrayNode()).add(a.get("id")));
        ArrayNode infos = Exchange.MAPPER.createArrayNode();
        buckets.forEach((bucket, ids) -> infos.addObject().put("bucket", bucket).set("aggregatorIds", ids));
        return infos;
    }

    /**
     * The augmenters overview of an LDS with that many sessions. Each augmenter (with its id and
     * name) runs at once over every session unless its "enabled" is false: an enabled one counts
     * each session as applied at its "version" (1 when it has none), a disabled one none.
     */
    static ObjectNode augmentersOverview(String logDataSourceId, List<JsonNode> adorners, List<JsonNode> aggregators, int sessions) {
        ObjectNode overview = Exchange.MAPPER.createObjectNode().put("logDataSourceId", logDataSourceId);
        for (String kind : new String[] {"adorners", "aggregators"}) {
            ArrayNode list = overview.putArray(kind);
            for (JsonNode a : kind.equals("adorners") ? adorners : aggregators) {
                boolean enabled = a.path("enabled").asBoolean(true);
                ObjectNode entry = list.addObject().put("id", a.path("id").asText()).put("name", a.path("name").asText(null))
                        .put("notApplied", enabled ? 0 : sessions).put("total", sessions);
                ArrayNode applied = entry.putArray("applied");
                if (enabled) {
                    applied.addObject().put("version", a.path("version").asText("1")).put("count", sessions);
                }
            }
        }
        return overview;
    }

    private void data(Exchange ex, String[] p) throws IOException {
        JsonNode info;
        if (p.length == 2 && p[1].equals("ldss")) {
            List<String> names = new ArrayList<>();
            store.children("ldss").forEach(l -> names.add(l.get("name").asText()));
            ex.json(200, names);
        } else if (p.length == 3 && p[1].equals("overview") && (info = lds(p[2])) != null) {
            ObjectNode overview = Exchange.MAPPER.createObjectNode().put("logDataSourceId", info.path("id").asText());
            ex.json(200, overview.set("weekCounts", weekCounts(store.children("sessions/" + p[2]))));
        } else if (p.length == 3 && p[2].equals("session") && lds(p[1]) != null) {
            JsonNode session = store.get("sessions/" + p[1] + "/" + ex.param("id"));
            if (session == null) {
                error(ex, 404, "No session " + ex.param("id"));
            } else {
                ex.json(200, session);
            }
        } else {
            error(ex, 404, "Not found: " + ex.path);
        }
    }

    private void imports(Exchange ex, String[] p) throws IOException {
        if (p.length == 4 && p[1].equals("log-archives") && p[2].equals("overview")) {
            for (JsonNode info : store.children("ldss")) {
                if (info.path("logArchiveId").asText().equals(p[3])) {
                    ObjectNode overview = Exchange.MAPPER.createObjectNode().put("logArchiveId", p[3]);
                    ex.json(200, overview.set("weekCounts", weekCounts(store.children("sessions/" + info.get("name").asText()))));
                    return;
                }
            }
            error(ex, 404, "No log archive " + p[3]);
            return;
        }
        JsonNode info = p.length == 4 && p[1].equals("ldss") ? lds(p[3]) : null;
        if (info == null) {
            error(ex, 404, "Not found: " + ex.path);
            return;
        }
        String lds = p[3];
        String call = ex.method + " " + p[2];
        switch (call) {
            case "POST begin":
            case "POST cancel":
            case "POST clear":
                if (p[2].equals("clear")) {
                    for (String path : List.of("sessions/" + lds, sharedQueries(lds), "augmenters/adorners/" + lds,
                            "augmenters/aggregators/" + lds, "augmenters/actions/" + lds)) {
                        store.remove(path);
                    }
                    store.put("import/errors/" + lds, Exchange.MAPPER.createArrayNode());
                }
                store.put("import/status/" + lds, status(info, p[2]));
                ex.empty(204);
                break;
            case "GET status":
                JsonNode status = store.get("import/status/" + lds);
                ex.json(200, status == null ? status(info, null) : status);
                break;
            case "GET errors":
                ObjectNode errors = Exchange.MAPPER.createObjectNode().put("logDataSourceId", info.path("id").asText());
                ex.json(200, errors.set("errors", store.get("import/errors/" + lds)));
                break;
            case "DELETE errors":
                store.put("import/errors/" + lds, Exchange.MAPPER.createArrayNode());
                ex.empty(204);
                break;
            case "GET weeks":
                ObjectNode weeks = Exchange.MAPPER.createObjectNode().put("logDataSourceId", info.path("id").asText());
                ex.json(200, weeks.set("weeks", Exchange.MAPPER.valueToTree(weeks(store.children("sessions/" + lds)).keySet())));
                break;
            default:
                error(ex, 404, "Not found: " + ex.path);
        }
    }

    /**
     * The LDS's import status after the last call. An import runs at once over the sessions the
     * LDS holds; a cancel finds nothing running; a clear leaves the LDS empty.
     */
    private ObjectNode status(JsonNode info, String lastCall) {
        String lds = info.get("name").asText();
        int sessions = store.children("sessions/" + lds).size();
        int failed = store.get("import/errors/" + lds).size();
        long now = System.currentTimeMillis();
        return Exchange.MAPPER.createObjectNode().put("id", info.path("id").asText()).put("importType", "IMPORT")
                .put("status", "IDLE").put("message", lastCall == null ? "No import yet" : "Finished " + lastCall)
                .put("pendingTasks", false).put("started", now).put("time", now).put("elapsed", 0)
                .put("importedSessions", sessions).put("failedSessions", failed).put("pendingItems", 0)
                .put("totalItems", sessions + failed);
    }

    // ---- Augmenters ----

    private void augmenters(Exchange ex, String[] p) throws Exception {
        String kind = p.length > 1 ? p[1] : "";
        String op = p.length > 2 ? p[2] : "";
        if ((kind.equals("adorners") || kind.equals("aggregators")) && p.length == 5 && (op.equals("enable") || op.equals("disable"))) {
            JsonNode augmenter = store.get("augmenters/" + kind + "/" + p[3] + "/" + p[4]);
            if (augmenter == null) {
                error(ex, 404, "No " + kind + " " + p[4]);
                return;
            }
            // A save action of the augmenter as it is, which performed enables or disables it.
            String single = kind.equals("adorners") ? "adorner" : "aggregator";
            ObjectNode action = Exchange.MAPPER.createObjectNode().put("type", "Save" + StringUtils.capitalize(single) + "Action")
                    .put("lds", p[3]).put("description", StringUtils.capitalize(op) + " " + single + " " + p[4]);
            String id = newAction(p[3], action.set(single, augmenter.get("body"))).get("id").asText();
            switches.put(id, op.equals("enable"));
            ex.json(200, id);
        } else if ((kind.equals("adorners") || kind.equals("aggregators")) && p.length == 5 && op.equals("test")) {
            testAugmenter(ex, kind, p[4]);
        } else if (kind.equals("aggregators") && p.length == 4 && op.equals("buckets")) {
            ex.json(200, bucketInfos(bodies("augmenters/aggregators/" + p[3])));
        } else if (kind.equals("adorners") || kind.equals("aggregators")) {
            augmenter(ex, kind, p);
        } else if (kind.equals("actions") && op.equals("perform") && ex.method.equals("POST")) {
            perform(ex, p);
        } else if (kind.equals("actions") && p.length == 3 && ex.method.equals("POST") && ex.json() instanceof ObjectNode) {
            ex.json(200, newAction(p[2], (ObjectNode) ex.json()));
        } else if (kind.equals("actions")) {
            crud(ex, String.join("/", p), "id");
        } else if (kind.equals("export") && p.length == 3) {
            ex.bytes(200, "application/zip", exportAugmenters(bodies("augmenters/adorners/" + op), bodies("augmenters/aggregators/" + op)));
        } else if (kind.equals("import") && p.length == 3) {
            ex.json(200, importAugmenters(new ByteArrayInputStream(ex.request.getPart("file").getInputStream().readAllBytes()),
                    (name, augmenter) -> putAugmenter("augmenters/" + name[0] + "/" + op, name[1], augmenter)));
        } else if (kind.equals("overview") && p.length == 3 && lds(op) != null) {
            List<List<JsonNode>> augmenters = new ArrayList<>();
            for (String k : new String[] {"adorners", "aggregators"}) {
                List<JsonNode> list = new ArrayList<>();
                store.children("augmenters/" + k + "/" + op).forEach(a -> list.add(((ObjectNode) a.get("body")).deepCopy()
                        .put("enabled", a.get("enabled").asBoolean()).put("version", a.get("version").asInt())));
                augmenters.add(list);
            }
            ex.json(200, augmentersOverview(store.get("ldss/" + op).path("id").asText(), augmenters.get(0), augmenters.get(1),
                    store.children("sessions/" + op).size()));
        } else if (kind.equals("revisions") && p.length == 3 && lds(op) != null) {
            ex.json(200, store.get("ldss/" + op).path("revisions"));
        } else {
            error(ex, 404, "Not found: " + ex.path);
        }
    }

    /**
     * The store keeps each adorner and aggregator wrapped with its id, whether it is enabled and
     * its version, which each save counts up: {"id": ..., "enabled": ..., "version": ..., "body":
     * the augmenter as sent, its id field set to that id}. A new augmenter is enabled.
     */
    private void putAugmenter(String collection, String id, JsonNode augmenter) {
        JsonNode old = store.get(collection + "/" + id);
        ObjectNode wrapper = Exchange.MAPPER.createObjectNode().put("id", id).put("enabled", old == null || old.get("enabled").asBoolean())
                .put("version", old == null ? 1 : old.get("version").asInt() + 1);
        store.put(collection + "/" + id, wrapper.set("body", ((ObjectNode) augmenter).put("id", id)));
    }

    /** The augmenters of a collection as sent, without their wrappers. */
    private List<JsonNode> bodies(String collection) {
        List<JsonNode> bodies = new ArrayList<>();
        store.children(collection).forEach(a -> bodies.add(a.get("body")));
        return bodies;
    }

    private List<String> ids(String collection) {
        List<String> ids = new ArrayList<>();
        store.children(collection).forEach(a -> ids.add(a.get("id").asText()));
        return ids;
    }

    /** Adorner and aggregator CRUD; create, update and delete answer the id as a JSON string. */
    private void augmenter(Exchange ex, String kind, String[] p) throws IOException {
        String path = String.join("/", p);
        if (p.length == 3 && ex.method.equals("POST")) {
            String id = UUID.randomUUID().toString();
            putAugmenter(path, id, ex.json());
            ex.json(200, id);
        } else if (p.length == 3 && ex.method.equals("GET")) {
            ex.json(200, bodies(path));
        } else if (p.length != 4 || store.get(path) == null) {
            error(ex, 404, "No " + kind + " " + (p.length == 4 ? p[3] : ex.path));
        } else if (ex.method.equals("GET")) {
            ex.json(200, store.get(path).get("body"));
        } else {
            if (ex.method.equals("DELETE")) {
                store.remove(path);
            } else {
                putAugmenter(String.join("/", Arrays.copyOf(p, 3)), p[3], ex.json());
            }
            ex.json(200, p[3]);
        }
    }

    /** Tries an augmenter on the LDS's sessions: the sessions it would see, none of them changed. */
    private void testAugmenter(Exchange ex, String kind, String lds) throws IOException {
        if (lds(lds) == null) {
            error(ex, 404, "No log data source " + lds);
            return;
        }
        JsonNode augmenter = ex.json();
        ObjectNode result = Exchange.MAPPER.createObjectNode();
        if (ex.segments[ex.segments.length - 2].equals("tql")) {
            result.putArray("keys");
            result.putArray("constraints");
            result.putArray("requiredSelections");
        }
        if (kind.equals("adorners")) {
            ObjectNode adornments = result.putObject("adornments");
            store.children("sessions/" + lds).forEach(s -> adornments.putObject(s.get("id").asText()));
        } else {
            String bucket = augmenter == null ? "" : augmenter.path("bucket").asText();
            result.putObject("dependencies");
            ArrayNode buckets = result.putObject("buckets").putArray(bucket);
            store.children("sessions/" + lds).forEach(s -> buckets.addObject().put("id", s.get("id").asText())
                    .put("bucket", bucket).putArray("results"));
        }
        ex.json(200, result);
    }

    /** Stores a new action of the LDS, waiting, its timestamp later than any action's before it. */
    private JsonNode newAction(String lds, ObjectNode action) {
        action.put("status", "WAITING").put("timestamp", clock.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis())));
        return store.create("augmenters/actions/" + lds, action, "id");
    }

    /**
     * Performs one action, or all of an LDS that wait, in the order they were made: a save action
     * stores its adorner or aggregator, or enables or disables it when enable or disable made it;
     * a delete action removes the ones equal to it. Answers the ids of the actions performed.
     */
    private void perform(Exchange ex, String[] p) throws IOException {
        String path = "augmenters/actions/" + p[3];
        List<JsonNode> actions = new ArrayList<>();
        if (p.length == 4) {
            store.children(path).stream().filter(a -> a.path("status").asText().equals("WAITING"))
                    .sorted(Comparator.comparingLong(a -> a.path("timestamp").asLong())).forEach(actions::add);
        } else if (store.get(path + "/" + p[4]) != null) {
            actions.add(store.get(path + "/" + p[4]));
        } else if (p.length == 5) {
            error(ex, 404, "No action " + p[4]);
            return;
        }
        List<String> performed = new ArrayList<>();
        for (JsonNode action : actions) {
            String type = action.path("type").asText();
            String kind = type.contains("Adorner") ? "adorners" : "aggregators";
            JsonNode augmenter = action.path(kind.equals("adorners") ? "adorner" : "aggregator");
            Boolean enable = switches.get(action.path("id").asText());
            JsonNode stored = store.get("augmenters/" + kind + "/" + p[3] + "/" + augmenter.path("id").asText());
            if (enable != null && stored != null) {
                ((ObjectNode) stored).put("enabled", enable);
            } else if (enable == null && type.startsWith("Save")) {
                putAugmenter("augmenters/" + kind + "/" + p[3], augmenter.path("id").asText(UUID.randomUUID().toString()), augmenter);
            } else if (type.startsWith("Delete")) {
                for (String id : ids("augmenters/" + kind + "/" + p[3])) {
                    if (store.get("augmenters/" + kind + "/" + p[3] + "/" + id).get("body").equals(augmenter)) {
                        store.remove("augmenters/" + kind + "/" + p[3] + "/" + id);
                    }
                }
            }
            ((ObjectNode) action).put("status", "FINISHED");
            performed.add(action.path("id").asText());
        }
        ex.json(200, performed);
    }
}

package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in plumbing, not product code: the generic JSON document store of the stand-ins, keyed by
 * REST path ("users/1b4e...", "accounts/settings/map/{id}/{mapId}").
 */
public class JsonStore {

    private static final Pattern ID = Pattern.compile("[0-9a-fA-F-]{36}|[0-9]+");

    private final ConcurrentSkipListMap<String, JsonNode> documents = new ConcurrentSkipListMap<>();

    public JsonNode get(String path) {
        return documents.get(path);
    }

    public JsonNode put(String path, JsonNode document) {
        documents.put(path, document);
        return document;
    }

    /** The documents whose path is the given path plus one more segment, in path order. */
    public List<JsonNode> children(String path) {
        String prefix = path + "/";
        List<JsonNode> children = new ArrayList<>();
        for (Map.Entry<String, JsonNode> entry : documents.tailMap(prefix).entrySet()) {
            if (!entry.getKey().startsWith(prefix)) {
                break;
            }
            if (entry.getKey().indexOf('/', prefix.length()) < 0) {
                children.add(entry.getValue());
            }
        }
        return children;
    }

    /** Removes the document at the path and everything below it; false when there was none. */
    public boolean remove(String path) {
        boolean removed = documents.remove(path) != null;
        String prefix = path + "/";
        while (true) {
            String key = documents.ceilingKey(prefix);
            if (key == null || !key.startsWith(prefix)) {
                return removed;
            }
            documents.remove(key);
            removed = true;
        }
    }

    /**
     * Adds an object to a collection under the id field's value, which is assigned a UUID when
     * the object has none.
     */
    public JsonNode create(String collection, ObjectNode document, String idField) {
        if (!document.hasNonNull(idField)) {
            document.put(idField, UUID.randomUUID().toString());
        }
        return put(collection + "/" + document.get(idField).asText(), document);
    }

    /** Whether a path segment is an id (a UUID or a number) rather than a collection name. */
    public static boolean isId(String segment) {
        return ID.matcher(segment).matches();
    }
}

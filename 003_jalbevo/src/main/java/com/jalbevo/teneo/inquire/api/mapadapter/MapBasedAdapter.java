/*
 * Base class for map-backed candidates that resolves keys against the wrapped map. A lookup first
 * tries the key verbatim. If that finds nothing and the key contains dots, it walks the key as a
 * path through nested maps and lists, unwrapping single-element iterables along the way. Keys that
 * match the array-typed pattern have their values wrapped in lists, so callers get list shapes
 * consistently. hasValue follows dotted paths in a similar way, but treats empty lists and maps as
 * absent and succeeds as soon as any nested element holds the value. Subclasses supply getId.
 */
package com.jalbevo.teneo.inquire.api.mapadapter;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public abstract class MapBasedAdapter implements Candidate {

    private static final long serialVersionUID = 1L;

    /**
     * Must match the whole key. Examples of keys that match: "a:x", "fv:a:x",
     * "transactions.events.annotation.variables.a:x", "word-indices", "annotation.word-indices",
     * and "foo.a.a:bar".
     */
    private static final Pattern ARRAY_TYPED_FIELD_PATTERN = Pattern.compile(
            "(transactions\\.events\\.)?((annotation\\.variables\\.|fv:|sv:)?a:(.+)|(annotation\\.)?word-indices)|((.+\\.)?a\\.a:.+)");

    /**
     * Holds the caller's map reference without copying it, and subclasses read it directly.
     */
    protected Map<String, Object> map;

    protected MapBasedAdapter(Map<String, Object> map) {
        this.map = map;
    }

    @Override
    public Map<String, Object> getMap() {
        return map;
    }

    /**
     * Leaves map null, so any lookup made before map is assigned throws NullPointerException at
     * map.get.
     */
    public MapBasedAdapter() {
    }

    @Override
    public <T> T getValue(String key) {
        return getValue(key, map);
    }

    @Override
    public <T> T getValue(String key, T defaultValue) {
        // A stored null and a missing key are treated the same way: both yield defaultValue.
        T value = getValue(key, map);
        if (value == null) {
            value = defaultValue;
        }
        return value;
    }

    @Override
    public boolean hasValue(String key) {
        boolean result = false;
        // "id" is checked through getId so that subclasses which compute their id count. An empty
        // id string counts as absent.
        switch (key) {
            case "id": {
                String id = getId();
                result = id != null && !id.isEmpty();
                break;
            }
            default: {
                result = hasValue(key, map);
                break;
            }
        }
        return result;
    }

    protected static <T> T getValue(String key, Map<String, Object> map) {
        Object value = map.get(key);

        // A direct hit on an array-typed key is wrapped in a one-element list whatever its type. A
        // stored "v" becomes ["v"], and a stored list [1,2] becomes [[1,2]].
        if (value != null && isArrayTypedField(key)) {
            // if this is an attribute that has an array format types for its structure
            // then make it possible to return a list even if the value corresponds to
            // a single entry in the array
            value = Arrays.asList(value);
        }

        // Path walking runs only when the direct lookup returned null. For example, {x:{y:5}} with
        // key "x.y" resolves to 5.
        if (value == null && key.contains(".")) {
            // this may a search that is not returning a value because it is supposed to be
            // navigating a path
            // possibly match the first level then check
            Iterator<String> i = Splitter.on('.').omitEmptyStrings().split(key).iterator();
            value = map.get(i.next());

            // Stops early once any step resolves to null, and null is what gets returned.
            while (i.hasNext() && value != null) {
                final String subKey = i.next();
                if (value instanceof Map) {
                    value = ((Map<?, ?>) value).get(subKey);

                    // A step through a map applies the depth-2 shaping for array-typed sub-keys.
                    value = verifyValueInArrayTypeFormat(value, subKey, 2);

                } else if (value instanceof List) {
                    // A step through a list maps each element by subKey and keeps results in
                    // element order. Non-empty maps are replaced by their subKey value, while
                    // empty maps and non-map elements pass through unchanged.
                    List<?> values = (List<?>) value;
                    List<Object> matchingValues = new ArrayList<>(values.size());

                    for (Object v : values) {
                        if (v instanceof Map) {
                            if (((Map<?, ?>) v).size() > 0) {
                                v = ((Map<?, ?>) v).get(subKey);
                            }
                        }

                        // An element that resolved to a single-item iterable is unwrapped to that
                        // item, which keeps nested lists from piling up.
                        if (v != null && Iterable.class.isAssignableFrom(v.getClass())
                                && Iterables.size((Iterable<?>) v) == 1) {
                            v = ((Iterable<?>) v).iterator().next();
                        }

                        matchingValues.add(verifyValueInArrayTypeFormat(v, subKey, 1));
                    }

                    // A single result is collapsed unless the sub-key is array-typed. For example,
                    // [{b:1}] with "b" gives 1, and [{b:1},{b:2}] gives [1,2].
                    if (matchingValues.size() == 1 && !isArrayTypedField(subKey)) {
                        value = matchingValues.get(0);
                    } else {
                        value = matchingValues;
                    }
                } else {
                    // tried to go deeper but there aren't any deeper values
                    // just stop here and set the value to null
                    value = null;
                }
            }
        }

        // The cast is unchecked, so a caller expecting the wrong T gets a ClassCastException at
        // its own assignment.
        return (T) value;
    }

    public static boolean isArrayTypedField(String key) {
        return ARRAY_TYPED_FIELD_PATTERN.matcher(key).matches();
    }

    /**
     * Applies only to non-null values whose sub-key is array-typed. With depth 2, a scalar "v"
     * becomes [["v"]] and an iterable L becomes [L]. With depth 1, "v" becomes ["v"] and an
     * iterable is left unchanged. Any other depth passes the value through.
     */
    public static Object verifyValueInArrayTypeFormat(final Object value, String subKey, int depth) {
        Object result = value;
        if (result != null) {

            if (isArrayTypedField(subKey)) {
                switch (depth) {
                case 2:
                    if (Iterable.class.isAssignableFrom(result.getClass())) {
                        result = Arrays.asList(result);
                    } else {
                        result = Arrays.asList(Arrays.asList(result));
                    }
                    break;
                case 1:
                    if (!Iterable.class.isAssignableFrom(result.getClass())) {
                        result = Arrays.asList(result);
                    }
                    break;
                }
            }
        }

        return result;
    }

    protected static boolean hasValue(String key, Map<String, Object> map) {
        Object value = map.get(key);
        // Empty lists and empty maps count as absent, just as null does.
        value = value instanceof List && ((List<?>) value).isEmpty() ? null : value;
        value = value instanceof Map && ((Map<?, ?>) value).isEmpty() ? null : value;

        boolean result = value != null;
        // An empty map has nothing to find, so the result is false.
        if (map != null && !map.isEmpty()) {
            if (!result && key.contains(".")) {

                // Uses String.split, which keeps empty interior segments, unlike the Splitter used
                // in getValue.
                String[] subAttributes = key.split("\\.");

                Object nestedObjects = map.get(subAttributes[0]);

                // If the first segment holds a list, the method succeeds as soon as any map
                // element contains the rest of the path. For example, "events.x" with events [{},
                // {x:1}] is true.
                if (nestedObjects instanceof List<?>) {

                    if (nestedObjects == null || ((List<?>) nestedObjects).isEmpty()) {
                        return false;
                    }

                    for (Object nestedObject : (List<?>) nestedObjects) {
                        if (nestedObject instanceof Map<?, ?>) {
                            // Rejoins the remaining segments, so "a.b.c" recurses into the nested
                            // map with "b.c".
                            result = hasValue(Arrays.stream(Arrays.copyOfRange(subAttributes, 1, subAttributes.length))
                                    .map(String::toString).collect(Collectors.joining(".")),
                                    (Map<String, Object>) nestedObject);
                            if (result) {
                                return result;
                            }
                        }
                    }
                } else if (nestedObjects instanceof Map) {
                    // Handles a single nested map the same way. A first segment holding anything
                    // other than a list or map leaves the result false.
                    result = hasValue(Arrays.stream(Arrays.copyOfRange(subAttributes, 1, subAttributes.length))
                            .map(String::toString).collect(Collectors.joining(".")),
                            (Map<String, Object>) nestedObjects);
                    if (result) {
                        return result;
                    }
                }
            }
        } else {
            return false;
        }

        return result;
    }
}

package com.jalbevo.teneo.inquire.api.shared;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Represents an object or value, or multiple objects or values (in case of collections) aggregated with a timestamp.
 * The timestamp may be null.
 * 
 *
 */
public class BoundValue implements Comparable<BoundValue>, Serializable {

    /**
     * Reversed natural order, so compareTo ranks later timestamps first.
     */
    private static final Ordering<Long> ordering = Ordering.<Long>natural().reverse();
    private final Long timestamp;

    private final Object value;


    public BoundValue(Long timestamp, Object value) {
        this.timestamp = timestamp;
        this.value = value; 
    }

    public boolean isType(Class type) {
        return value != null && type.isAssignableFrom(value.getClass());
    }

    public boolean isNullValue() {
        return value == null;
    }

    public boolean isIterable() {
        return !isNullValue() && isType(Iterable.class);
    }

    /**
     * Unchecked cast; a wrong V fails with ClassCastException at the caller's assignment, not
     * here.
     */
    public <V> V getValue() {
        return (V) value;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public DateTime getTimestampAsDateTime() {
        return new DateTime(timestamp, DateTimeZone.UTC);
    }

    public boolean isNullTimestamp() {
        return timestamp == null;
    }

    @Override
    public int compareTo(BoundValue o) {
        // A null timestamp ranks before every non-null one, e.g. timestamps [5, null, 9] sort to
        // [null, 9, 5]. The value is never compared.
        int c;

        // descending by timestamp order - so later timestamps ranked before sooner ones
        if (timestamp != null && o.timestamp != null) {
            c = ordering.compare(timestamp, o.timestamp);
        } else if (timestamp == null && o.timestamp != null) {
            c = -1;
        } else if (o.timestamp == null && timestamp != null) {
            c = 1;
        } else {
            c = 0;
        }

        return c;
    }

    @Override
    public int hashCode() {
        // Uses the value only, matching equals.
        int hash = 7;
        hash = 53 * hash + Objects.hashCode(this.value);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final BoundValue other = (BoundValue) obj;
        // The timestamp is ignored, so a HashSet keeps just one of two entries that differ only by
        // timestamp.
        if (!Objects.equals(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Returns null, not the text "null", when there is no value.
        if (!this.isNullValue()) {
            return this.value.toString();
        } else {
            return null;
        }
    }

    public Map<String, Object> toMap() {
        return toMap(getTimestamp(), getValue());
    }

    public static Map<String, Object> toMap(Long timestamp, Object value) {
        final Map<String, Object> m;

        // use immutable map in case timestamp and value are not null; otherwise we can't use immutable maps
        if (timestamp != null && value != null) {
            // Guava's ImmutableMap rejects null keys and values, which is why nulls need the
            // mutable branch.
            m = ImmutableMap.of("ts", timestamp, "v", value);
        } else {
            // "set" capacity of 2 and load factor of 1.0 results in capacity of 2
            // LinkedHashMap is used to preserve the entry order
            m = new LinkedHashMap<>(2, 1.0f);

            m.put("ts", timestamp);
            m.put("v", value);
        }

        return m;
    }

    // assumed the map has keys "ts" and "v"
    public static BoundValue fromMap(Map<String, Object> map) {
        // "ts" must hold a Long or null, or the cast throws ClassCastException. A missing key
        // reads as null.
        return new BoundValue((Long) map.get("ts"), map.get("v"));
    }

    public static BoundValue nullValue() {
        return new BoundValue(null, null);
    }

    /**
     * Wraps a plain value with a null timestamp.
     */
    public static Function<Object, BoundValue> objectToBoundValue = o -> new BoundValue(null, o);

}

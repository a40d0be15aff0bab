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
 * This class is used to represent an object with an optional associated timestamp. An object
 * and a timestamps are defined as nullable. However, if the timestamp is null, it is interpreted
 * that the value holds for any value of timestamp.
 *
 * This class is serializable through java serialization and can be converted to a map for
 * json serialization. It is always comparable against itself, being null timestamps always
 * inferior to any non null timestamps.
 */
public class BoundValue implements Comparable<BoundValue>, Serializable {

    /**
     * Reversed natural order puts larger, later timestamps first.
     */
    private final static Ordering<Long> ordering = Ordering.natural().reverse();

    private final Long timestamp;
    private final Object value;

    /**
     * Creates an instance with the given timestamp and value.
     *
     * @param timestamp a timestamp. If this is null, the it is interpreted to hold for any timestamp.
     * @param value     the value.
     */
    public BoundValue(Long timestamp, Object value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    /**
     * Checks if the value inside this object (if not null) is of the given type
     *
     * @param type class to check
     * @return true if the class is of the given type
     */
    public boolean isType(Class type) {
        // Always false for a null value, whatever the type. A subclass or an implementing class
        // also counts as a match.
        return value != null && (type.isAssignableFrom(value.getClass()));
    }

    /**
     * Checks if the value is null.
     *
     * @return true if the value is null
     */
    public boolean isNullValue() {
        return value == null;
    }

    /**
     * Checks if the value is an Iterable (and of course, not null).
     *
     * @return true if the value is iterable
     */
    public boolean isIterable() {
        return !isNullValue() && isType(Iterable.class);
    }

    /**
     * Returns the value.
     *
     * @param <V> the type expected (for casting)
     * @return the value
     */
    public <V> V getValue() {
        // Unchecked cast. A wrong V fails with ClassCastException at the caller's assignment, not
        // here.
        return (V) value;
    }

    /**
     * Returns the timestamp.
     *
     * @return the timestamp
     */
    public Long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the timestamp as joda DateTime in UTC. Note this works only if the timestamp is set.
     *
     * @return the timestamp as a date time
     */
    public DateTime getTimestampAsDateTime() {
        return new DateTime(timestamp, DateTimeZone.UTC);
    }

    /**
     * Checks if the timestamp is null.
     *
     * @return true if the timestamp is null
     */
    public boolean isNullTimestamp() {
        return timestamp == null;
    }

    /**
     * Compares bound values by timestamp only, in descending order of timestamp. Null timestamps
     * are ordered before any non null timestamp.
     *
     * @param o the other value to compare
     * @return 0 if the timestamps are equals, a positive number if this value is ordered after the passed argument, and negative otherwise.
     */
    @Override
    public int compareTo(BoundValue o) {
        int c;
        if (timestamp != null && o.timestamp != null) {
            // Both timestamps are set, so the later one sorts first. For example, comparing 5000
            // with 3000 gives a negative result.
            c = ordering.compare(timestamp, o.timestamp);
        } else if (timestamp == null && o.timestamp != null) {
            // A null timestamp sorts before any set timestamp. Two nulls compare equal.
            c = -1;
        } else if (timestamp != null) {
            c = 1;
        } else {
            c = 0;
        }

        return c;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Only the value is hashed, which matches equals ignoring the timestamp. compareTo uses
        // only the timestamp, so ordering is inconsistent with equals. Equal timestamps with
        // different values collapse in a sorted set or map.
        hash = 53 * hash + Objects.hashCode(this.value);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so a SelectionBoundValue never equals a plain
        // BoundValue holding the same value.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final BoundValue other = (BoundValue) obj;
        if (!Objects.equals(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        if (!isNullValue()) {
            return value.toString();
        } else {
            // Returns null, not the string "null", when no value is held.
            return null;
        }
    }

    /**
     * Converts the object into a map from key
     * to value. This map is serializable in JSON.
     *
     * @return the map representing the bound value
     */
    public Map<String, Object> toMap() {
        return toMap(getTimestamp(), getValue());
    }

    /**
     * Converts a timestamp and a value into a map from key to value.
     *
     * @param timestamp a timestamp or null
     * @param value     the value
     * @return the map representing the timestamp and value
     */
    public static Map<String, Object> toMap(Long timestamp, Object value) {
        final Map<String, Object> map;
        if (timestamp != null && value != null) {
            // ImmutableMap is used only when neither entry is null. Both branches keep "ts" before
            // "v".
            map = ImmutableMap.of("ts", timestamp, "v", value);
        } else {
            // ImmutableMap does not accept null values
            map = new LinkedHashMap<>(2, 1);
            map.put("ts", timestamp);
            map.put("v", value);
        }

        return map;
    }

    /**
     * Converts a map into a bound value.
     *
     * @param map the map
     * @return the bound value
     */
    public static BoundValue fromMap(Map<String, Object> map) {
        // "ts" must be a Long or absent. Any other numeric type stored there throws
        // ClassCastException. Missing keys become null fields.
        return new BoundValue((Long) map.get("ts"), map.get("v"));
    }

    /**
     * Creates a null value.
     *
     * @return a null bound value
     */
    public static BoundValue nullValue() {
        return new BoundValue(null, null);
    }

    /**
     * Function to convert an object into a bound value without timestamp.
     */
    public static Function<Object, BoundValue> objectToBoundValue = o -> new BoundValue(null, o);
}

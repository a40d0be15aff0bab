package com.jalbevo.teneo.inquire.api.shared;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.io.Serializable;

/**
 * This class is used to represent a method to use to aggregate the results
 * of some action. This class abstracts the concept of array aggregation,
 * although, it is created explicitly to allow for multiple sorting and key as well.
 */
public class AggregationMethod implements Serializable {
    /**
     * Enum to represent the method to use.
     */
    public enum Method {
        APPEND,
        REPLACE,
        UPSERT
    }

    /**
     * The method to use when aggregating.
     */
    private Method method;
    /**
     * The order keys to use when sorting the aggregated records. The first
     * sorting will have a higher priority than the next ones.
     */
    private Iterable<OrderKey> orderKeys;

    /**
     * Only when using the UPSERT method, this will hold the list of keys
     * to use to determine the existing value in the aggregation and replace
     * the value.
     */
    private Iterable<String> keys;

    /**
     * Empty constructor for serialization.
     */
    public AggregationMethod() {
    }

    /**
     * Create a method without any order.
     *
     * @param method the method
     */
    public AggregationMethod(Method method) {
        this.method = method;
        // An empty list rather than null, so getOrderKeys() can be iterated without a null check.
        // Upsert keys stay null because they apply only to UPSERT.
        this.orderKeys = ImmutableList.<OrderKey>of();
        this.keys = null;
    }

    /**
     * Create a method with the given order keys.
     *
     * @param method    the method
     * @param orderKeys the order keys to use to sort the results
     */
    public AggregationMethod(Method method, Iterable<OrderKey> orderKeys) {
        this.method = method;
        // Both iterables are kept by reference. A null orderKeys is accepted here and returned
        // as-is by getOrderKeys().
        this.orderKeys = orderKeys;
        this.keys = null;
    }

    /**
     * Create a method with the given order keys and upsert keys.
     *
     * @param method    the method
     * @param orderKeys the order keys to use to sort the results
     * @param keys      the upsert keys
     */
    public AggregationMethod(Method method, Iterable<OrderKey> orderKeys, Iterable<String> keys) {
        this.method = method;
        this.orderKeys = orderKeys;
        this.keys = keys;
    }

    /**
     * Returns the method to use.
     *
     * @return the method
     */
    public Method getMethod() {
        return method;
    }

    /**
     * Returns the order keys to use when sorting results.
     *
     * @return the order keys
     */
    public Iterable<OrderKey> getOrderKeys() {
        return orderKeys;
    }

    /**
     * Returns the upsert keys.
     *
     * @return the upsert keys
     */
    public Iterable<String> getKeys() {
        return keys;
    }

    /////////////////////////////////////////////////////////////////////////
    // STATIC HELPERS
    /////////////////////////////////////////////////////////////////////////

    private static AggregationMethod APPEND = new AggregationMethod(Method.APPEND, ImmutableList.<OrderKey>of());
    private static AggregationMethod REPLACE = new AggregationMethod(Method.REPLACE, ImmutableList.<OrderKey>of());

    /**
     * Creates the append aggregation method.
     *
     * @return the append method
     */
    public static AggregationMethod append(OrderKey... orderKeys) {
        // With no keys, the shared APPEND instance is returned. Otherwise the varargs array is
        // copied into an immutable list, so later writes to the array do not reach the method.
        return orderKeys.length == 0 ? APPEND : append(ImmutableList.copyOf(orderKeys));
    }

    /**
     * Creates the append aggregation method.
     *
     * @param orderKeys the order keys
     * @return the append method
     */
    public static AggregationMethod append(Iterable<OrderKey> orderKeys) {
        // An empty iterable yields the shared APPEND instance. A non-empty one is stored as given,
        // not copied, so later changes by the caller show through getOrderKeys().
        return Iterables.isEmpty(orderKeys) ? APPEND : new AggregationMethod(Method.APPEND, orderKeys);
    }

    /**
     * Creates the replace aggregation method.
     *
     * @return the replace method
     */
    public static AggregationMethod replace(OrderKey... orderKeys) {
        return orderKeys.length == 0 ? REPLACE : replace(ImmutableList.copyOf(orderKeys));
    }

    /**
     * Creates the replace aggregation method.
     *
     * @param orderKeys the order keys
     * @return the replace method
     */
    public static AggregationMethod replace(Iterable<OrderKey> orderKeys) {
        return Iterables.isEmpty(orderKeys) ? REPLACE : new AggregationMethod(Method.REPLACE, orderKeys);
    }

    /**
     * Creates the upsert aggregation method.
     *
     * @param orderKeys the order keys
     * @param keys      the keys to use to find the replaced value
     * @return the upsert method
     */
    public static AggregationMethod upsert(Iterable<OrderKey> orderKeys, Iterable<String> keys) {
        // Unlike append and replace, there is no shared instance and no empty check here. A new
        // object is built on every call, and neither argument is validated or copied.
        return new AggregationMethod(Method.UPSERT, orderKeys, keys);
    }

    /**
     * This class represents a sort criteria.
     */
    public static class OrderKey implements Serializable {
        /**
         * Used to represent the ordering.
         */
        public enum Direction {
            ASCENDING,
            DESCENDING
        }

        private final String key;
        private final Direction direction;

        /**
         * Creates an empty instance for serialization purposes.
         */
        public OrderKey() {
            // Leaves both key and direction null. Only deserialization is expected to fill them.
            this(null, null);
        }

        /**
         * Creates an instance of an order key.
         *
         * @param key       they key to sort by
         * @param direction the direction to use
         */
        public OrderKey(String key, Direction direction) {
            this.key = key;
            this.direction = direction;
        }

        /**
         * Returns the key to use.
         *
         * @return the key
         */
        public String getKey() {
            return key;
        }

        /**
         * Returns the direction to use.
         *
         * @return the direction
         */
        public Direction getDirection() {
            return direction;
        }
    }
}

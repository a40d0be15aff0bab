package com.jalbevo.teneo.inquire.api.shared;

/**
 * This class represents a bound value, but specially meant for selection
 * purposes.
 */
public class SelectionBoundValue extends BoundValue {
    /**
     * Equality and hashing are inherited and look only at the value. Two instances differing only
     * in this flag are equal and hash alike.
     */
    private final boolean excludeNull;

    /**
     * Creates an instance of a selection bound value.
     *
     * @param timestamp   the timestamp, can be null
     * @param value       the field value. Can be null
     * @param excludeNull flag indicating whether the value is null when the field is considered not relevant or present, or when the field value is null. <strong>Both are mutually exclusive.</strong> This is used when grouping,
     *                    to avoid considering case when values are absent because of the field not defined on any of grouped sessions.
     */
    public SelectionBoundValue(Long timestamp, Object value, boolean excludeNull) {
        super(timestamp, value);
        // The flag is stored whether or not the value is null.
        this.excludeNull = excludeNull;
    }

    /**
     * Returns whether or not to exclude the value in the grouping.
     *
     * @return true is the value has to be excluded in the grouping
     */
    public boolean isExcludeNull() {
        return excludeNull;
    }
}

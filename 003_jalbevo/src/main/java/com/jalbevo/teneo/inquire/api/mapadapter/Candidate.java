/*
 * Read-only view of a record backed by a string-keyed map. It exposes an id, a timestamp, typed
 * lookups with or without a default, and a presence test, and it extends Serializable.
 */
package com.jalbevo.teneo.inquire.api.mapadapter;

import java.io.Serializable;
import java.util.Map;

public interface Candidate extends Serializable
{
    String getId();

    Long getTimestamp();

    Map<String, Object> getMap();

    <T> T getValue(String key);

    <T> T getValue(String key, T defaultValue);

    boolean hasValue(String key);
}

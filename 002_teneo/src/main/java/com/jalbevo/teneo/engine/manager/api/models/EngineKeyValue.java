package com.jalbevo.teneo.engine.manager.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One key and its value, as a session's or a path element's variables and metadata list them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EngineKeyValue {

    private String key;

    private String value;

    public EngineKeyValue() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

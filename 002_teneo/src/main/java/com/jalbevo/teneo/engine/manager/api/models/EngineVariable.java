package com.jalbevo.teneo.engine.manager.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A variable by name and value, as an answer's session and view variables and an active flow's
 * script bindings list them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EngineVariable {

    private String name;

    private String value;

    public EngineVariable() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

package com.jalbevo.teneo.studio.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A language object's variable: a name and its value, kept as a string like a GlobalVariable's.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Variable {

    private String name;
    private String value;

    public Variable() {
    }

    public Variable(String name, String value) {
        this.name = name;
        this.value = value;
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

/*
 * Pairs a setting name with its value; with no setters, both are set only by the two-argument
 * constructor and stay null after the no-arg one.
 */
package com.jalbevo.teneo.manager.api.models;

import java.io.Serializable;

/**
 * A named setting value.
 */
public class Setting implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String value;

    public Setting() {
    }

    public Setting(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

}

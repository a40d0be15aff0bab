/*
 * Jackson model of one integration method. Its id comes from Identifiable, and its name and script
 * are filled through setters or the full constructor. Unknown JSON properties are ignored.
 */
package com.jalbevo.teneo.studio.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.UUID;

/**
 * One named script of an integration, as a ScriptedContextValue is one of a scripted context.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IntegrationMethod extends Identifiable {

    private String name;
    private String script;

    public IntegrationMethod() {
    }

    public IntegrationMethod(UUID id, String name, String script) {
        // Identifiable has no setter for the id, so in code this constructor is the way to set it.
        super(id);
        this.name = name;
        this.script = script;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScript() {
        return script;
    }

    public void setScript(String script) {
        this.script = script;
    }
}

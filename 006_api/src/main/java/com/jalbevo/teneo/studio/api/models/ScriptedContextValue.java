/*
 * Read-only named script with its own id, the element type of a ScriptedContext's values list; it
 * has no setters.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.UUID;

public class ScriptedContextValue {

    private UUID id;
    private String name;
    private String script;

    public ScriptedContextValue() {
    }

    public ScriptedContextValue(UUID id, String name, String script) {
        this.id = id;
        this.name = name;
        this.script = script;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScript() {
        return script;
    }

}

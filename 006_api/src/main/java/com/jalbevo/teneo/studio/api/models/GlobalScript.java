/*
 * Adds script text and a GlobalScriptEvent to a Branchable item and passes the base fields up
 * unchanged. Both added fields are mutable through setters, and neither is checked.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.GlobalScriptEvent;

import java.util.UUID;

public class GlobalScript extends Branchable {

    private String text;

    /**
     * The event is null after the no-argument constructor, and the text is kept as an
     * uninterpreted string, so readers must allow for either being missing.
     */
    private GlobalScriptEvent event;

    public GlobalScript() {
    }

    public GlobalScript(UUID id, UUID solutionId, String name, String description, String text, GlobalScriptEvent event, boolean local, boolean useMaster, boolean propagateToLocal, VersionInfo versionInfo) {
        super(id, solutionId, name, description, local, useMaster, propagateToLocal, versionInfo);
        this.text = text;
        this.event = event;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public GlobalScriptEvent getEvent() {
        return event;
    }

    public void setEvent(GlobalScriptEvent event) {
        this.event = event;
    }
}

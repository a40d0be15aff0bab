/*
 * Extends the base path element with one list of changed session variables, set by the constructor
 * or the setter and returned as stored.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public abstract class AbstractPathElementWithSessionScripting extends AbstractPathElement {

    private List<EngineKeyValue> changedSessionVariables;

    /**
     * The no-arg form leaves the list null, so callers of getChangedSessionVariables must handle
     * null.
     */
    AbstractPathElementWithSessionScripting() {
    }

    protected AbstractPathElementWithSessionScripting(String name, List<EngineKeyValue> changedSessionVariables, String description) {
        super(name, description);
        this.changedSessionVariables = changedSessionVariables;
    }

    public List<EngineKeyValue> getChangedSessionVariables() {
        return changedSessionVariables;
    }

    public void setChangedSessionVariables(List<EngineKeyValue> variables) {
        changedSessionVariables = variables;
    }
}

/*
 * Adds a list of changed flow variables to the session-scripting base, so subclasses carry both
 * changed session and changed flow variables.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public abstract class AbstractPathElementWithScripting extends AbstractPathElementWithSessionScripting {

    private List<EngineKeyValue> changedFlowVariables;

    AbstractPathElementWithScripting() {
    }

    /**
     * Name, session variables and description go to the superclass, and only the flow list is kept
     * here, stored as given.
     */
    protected AbstractPathElementWithScripting(String name, List<EngineKeyValue> changedSessionVariables, List<EngineKeyValue> changedFlowVariables, String description) {
        super(name, changedSessionVariables, description);
        this.changedFlowVariables = changedFlowVariables;
    }

    public List<EngineKeyValue> getChangedFlowVariables() {
        return changedFlowVariables;
    }

    public void setChangedFlowVariables(List<EngineKeyValue> variables) {
        changedFlowVariables = variables;
    }
}

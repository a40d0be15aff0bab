/*
 * Adds lists of changed session variables and changed flow variables, as key-value pairs, to a
 * flow path element. Both fields are protected, so subclasses may read or replace them directly as
 * well as through the getters and setters.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public abstract class AbstractFlowPathElementWithScripting extends AbstractFlowPathElement {

    protected List<EngineKeyValue> changedSessionVariables;

    protected List<EngineKeyValue> changedFlowVariables;

    AbstractFlowPathElementWithScripting() {
    }

    /**
     * Package-private; both variable lists are stored as given, and the other eight values go to
     * the flow base.
     */
    AbstractFlowPathElementWithScripting(String flowName, String flowId, String flowInstanceId, String flowFolder, List<EngineKeyValue> metadata, String vertexId, String vertexName, List<EngineKeyValue> changedSessionVariables, List<EngineKeyValue> changedFlowVariables, String description) {
        super(flowName, flowId, flowInstanceId, flowFolder, metadata, vertexId, vertexName, description);
        this.changedSessionVariables = changedSessionVariables;
        this.changedFlowVariables = changedFlowVariables;
    }

    public List<EngineKeyValue> getChangedSessionVariables() {
        return changedSessionVariables;
    }

    public void setChangedSessionVariables(List<EngineKeyValue> variables) {
        changedSessionVariables = variables;
    }

    public List<EngineKeyValue> getChangedFlowVariables() {
        return changedFlowVariables;
    }

    public void setChangedFlowVariables(List<EngineKeyValue> variables) {
        changedFlowVariables = variables;
    }
}

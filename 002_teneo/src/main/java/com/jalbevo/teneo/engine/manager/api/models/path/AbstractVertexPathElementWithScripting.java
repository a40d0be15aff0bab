/*
 * Adds changed session and changed flow variable lists to a vertex path element. Unlike the
 * flow-element variant, both fields are private, so subclasses must go through the getters and
 * setters.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public abstract class AbstractVertexPathElementWithScripting extends AbstractVertexPathElement {

    private List<EngineKeyValue> changedSessionVariables;

    private List<EngineKeyValue> changedFlowVariables;

    /**
     * Package-private; both lists and the inherited fields stay null.
     */
    AbstractVertexPathElementWithScripting() {
    }

    /**
     * Name, vertex id, metadata and description go to the vertex base, and both variable lists are
     * stored as given.
     */
    AbstractVertexPathElementWithScripting(String name, String vertexId, List<EngineKeyValue> metadata, List<EngineKeyValue> changedSessionVariables, List<EngineKeyValue> changedFlowVariables, String description) {
        super(name, vertexId, metadata, description);
        this.changedSessionVariables = changedSessionVariables;
        this.changedFlowVariables = changedFlowVariables;
    }

    public List<EngineKeyValue> getChangedSessionVariables() {
        return changedSessionVariables;
    }

    public void setChangedSessionVariables(List<EngineKeyValue> changedSessionVariables) {
        this.changedSessionVariables = changedSessionVariables;
    }

    public List<EngineKeyValue> getChangedFlowVariables() {
        return changedFlowVariables;
    }

    public void setChangedFlowVariables(List<EngineKeyValue> changedFlowVariables) {
        this.changedFlowVariables = changedFlowVariables;
    }
}

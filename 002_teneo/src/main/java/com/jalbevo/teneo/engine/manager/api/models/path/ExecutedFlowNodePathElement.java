/*
 * Vertex path element with scripting that records a target flow id, a target flow name and a flow
 * node type as strings. The vertex id, metadata, variable lists, name and description go to
 * AbstractVertexPathElementWithScripting.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class ExecutedFlowNodePathElement extends AbstractVertexPathElementWithScripting {

    private String targetFlowId;

    private String targetFlowName;

    private String flowNodeType;

    /**
     * Package-private, so only code in this package can create an empty instance; the public
     * constructor sets every field.
     */
    ExecutedFlowNodePathElement() {
    }

    /**
     * The three values before description are kept here; the first five go to the superclass
     * together with description.
     */
    public ExecutedFlowNodePathElement(String name, String vertexId, List<EngineKeyValue> metadata, List<EngineKeyValue> changedSessionVariables, List<EngineKeyValue> changedFlowVariables, String targetFlowId, String targetFlowName, String flowNodeType, String description) {
        super(name, vertexId, metadata, changedSessionVariables, changedFlowVariables, description);
        this.targetFlowId = targetFlowId;
        this.targetFlowName = targetFlowName;
        this.flowNodeType = flowNodeType;
    }

    public String getTargetFlowId() {
        return targetFlowId;
    }

    public void setTargetFlowId(String targetFlowId) {
        this.targetFlowId = targetFlowId;
    }

    public String getTargetFlowName() {
        return targetFlowName;
    }

    public void setTargetFlowName(String targetFlowName) {
        this.targetFlowName = targetFlowName;
    }

    public String getFlowNodeType() {
        return flowNodeType;
    }

    public void setFlowNodeType(String flowNodeType) {
        this.flowNodeType = flowNodeType;
    }
}

/*
 * Base for path elements that describe a flow: its name, id, instance id and folder, its metadata
 * pairs, and the id and name of one vertex. The full constructor passes flowName up as the
 * element's name, together with the description, and also keeps flowName in its own field. The
 * getters for id, instance id, folder, metadata and vertex fields are final, while getFlowName and
 * all setters can be overridden.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public abstract class AbstractFlowPathElement extends AbstractPathElement {

    private String flowName;

    private String flowId;

    private String flowInstanceId;

    private String flowFolder;

    private List<EngineKeyValue> metadata;

    private String vertexId;

    private String vertexName;

    /**
     * Package-private, so only classes in this package can use it; all fields here stay null.
     */
    AbstractFlowPathElement() {
    }

    public AbstractFlowPathElement(String flowName, String flowId, String flowInstanceId, String flowFolder, List<EngineKeyValue> metadata, String vertexId, String vertexName, String description) {
        // flowName goes to the superclass as its name and is also stored below, so setFlowName
        // later changes only the field in this class.
        super(flowName, description);
        this.flowName = flowName;
        this.flowId = flowId;
        this.flowInstanceId = flowInstanceId;
        this.flowFolder = flowFolder;
        this.metadata = metadata;
        this.vertexId = vertexId;
        this.vertexName = vertexName;
    }

    public final String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public final String getFlowInstanceId() {
        return flowInstanceId;
    }

    public void setFlowInstanceId(String flowInstanceId) {
        this.flowInstanceId = flowInstanceId;
    }

    public final String getFlowFolder() {
        return flowFolder;
    }

    public void setFlowFolder(String flowFolder) {
        this.flowFolder = flowFolder;
    }

    /**
     * Returns the stored list itself, so callers share it with this element.
     */
    public final List<EngineKeyValue> getMetadata() {
        return metadata;
    }

    public void setMetadata(List<EngineKeyValue> metadata) {
        this.metadata = metadata;
    }

    public final String getVertexId() {
        return vertexId;
    }

    public void setVertexId(String vertexId) {
        this.vertexId = vertexId;
    }

    public final String getVertexName() {
        return vertexName;
    }

    public void setVertexName(String vertexName) {
        this.vertexName = vertexName;
    }

}

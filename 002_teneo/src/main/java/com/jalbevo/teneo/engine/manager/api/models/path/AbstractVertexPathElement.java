/*
 * Base for path elements tied to one vertex, storing its id and a metadata list next to the name
 * and description passed to AbstractPathElement.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public abstract class AbstractVertexPathElement extends AbstractPathElement {

    private String vertexId;

    private List<EngineKeyValue> metadata;

    AbstractVertexPathElement() {
    }

    AbstractVertexPathElement(String name, String vertexId, List<EngineKeyValue> metadata, String description) {
        super(name, description);
        this.vertexId = vertexId;
        this.metadata = metadata;
    }

    public String getVertexId() {
        return vertexId;
    }

    public void setVertexId(String vertexId) {
        this.vertexId = vertexId;
    }

    /**
     * Both metadata accessors are final, so subclasses cannot change how metadata is stored or
     * returned.
     */
    public final List<EngineKeyValue> getMetadata() {
        return metadata;
    }

    public final void setMetadata(List<EngineKeyValue> metadata) {
        this.metadata = metadata;
    }
}

/*
 * Base for vertex path elements that also record a skip condition name and a skip target id. The
 * vertex id, metadata and changed session and flow variables are held by the vertex-scripting
 * base.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public abstract class AbstractSkippedVertexPathElement extends AbstractVertexPathElementWithScripting {

    private String skipConditionName;

    private String skipTargetId;

    /**
     * Package-private; both skip fields stay null.
     */
    AbstractSkippedVertexPathElement() {
    }

    /**
     * Every value except the two skip fields passes unchanged to
     * AbstractVertexPathElementWithScripting; the skip fields are stored as given, with no check
     * that either is non-null.
     */
    AbstractSkippedVertexPathElement(String name,
                                     String vertexId,
                                     List<EngineKeyValue> metadata,
                                     List<EngineKeyValue> changedSessionVariables,
                                     List<EngineKeyValue> changedFlowVariables,
                                     String skipConditionName,
                                     String skipTargetId, String description) {
        super(name, vertexId, metadata, changedSessionVariables, changedFlowVariables, description);
        this.skipConditionName = skipConditionName;
        this.skipTargetId = skipTargetId;
    }

    public String getSkipConditionName() {
        return skipConditionName;
    }

    public void setSkipConditionName(String skipConditionName) {
        this.skipConditionName = skipConditionName;
    }

    public String getSkipTargetId() {
        return skipTargetId;
    }

    public void setSkipTargetId(String skipTargetId) {
        this.skipTargetId = skipTargetId;
    }

}

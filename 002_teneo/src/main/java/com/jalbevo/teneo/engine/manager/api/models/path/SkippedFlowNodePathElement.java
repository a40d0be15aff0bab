package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

/**
 * Records a flow node that was skipped. Its vertex data and changed variables, plus the name of
 * the skip condition and the id of the skip target, all go to AbstractSkippedVertexPathElement.
 */
public class SkippedFlowNodePathElement extends AbstractSkippedVertexPathElement {

    SkippedFlowNodePathElement() {
    }

    public SkippedFlowNodePathElement(String name,
                                      String vertexId,
                                      List<EngineKeyValue> metadata,
                                      List<EngineKeyValue> changedSessionVariables,
                                      List<EngineKeyValue> changedFlowVariables,
                                      String skipConditionName,
                                      String skipTargetId,
                                      String description) {
        // The skip condition name and target id go before description, matching the order of this
        // constructor's own parameters.
        super(name, vertexId, metadata, changedSessionVariables, changedFlowVariables, skipConditionName, skipTargetId,
            description);
    }
}

/*
 * Records a flow-resume step in a path and adds no fields of its own. All flow, vertex, metadata,
 * variable and description data is forwarded to AbstractFlowPathElementWithScripting, so the class
 * mainly serves as a distinct type.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class ResumeFlowPathElement extends AbstractFlowPathElementWithScripting {

    ResumeFlowPathElement() {
    }

    public ResumeFlowPathElement(String flowName,
                                String flowId,
                                String flowInstanceId,
                                String flowFolder,
                                List<EngineKeyValue> metadata,
                                String vertexId,
                                String vertexName,
                                List<EngineKeyValue> changedSessionVariables,
                                List<EngineKeyValue> changedFlowVariables,
                                String description) {
        // The arguments are passed through in exactly the order the constructor receives them.
        super(flowName, flowId, flowInstanceId, flowFolder, metadata, vertexId, vertexName, changedSessionVariables,
            changedFlowVariables, description);
    }
}

/*
 * Concrete flow path element with scripting that adds no fields; its public constructor passes all
 * ten values straight through to AbstractFlowPathElementWithScripting.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class ContinueFlowPathElement extends AbstractFlowPathElementWithScripting {

    /**
     * The public no-arg constructor leaves every field null.
     */
    public ContinueFlowPathElement() {
    }

    public ContinueFlowPathElement(String flowName, String flowId, String flowInstanceId, String flowFolder, List<EngineKeyValue> metadata, String vertexId, String vertexName, List<EngineKeyValue> changedSessionVariables, List<EngineKeyValue> changedFlowVariables, String description) {
        super(flowName, flowId, flowInstanceId, flowFolder, metadata, vertexId, vertexName, changedSessionVariables, changedFlowVariables, description);
    }

}

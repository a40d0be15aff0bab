/*
 * Records a script-node vertex step. It only forwards name, vertex id, metadata, both
 * changed-variable lists and description to AbstractVertexPathElementWithScripting.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class ScriptNodePathElement extends AbstractVertexPathElementWithScripting {

    ScriptNodePathElement() {
    }

    public ScriptNodePathElement(String name,
                                 String vertexId,
                                 List<EngineKeyValue> metadata,
                                 List<EngineKeyValue> changedSessionVariables,
                                 List<EngineKeyValue> changedFlowVariables, String description) {
        super(name, vertexId, metadata, changedSessionVariables, changedFlowVariables, description);
    }
}

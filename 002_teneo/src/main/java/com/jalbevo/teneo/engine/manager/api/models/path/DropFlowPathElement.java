/*
 * Flow path element with scripting that adds aborted and stuck flags, set only by the constructor;
 * both read false after the no-arg constructor.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class DropFlowPathElement extends AbstractFlowPathElementWithScripting {

    private boolean aborted;

    private boolean stuck;

    public DropFlowPathElement() {
    }

    /**
     * The two flags come after vertexName in the argument list, between the flow fields and the
     * variable lists passed to the superclass.
     */
    public DropFlowPathElement(String flowName, String flowId, String flowInstanceId, String flowFolder, List<EngineKeyValue> metadata, String vertexId, String vertexName, boolean aborted, boolean stuck, List<EngineKeyValue> changedSessionVariables, List<EngineKeyValue> changedFlowVariables, String description) {
        super(flowName, flowId, flowInstanceId, flowFolder, metadata, vertexId, vertexName, changedSessionVariables, changedFlowVariables, description);
        this.aborted = aborted;
        this.stuck = stuck;
    }

    public boolean isStuck() {
        return stuck;
    }

    public boolean isAborted() {
        return aborted;
    }
}

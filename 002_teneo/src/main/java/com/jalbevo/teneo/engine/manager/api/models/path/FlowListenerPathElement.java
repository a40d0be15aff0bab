/*
 * Listener path element whose type is fixed to EngineListenerType.FLOW and which also keeps a list
 * of changed flow variables.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.enums.EngineListenerType;
import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class FlowListenerPathElement extends AbstractListenerPathElement {

    private List<EngineKeyValue> changedFlowVariables;

    FlowListenerPathElement() {
    }

    public FlowListenerPathElement(String name, List<EngineKeyValue> changedSessionVariables, String listenerId, String executionOrder, List<String> usedWords, List<EngineKeyValue> changedFlowVariables, String description) {
        // Passes FLOW as the listener type, so every instance built this way reports that type,
        // while the no-arg constructor leaves it null.
        super(name, changedSessionVariables, listenerId, executionOrder, usedWords, description, EngineListenerType.FLOW);
        this.changedFlowVariables = changedFlowVariables;
    }

    public List<EngineKeyValue> getChangedFlowVariables() {
        return changedFlowVariables;
    }

    public void setChangedFlowVariables(List<EngineKeyValue> changedFlowVariables) {
        this.changedFlowVariables = changedFlowVariables;
    }

}

/*
 * Concrete path element that adds no fields; its constructor passes the name, both variable lists
 * and the description to AbstractPathElementWithScripting.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class FlowScriptPathElement extends AbstractPathElementWithScripting {

    FlowScriptPathElement() {
    }

    public FlowScriptPathElement(String name, List<EngineKeyValue> changedSessionVariables, List<EngineKeyValue> changedFlowVariables, String description) {
        super(name, changedSessionVariables, changedFlowVariables, description);
    }

}

/*
 * Base for path elements that record a change of variables, adding a change type that has a getter
 * but no setter.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.enums.EngineVariableChangeType;
import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public abstract class AbstractVariablePathElement extends AbstractPathElementWithScripting {

    private EngineVariableChangeType changeType;

    AbstractVariablePathElement() {
    }

    protected AbstractVariablePathElement(List<EngineKeyValue> changedSessionVariables, List<EngineKeyValue> changedFlowVariables, String description, EngineVariableChangeType changeType) {
        // Passes an empty string as the name, so these elements carry no name of their own; only
        // the change type is kept here.
        super("", changedSessionVariables, changedFlowVariables, description);
        this.changeType = changeType;
    }

    public EngineVariableChangeType getChangeType() {
        return changeType;
    }

}

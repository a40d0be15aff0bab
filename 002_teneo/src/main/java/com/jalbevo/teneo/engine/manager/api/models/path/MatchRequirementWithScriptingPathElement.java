/*
 * Extends the match-requirement step with the session and flow variables that changed while it
 * ran, each as a list of EngineKeyValue. The constructor passes its first six arguments up
 * unchanged and stores the two lists. The getters and setters then hand out and replace those same
 * list objects.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class MatchRequirementWithScriptingPathElement extends MatchRequirementPathElement {

    /**
     * Both lists are stored by reference. They may be null if the no-argument constructor was used
     * and no setter has been called.
     */
    private List<EngineKeyValue> changedSessionVariables;

    private List<EngineKeyValue> changedFlowVariables;

    public MatchRequirementWithScriptingPathElement() {
    }

    /**
     * The session-variable list comes before the flow-variable list. Both have the same type, so
     * swapped arguments compile without error and put each list in the wrong field.
     */
    public MatchRequirementWithScriptingPathElement(String name,
                                                    String description,
                                                    String matchRequirementId,
                                                    String matchRequirementType,
                                                    String parentId,
                                                    String parentType,
                                                    List<EngineKeyValue> changedSessionVariables,
                                                    List<EngineKeyValue> changedFlowVariables) {
        super(name, description, matchRequirementId, matchRequirementType, parentId, parentType);
        this.changedSessionVariables = changedSessionVariables;
        this.changedFlowVariables = changedFlowVariables;
    }

    public List<EngineKeyValue> getChangedFlowVariables() {
        return changedFlowVariables;
    }

    public void setChangedFlowVariables(List<EngineKeyValue> changedFlowVariables) {
        this.changedFlowVariables = changedFlowVariables;
    }

    public List<EngineKeyValue> getChangedSessionVariables() {
        return changedSessionVariables;
    }

    public void setChangedSessionVariables(List<EngineKeyValue> changedSessionVariables) {
        this.changedSessionVariables = changedSessionVariables;
    }

}

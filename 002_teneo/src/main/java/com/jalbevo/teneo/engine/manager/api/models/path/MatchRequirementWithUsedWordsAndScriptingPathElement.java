/*
 * Adds the words used in matching to the scripting match-requirement step. All other data is
 * passed through to MatchRequirementWithScriptingPathElement.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class MatchRequirementWithUsedWordsAndScriptingPathElement extends MatchRequirementWithScriptingPathElement {

    /**
     * This list of used words is stored and returned by reference, and is null until it is set.
     */
    private List<String> usedWords;

    public MatchRequirementWithUsedWordsAndScriptingPathElement() {
    }

    /**
     * usedWords comes before the two variable lists here, but the super constructor takes only the
     * lists. usedWords is pulled out and stored separately.
     */
    public MatchRequirementWithUsedWordsAndScriptingPathElement(String name,
                                                                String description,
                                                                String matchRequirementId,
                                                                String matchRequirementType,
                                                                String parentId,
                                                                String parentType,
                                                                List<String> usedWords,
                                                                List<EngineKeyValue> changedSessionVariables,
                                                                List<EngineKeyValue> changedFlowVariables) {
        // The session and flow lists are passed on in the same order they arrive.
        super(name, description, matchRequirementId, matchRequirementType, parentId, parentType, changedSessionVariables,
            changedFlowVariables);
        this.usedWords = usedWords;
    }

    public List<String> getUsedWords() {
        return usedWords;
    }

    public void setUsedWords(List<String> usedWords) {
        this.usedWords = usedWords;
    }

}

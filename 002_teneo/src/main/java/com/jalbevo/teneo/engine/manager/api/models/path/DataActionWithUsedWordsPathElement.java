/*
 * Extends the data action element with a list of used words, and sends every other value unchanged
 * to DataActionPathElement.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class DataActionWithUsedWordsPathElement extends DataActionPathElement {

    private List<String> usedWords;

    public DataActionWithUsedWordsPathElement() {
    }

    /**
     * usedWords sits between parentType and the variable lists here but is left out of the super
     * call, which takes the remaining eight values in the parent's order.
     */
    public DataActionWithUsedWordsPathElement(String name,
                                              String description,
                                              String dataActionId,
                                              String dataActionType,
                                              String parentId,
                                              String parentType,
                                              List<String> usedWords,
                                              List<EngineKeyValue> changedSessionVariables,
                                              List<EngineKeyValue> changedFlowVariables) {
        super(
                name,
                description,
                dataActionId,
                dataActionType,
                parentId,
                parentType,
                changedSessionVariables,
                changedFlowVariables
        );
        // Stored without copying, so changes to the caller's list show through getUsedWords.
        this.usedWords = usedWords;
    }

    public List<String> getUsedWords() {
        return usedWords;
    }

    public void setUsedWords(List<String> usedWords) {
        this.usedWords = usedWords;
    }
}

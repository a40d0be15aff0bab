/*
 * Base for listener path elements that adds a listener id, an execution order held as a string, a
 * list of used words and a listener type to the session-scripting base. Subclasses fix the type
 * when they call the constructor, and because it has no setter it cannot change afterwards.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.enums.EngineListenerType;
import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public abstract class AbstractListenerPathElement extends AbstractPathElementWithSessionScripting {

    private String listenerId;

    private String executionOrder;

    private List<String> usedWords;

    /**
     * Set only through the constructor; the no-arg constructor leaves it null.
     */
    private EngineListenerType listenerType;

    AbstractListenerPathElement() {
    }

    /**
     * Argument order differs from the super call: name, changed session variables and description
     * go up, and the rest are kept here.
     */
    AbstractListenerPathElement(String name, List<EngineKeyValue> changedSessionVariables, String listenerId, String executionOrder, List<String> usedWords, String description, EngineListenerType listenerType) {
        super(name, changedSessionVariables, description);
        this.listenerId = listenerId;
        this.executionOrder = executionOrder;
        this.usedWords = usedWords;
        this.listenerType = listenerType;
    }

    public EngineListenerType getListenerType() {
        return listenerType;
    }

    public String getListenerId() {
        return listenerId;
    }

    public void setListenerId(String listenerId) {
        this.listenerId = listenerId;
    }

    public String getExecutionOrder() {
        return executionOrder;
    }

    public void setExecutionOrder(String executionOrder) {
        this.executionOrder = executionOrder;
    }

    public List<String> getUsedWords() {
        return usedWords;
    }

    public void setUsedWords(List<String> usedWords) {
        this.usedWords = usedWords;
    }

}

/*
 * Records one listener step in a path and adds no fields of its own. Its only behaviour is to
 * forward the constructor arguments to AbstractListenerPathElement with the listener type fixed to
 * EngineListenerType.GLOBAL.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.enums.EngineListenerType;
import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class GlobalPostListenerPathElement extends AbstractListenerPathElement{

    /**
     * This constructor does not pass EngineListenerType.GLOBAL, so the listener type is whatever
     * the base class's no-argument constructor leaves.
     */
    GlobalPostListenerPathElement() {
    }

    public GlobalPostListenerPathElement(String name,
                                         List<EngineKeyValue> changedSessionVariables,
                                         String listenerId,
                                         String executionOrder,
                                         List<String> usedWords,
                                         String description) {
        super(name, changedSessionVariables, listenerId, executionOrder, usedWords, description, EngineListenerType.GLOBAL);
    }
}

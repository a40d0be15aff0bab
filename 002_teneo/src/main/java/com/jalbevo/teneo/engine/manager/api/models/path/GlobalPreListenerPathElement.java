/*
 * Records a global listener step, with the type fixed to EngineListenerType.GLOBAL as in the
 * post-listener element. It also keeps the annotations the listener changed. Everything except
 * those annotations goes to AbstractListenerPathElement, and the annotation list is held here.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.enums.EngineListenerType;
import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class GlobalPreListenerPathElement extends AbstractListenerPathElement{

    /**
     * This class keeps the list by reference, and the getter returns that same list. A caller who
     * changes it changes this element's state.
     */
    private List<ChangedAnnotation> changedAnnotations;

    /**
     * The changed annotations stay null, and the listener type is whatever the base class's
     * no-argument constructor leaves.
     */
    GlobalPreListenerPathElement() {
    }

    public GlobalPreListenerPathElement(String name,
                                        List<ChangedAnnotation> changedAnnotations,
                                        List<EngineKeyValue> changedSessionVariables,
                                        String listenerId,
                                        String executionOrder,
                                        List<String> usedWords,
                                        String description) {
        // The annotations are the second constructor parameter but are not part of the super call.
        // They are stored only after the base class has been set up.
        super(name, changedSessionVariables, listenerId, executionOrder, usedWords, description, EngineListenerType.GLOBAL);
        this.changedAnnotations = changedAnnotations;
    }

    public List<ChangedAnnotation> getChangedAnnotations() {
        return changedAnnotations;
    }

    public void setChangedAnnotations(List<ChangedAnnotation> changedAnnotations) {
        this.changedAnnotations = changedAnnotations;
    }
}

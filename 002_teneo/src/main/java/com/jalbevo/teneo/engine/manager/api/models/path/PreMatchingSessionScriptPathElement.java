/*
 * A session-script path step that also keeps the annotations the script changed. Script id, event,
 * name, session variables and description go to SessionScriptPathElement, and the annotation list
 * is held here.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class PreMatchingSessionScriptPathElement extends SessionScriptPathElement {

    /**
     * The list is held by reference and stays null if the no-argument constructor is used.
     */
    private List<ChangedAnnotation> changedAnnotations;

    PreMatchingSessionScriptPathElement() {
    }

    public PreMatchingSessionScriptPathElement(String scriptId,
                                               String scriptEvent,
                                               String name,
                                               List<ChangedAnnotation> changedAnnotations,
                                               List<EngineKeyValue> changedSessionVariables,
                                               String description) {

        // changedAnnotations is the fourth constructor parameter but is left out of the super
        // call. It is set only after the base class is built.
        super(scriptId, scriptEvent, name, changedSessionVariables, description);
        this.changedAnnotations = changedAnnotations;
    }

    public List<ChangedAnnotation> getChangedAnnotations() {
        return changedAnnotations;
    }

    public void setChangedAnnotations(List<ChangedAnnotation> changedAnnotations) {
        this.changedAnnotations = changedAnnotations;
    }
}

/*
 * Records one session-script step, identified by a script id and a script event. Name, changed
 * session variables and description go to AbstractPathElementWithSessionScripting.
 * PreMatchingSessionScriptPathElement extends this class to add changed annotations.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class SessionScriptPathElement extends AbstractPathElementWithSessionScripting{

    private String scriptId;

    private String scriptEvent;

    SessionScriptPathElement() {
    }

    /**
     * Script id and event come before name. All three are Strings, so the compiler cannot catch
     * arguments in the wrong order.
     */
    public SessionScriptPathElement(String scriptId,
                                    String scriptEvent,
                                    String name,
                                    List<EngineKeyValue> changedSessionVariables,
                                    String description) {
        // The base class gets only session variables; this element has no flow-variable list.
        super(name, changedSessionVariables, description);
        this.scriptId = scriptId;
        this.scriptEvent = scriptEvent;
    }

    public String getScriptId() {
        return scriptId;
    }

    public void setScriptId(String scriptId) {
        this.scriptId = scriptId;
    }

    public String getScriptEvent() {
        return scriptEvent;
    }

    public void setScriptEvent(String scriptEvent) {
        this.scriptEvent = scriptEvent;
    }
}

/*
 * Path element with scripting that records a trigger id, a trigger type and a metadata list on top
 * of the name, description and changed session and flow variables.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class FlowTriggerPathElement extends AbstractPathElementWithScripting {

    private String triggerId;

    private String triggerType;

    /**
     * Kept in this class, since AbstractPathElementWithScripting holds no metadata; unlike the
     * vertex base, only the getter here is final.
     */
    private List<EngineKeyValue> metadata;

    FlowTriggerPathElement() {
    }

    /**
     * Trigger id, type and metadata are stored as given, and the other four values go to the
     * superclass.
     */
    public FlowTriggerPathElement(String name, List<EngineKeyValue> changedSessionVariables, List<EngineKeyValue> changedFlowVariables, String triggerId, String triggerType, List<EngineKeyValue> metadata, String description) {
        super(name, changedSessionVariables, changedFlowVariables, description);
        this.triggerId = triggerId;
        this.triggerType = triggerType;
        this.metadata = metadata;
    }

    public String getTriggerId() {
        return triggerId;
    }

    public void setTriggerId(String triggerId) {
        this.triggerId = triggerId;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public final List<EngineKeyValue> getMetadata() {
        return metadata;
    }

    public void setMetadata(List<EngineKeyValue> metadata) {
        this.metadata = metadata;
    }
}

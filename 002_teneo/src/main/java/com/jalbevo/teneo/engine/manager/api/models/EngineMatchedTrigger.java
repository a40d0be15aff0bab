package com.jalbevo.teneo.engine.manager.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A trigger that matched, named as an auto test names a trigger: by its flow's id and its own.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EngineMatchedTrigger {

    private String flowId;

    private String flowTriggerId;

    public EngineMatchedTrigger() {
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getFlowTriggerId() {
        return flowTriggerId;
    }

    public void setFlowTriggerId(String flowTriggerId) {
        this.flowTriggerId = flowTriggerId;
    }
}

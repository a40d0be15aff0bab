/*
 * Snapshot of one running flow instance: its instance id, flow id, current vertex id, name and
 * script bindings. There are no setters, so the values are fixed once the full constructor runs.
 */
package com.jalbevo.teneo.engine.manager.api.models;

import java.util.List;
import java.util.UUID;

public class EngineActiveFlow {
    private UUID instanceId;
private UUID flowId;
private UUID currentVertexId;
private String name;
private List<EngineVariable> flowScriptBindings;

/**
 * No-argument constructor leaves every field null.
 */
public EngineActiveFlow() {
}

/**
 * The bindings list is stored as given, so later changes made by the caller show through
 * getFlowScriptBindings.
 */
public EngineActiveFlow(UUID instanceId, UUID flowId, UUID currentVertexId, String name, List<EngineVariable> flowScriptBindings) {
    this.instanceId = instanceId;
    this.flowId = flowId;
    this.currentVertexId = currentVertexId;
    this.name = name;
    this.flowScriptBindings = flowScriptBindings;
}

public UUID getInstanceId() {
    return this.instanceId;
}

public List<EngineVariable> getFlowScriptBindings() {
    return this.flowScriptBindings;
}

public UUID getCurrentVertexId() {
    return this.currentVertexId;
}

public String getName() {
    return this.name;
}

public UUID getFlowId() {
    return this.flowId;
}
}

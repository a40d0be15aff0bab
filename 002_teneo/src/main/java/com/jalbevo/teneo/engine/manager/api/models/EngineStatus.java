/*
 * Reports the engine's state together with two flags saying whether an engine reload or a session
 * restart is required.
 */
package com.jalbevo.teneo.engine.manager.api.models;

import com.jalbevo.teneo.engine.manager.api.enums.EngineStatusEnum;

public class EngineStatus {
    private EngineStatusEnum engineStatus;
private boolean engineReloadRequired;
private boolean sessionRestartRequired;

/**
 * Leaves the state null and both flags false, and with no setters such an instance stays that way.
 */
public EngineStatus() {
}

public EngineStatus(EngineStatusEnum engineStatus, boolean engineReloadRequired, boolean sessionRestartRequired) {
    this.engineStatus = engineStatus;
    this.engineReloadRequired = engineReloadRequired;
    this.sessionRestartRequired = sessionRestartRequired;
}

public EngineStatusEnum getEngineStatus() {
    return this.engineStatus;
}

public boolean isEngineReloadRequired() {
    return this.engineReloadRequired;
}

public boolean isSessionRestartRequired() {
    return this.sessionRestartRequired;
}
}

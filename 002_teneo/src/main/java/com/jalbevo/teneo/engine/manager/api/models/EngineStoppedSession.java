/*
 * Captures a stopped session as lists of metadata and variable key-value pairs, plus a timestamp.
 */
package com.jalbevo.teneo.engine.manager.api.models;

import java.util.Date;
import java.util.List;

public class EngineStoppedSession {
    private List<EngineKeyValue> metadata;
private List<EngineKeyValue> variables;
private Date timestamp;

/**
 * Unlike the two-argument constructor, this leaves the timestamp null.
 */
public EngineStoppedSession() {
}

public EngineStoppedSession(List<EngineKeyValue> metadata, List<EngineKeyValue> variables) {
    this.metadata = metadata;
    this.variables = variables;
    // The timestamp is read from the clock at construction rather than passed in; setTimestamp can
    // overwrite it later.
    this.timestamp = new Date();
}

public List<EngineKeyValue> getMetadata() {
    return this.metadata;
}

public void setMetadata(List<EngineKeyValue> metadata) {
    this.metadata = metadata;
}

public List<EngineKeyValue> getVariables() {
    return this.variables;
}

public void setVariables(List<EngineKeyValue> variables) {
    this.variables = variables;
}

public Date getTimestamp() {
    return this.timestamp;
}

public void setTimestamp(Date timestamp) {
    this.timestamp = timestamp;
}
}

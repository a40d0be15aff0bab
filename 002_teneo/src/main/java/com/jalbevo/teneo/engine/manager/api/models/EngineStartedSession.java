/*
 * Jackson model of a started session. The metadata and variables arrive as key-value lists and the
 * start time arrives as a Date, and each is read and written through a plain getter and setter
 * pair. Unknown JSON properties are ignored on read, so extra fields in the payload do not make
 * deserialization fail.
 */
package com.jalbevo.teneo.engine.manager.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.List;

/**
 * A session as it starts, in the shape of {@link EngineStoppedSession}: its metadata, its
 * variables and when it started.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EngineStartedSession {

    private List<EngineKeyValue> metadata;

    private List<EngineKeyValue> variables;

    private Date timestamp;

    public EngineStartedSession() {
    }

    public List<EngineKeyValue> getMetadata() {
        return metadata;
    }

    public void setMetadata(List<EngineKeyValue> metadata) {
        this.metadata = metadata;
    }

    public List<EngineKeyValue> getVariables() {
        return variables;
    }

    public void setVariables(List<EngineKeyValue> variables) {
        this.variables = variables;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}

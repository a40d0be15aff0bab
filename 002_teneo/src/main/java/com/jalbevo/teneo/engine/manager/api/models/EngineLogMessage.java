/*
 * Holds one engine log entry for JSON binding: a free-text level, the message and a Date; unknown
 * JSON fields are ignored, and missing ones stay null.
 */
package com.jalbevo.teneo.engine.manager.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * One message of an engine's log: its level, its text and when it was logged.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EngineLogMessage {

    /**
     * The level is kept as a plain string, so no fixed set of values is checked.
     */
    private String level;

    private String message;

    private Date timestamp;

    public EngineLogMessage() {
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}

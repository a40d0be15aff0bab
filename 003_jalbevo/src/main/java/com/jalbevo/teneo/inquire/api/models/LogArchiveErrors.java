/*
 * Pairs a log archive id with its list of LogArchiveError entries; both are set only by the
 * two-argument constructor, and the public no-arg constructor leaves them null.
 */
package com.jalbevo.teneo.inquire.api.models;

import com.jalbevo.teneo.manager.api.models.common.LogArchiveError;

import java.util.List;
import java.util.UUID;

public class LogArchiveErrors {

    private UUID logArchiveId;
    private List<LogArchiveError> errors;

    public LogArchiveErrors() {
    }

    public LogArchiveErrors(UUID logArchiveId, List<LogArchiveError> errors) {
        this.logArchiveId = logArchiveId;
        this.errors = errors;
    }

    public UUID getLogArchiveId() {
        return logArchiveId;
    }

    public List<LogArchiveError> getErrors() {
        return errors;
    }
}

/*
 * Pairs a log archive id with its list of LogArchiveError entries as a mutable model with a getter
 * and setter for each field.
 */
package com.jalbevo.teneo.manager.api.models.common;

import java.util.List;
import java.util.UUID;

/**
 * Model class for log archive errors
 */
public class LogArchiveErrors {

    private UUID logArchiveId;
    private List<LogArchiveError> errors;

    public LogArchiveErrors() {
    }

    public LogArchiveErrors(UUID logArchiveId, List<LogArchiveError> errors) {
        this.logArchiveId = logArchiveId;
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // through getErrors.
        this.errors = errors;
    }

    public UUID getLogArchiveId() {
        return logArchiveId;
    }

    public void setLogArchiveId(UUID logArchiveId) {
        this.logArchiveId = logArchiveId;
    }

    public List<LogArchiveError> getErrors() {
        return errors;
    }

    public void setErrors(List<LogArchiveError> errors) {
        this.errors = errors;
    }
}

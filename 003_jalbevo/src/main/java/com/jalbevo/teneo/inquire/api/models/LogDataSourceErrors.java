package com.jalbevo.teneo.inquire.api.models;

import java.util.List;
import java.util.UUID;

/**
 * The errors recorded for a log data source, one entry per failing session
 * and week.
 *
 */
public class LogDataSourceErrors {

    private UUID logDataSourceId;
    /**
     * Null after the no-arg constructor, otherwise the caller's list as given.
     */
    private List<LogDataSourceError> errors;

    public LogDataSourceErrors() {
    }

    public LogDataSourceErrors(UUID logDataSourceId, List<LogDataSourceError> errors) {
        this.logDataSourceId = logDataSourceId;
        this.errors = errors;
    }

    public UUID getLogDataSourceId() {
        return logDataSourceId;
    }

    public List<LogDataSourceError> getErrors() {
        return errors;
    }

}

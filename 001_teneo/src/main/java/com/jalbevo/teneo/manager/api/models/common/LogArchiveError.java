package com.jalbevo.teneo.manager.api.models.common;

/**
 * Model class for a log archive import error
 */
public class LogArchiveError {

    public LogArchiveError() {
    }

}

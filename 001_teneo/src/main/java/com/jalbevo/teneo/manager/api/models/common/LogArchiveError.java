package com.jalbevo.teneo.manager.api.models.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Model class for a log archive import error
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LogArchiveError {

    public LogArchiveError() {
    }

}

/*
 * Declares one operation that lists the log archives linked to the current customer. It takes no
 * arguments and reports failure as ResourceException.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.LogArchive;

import java.util.List;

/**
 * Resource for managing log archives.
 *
 */
public interface LogArchivesResource {

    String PATH = "log-archives";

    String GET_LOG_ARCHIVES_PATH = "";
    String GET_LOG_ARCHIVES_SUMMARY = "Returns all log archives linked to the current customer.";

    /**
     * Takes no solution or other id, so the caller's context alone decides which archives are
     * returned.
     */
    List<LogArchive> getLogArchives() throws ResourceException;
}

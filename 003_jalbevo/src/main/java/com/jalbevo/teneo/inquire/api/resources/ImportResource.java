/*
 * Declares import endpoints in two families: ldss/... templates keyed by log data source name for
 * sync, status, counts, weeks and errors, and log-archives/... templates keyed by a log archive id
 * for import runs, errors and overviews. The Java methods cover part of the first family plus the
 * archive overview, which takes the archive id as a UUID.
 */
package com.jalbevo.teneo.inquire.api.resources;

import com.jalbevo.teneo.inquire.api.exceptions.InquireException;
import com.jalbevo.teneo.inquire.api.models.LogArchiveOverview;
import com.jalbevo.teneo.inquire.api.models.LogDataSourceErrors;
import com.jalbevo.teneo.inquire.api.models.LogDataSourceStatus;
import com.jalbevo.teneo.inquire.api.models.LogDataSourceWeeks;
import java.util.UUID;

public interface ImportResource
{
    String PATH = "import";

    /**
     * Per its description this wipes sessions, augmenters, shared queries and other related data
     * of the source, not just imported sessions.
     */
    String POST_LOG_DATA_SOURCE_CLEAR_PATH = "ldss/clear/{lds}";
    String POST_LOG_DATA_SOURCE_CLEAR_SUMMARY = "Clears all data for the specified Log Data Source.";
    String POST_LOG_DATA_SOURCE_CLEAR_DESCRIPTION = "This endpoint deletes all data in the specified Log Data Source, i.e., it deletes all sessions, augmenters, shared queries and all data related to the specified Log Data Source.";

    String GET_LOG_DATA_SOURCE_STATUS_PATH = "ldss/status/{lds}";
    String GET_LOG_DATA_SOURCE_STATUS_SUMMARY = "Gets status of the current import process.";

    String GET_LOG_DATA_SOURCE_SESSION_COUNT_PATH = "ldss/count/{lds}";
    String GET_LOG_DATA_SOURCE_SESSION_COUNT_SUMMARY = "Gets the number of sessions in the Log Data Source.";

    String GET_LOG_DATA_SOURCE_WEEKS_PATH = "ldss/weeks/{lds}";
    String GET_LOG_DATA_SOURCE_WEEKS_SUMMARY = "Lists the weeks in the Log Data Source.";

    /**
     * Start and cancel of sync use separate literal verbs, begin and cancel, ahead of {lds}.
     */
    String POST_LOG_DATA_SOURCE_START_SYNC_PATH = "ldss/begin/{lds}";
    String POST_LOG_DATA_SOURCE_START_SYNC_SUMMARY = "Starts the synchronization process.";

    String POST_LOG_DATA_SOURCE_CANCEL_SYNC_PATH = "ldss/cancel/{lds}";
    String POST_LOG_DATA_SOURCE_CANCEL_SYNC_SUMMARY = "Cancels the synchronization process.";

    /**
     * Delete and get of errors share the template ldss/errors/{lds}; only the constant names tell
     * them apart.
     */
    String DELETE_LOG_DATA_SOURCE_ERRORS_PATH = "ldss/errors/{lds}";
    String DELETE_LOG_DATA_SOURCE_ERRORS_SUMMARY = "Clears the errors of failed sessions for the specified Log Data Source.";

    String GET_LOG_DATA_SOURCE_ERRORS_PATH = "ldss/errors/{lds}";
    String GET_LOG_DATA_SOURCE_ERRORS_SUMMARY = "Gets the errors of failed sessions for the specified Log Data Source.";

    String POST_LOG_ARCHIVE_START_IMPORT_PATH = "log-archives/start/{logArchiveId}";
    String POST_LOG_ARCHIVE_START_IMPORT_SUMMARY = "Starts the import process.";

    String GET_LOG_ARCHIVE_STATUS_PATH = "log-archives/status/{logArchiveId}";
    String GET_LOG_ARCHIVE_STATUS_SUMMARY = "Gets status of the current Log Archive import process.";

    String POST_LOG_ARCHIVE_STOP_IMPORT_PATH = "log-archives/stop/{logArchiveId}";
    String POST_LOG_ARCHIVE_STOP_IMPORT_SUMMARY = "Cancels the import process for a Log Archive.";

    String GET_LOG_ARCHIVE_ERRORS_PATH = "log-archives/errors/{logArchiveId}";
    String GET_LOG_ARCHIVE_ERRORS_SUMMARY = "Gets the errors of failed sessions in the specified Log Archive.";

    /**
     * Same template as GET_LOG_ARCHIVE_ERRORS_PATH; the failed-session template below adds a
     * {sessionId} segment to it.
     */
    String DELETE_LOG_ARCHIVE_ERRORS_PATH = "log-archives/errors/{logArchiveId}";
    String DELETE_LOG_ARCHIVE_ERRORS_SUMMARY = "Clears the errors of failed sessions in the specified Log Archive.";

    String GET_LOG_ARCHIVE_FAILED_SESSION_PATH = "log-archives/errors/{logArchiveId}/{sessionId}";
    String GET_LOG_ARCHIVE_FAILED_SESSION_SUMMARY = "Downloads the content of the failed session.";

    String GET_LOG_ARCHIVE_OVERVIEW_PATH = "log-archives/overview/{logArchiveId}";
    String GET_LOG_ARCHIVE_OVERVIEW_SUMMARY = "Gets the Log Archive's overview of sessions per year-week.";

    /**
     * The only template here with neither {lds} nor {logArchiveId}; its summary says a session is
     * written to an archive and to its linked data source.
     */
    String POST_IMPORT_SESSION_PATH = "session";
    String POST_IMPORT_SESSION_SUMMARY = "Imports a specific session both to a Log Archive and to its linked Log Data Source.";

    void startSync(String ldsName) throws InquireException;

    void cancelSync(String ldsName) throws InquireException;

    LogDataSourceStatus getLogDataSourceStatus(String ldsName) throws InquireException;

    /**
     * Declares no InquireException, unlike most methods here; clearLogDataSource below is the
     * other one.
     */
    LogDataSourceErrors getErrorList(String ldsName);

    void clearLdsErrors(String ldsName) throws InquireException;

    void clearLogDataSource(String ldsName);

    /**
     * Archive calls take the id as a UUID, while data source calls take the name as a String.
     */
    LogArchiveOverview getLogArchiveOverview(UUID logArchiveId) throws InquireException;

    LogDataSourceWeeks getLogDataSourceWeeks(String ldsName) throws InquireException;
}

package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.inquire.api.models.Adorner;
import com.jalbevo.teneo.inquire.api.models.Aggregator;
import com.jalbevo.teneo.inquire.api.models.AggregatorBucketInfo;
import com.jalbevo.teneo.inquire.api.models.AugmenterAction;
import com.jalbevo.teneo.inquire.api.models.AugmenterImportResult;
import com.jalbevo.teneo.inquire.api.models.AugmentersOverview;
import com.jalbevo.teneo.inquire.api.models.GroovyAdornerTestResult;
import com.jalbevo.teneo.inquire.api.models.GroovyAggregatorTestResult;
import com.jalbevo.teneo.inquire.api.models.LogDataSourceErrors;
import com.jalbevo.teneo.inquire.api.models.LogDataSourceStatus;
import com.jalbevo.teneo.inquire.api.models.LogDataSourceWeeks;
import com.jalbevo.teneo.inquire.api.models.SavedResult;
import com.jalbevo.teneo.inquire.api.models.TqlAdornerTestResult;
import com.jalbevo.teneo.inquire.api.models.TqlAggregatorTestResult;
import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.LogDataSource;
import com.jalbevo.teneo.studio.api.models.LogDataSourceAccessRoles;
import com.jalbevo.teneo.studio.api.models.Overview;
import com.jalbevo.teneo.studio.api.models.VersionInfo;

import java.io.InputStream;
import java.util.List;
import java.util.SortedSet;
import java.util.UUID;

/**
 * Log data source resource.
 */
public interface LogDataSourcesResource
{
    /**
     * Base segment for every path below. The braced names in each template mirror the parameter
     * names of the matching method, so rename a placeholder and its parameter together.
     */
    String PATH = "log-data-sources";
    String GET_LOG_DATA_SOURCES_PATH = "";
    String GET_LOG_DATA_SOURCES_SUMMARY = "Gets the list of Log Data Sources.";
    /**
     * This is the only template with no literal first segment. Any new one-segment GET under PATH
     * would be indistinguishable from a solution id here.
     */
    String GET_LOG_DATA_SOURCES_FOR_SOLUTION_PATH = "{solutionId}";
    String GET_LOG_DATA_SOURCES_FOR_SOLUTION_SUMMARY = "Gets a list of Log Data Sources in the specified solution.";
    /**
     * The solution id comes first and the log data source id second, in the same order as the
     * method parameters. Unlink below keeps that order.
     */
    String POST_LINK_LOG_DATA_SOURCE_PATH = "link/{solutionId}/{logDataSourceId}";
    String POST_LINK_LOG_DATA_SOURCE_SUMMARY = "Links the Log Data Source to the specified solution.";
    String POST_UNLINK_LOG_DATA_SOURCE_PATH = "unlink/{solutionId}/{logDataSourceId}";
    String POST_UNLINK_LOG_DATA_SOURCE_SUMMARY = "Unlinks a Log Data Source from a specific solution.";
    /**
     * Locking is a POST on two UUIDs. The lock token comes back as a plain String, not as a model
     * object.
     */
    String POST_SHARED_QUERY_LOCK_PATH = "shared-queries/lock/{logDataSourceId}/{sharedQueryId}";
    String POST_SHARED_QUERY_LOCK_SUMMARY = "Locks the shared query defined by its sharedQueryId and returns a lockToken.";
    /**
     * History and restore use the same two ids as lock, so the three shared-query paths stay keyed
     * alike.
     */
    String GET_SHARED_QUERY_HISTORY_PATH = "shared-queries/history/{logDataSourceId}/{sharedQueryId}";
    String GET_SHARED_QUERY_HISTORY_SUMMARY = "Gets the history of a shared query.";
    /**
     * The version is a String placed directly in the path, so its value has to hold up as a single
     * URL segment.
     */
    String POST_SHARED_QUERY_RESTORE_PATH = "shared-queries/restore/{logDataSourceId}/{sharedQueryId}/{version}";
    String POST_SHARED_QUERY_RESTORE_SUMMARY = "Restores a version of a shared query.";
    /**
     * This begins a task. beginImportAugmenters returns a task UUID, and the result path below is
     * keyed by that id alone, without the log data source id.
     */
    String POST_AUGMENTERS_IMPORT_BEGIN_PATH = "augmenters/import/begin/{logDataSourceId}";
    String POST_AUGMENTERS_IMPORT_BEGIN_SUMMARY = "Starts a task to import augmenters contained in a zip file.";
    /**
     * An empty result means the task is either still running or finished successfully. Only a
     * non-empty list signals failure, so this path alone cannot tell completion from progress.
     */
    String GET_AUGMENTERS_IMPORT_RESULT_PATH = "augmenters/import/result/{taskId}";
    String GET_AUGMENTERS_IMPORT_RESULT_SUMMARY = "Gets the result of the augmenters import task.";
    /**
     * The zip is returned as a raw InputStream, which the caller has to read and close.
     */
    String GET_AUGMENTERS_EXPORT_PATH = "augmenters/export/{logDataSourceId}";
    String GET_AUGMENTERS_EXPORT_SUMMARY = "Exports all augmenters in a zip file.";
    /**
     * Not to be confused with POST_OVERVIEW_BEGIN_PATH. This path answers directly with an
     * AugmentersOverview instead of starting a task.
     */
    String GET_AUGMENTERS_OVERVIEW_PATH = "augmenters/overview/{logDataSourceId}";
    String GET_AUGMENTERS_OVERVIEW_SUMMARY = "Gets data overview.";
    /**
     * TQL and Groovy adorners are tested on separate literal segments. The same Adorner input
     * yields different result types, TqlAdornerTestResult and GroovyAdornerTestResult.
     */
    String POST_ADORNER_TEST_TQL_PATH = "adorners/test/tql/{logDataSourceId}";
    String POST_ADORNER_TEST_TQL_SUMMARY = "Tests a TQL adorner.";
    String POST_ADORNER_TEST_GROOVY_PATH = "adorners/test/groovy/{logDataSourceId}";
    String POST_ADORNER_TEST_GROOVY_SUMMARY = "Tests a Groovy adorner.";
    /**
     * POST here and GET_ADORNERS_PATH share this template, so only the HTTP verb separates
     * creating from listing.
     */
    String POST_ADORNER_PATH = "adorners/{logDataSourceId}";
    /**
     * Creating queues an augmenter action instead of applying the adorner. The actions/perform
     * paths are what run the queued work.
     */
    String POST_ADORNER_SUMMARY = "Creates an action to add a new adorner.";
    /**
     * PUT, GET and DELETE all use this template. The adorner id is a String, unlike the UUID log
     * data source id.
     */
    String PUT_ADORNER_PATH = "adorners/{logDataSourceId}/{adornerId}";
    String PUT_ADORNER_SUMMARY = "Creates an action to update the specified adorner.";
    String GET_ADORNER_PATH = "adorners/{logDataSourceId}/{adornerId}";
    String GET_ADORNER_SUMMARY = "Gets the specified adorner.";
    String GET_ADORNERS_PATH = "adorners/{logDataSourceId}";
    String GET_ADORNERS_SUMMARY = "Gets all adorners.";
    /**
     * Enable and disable put the verb before the ids, giving four segments, so they never share a
     * shape with the three-segment adorner template.
     */
    String POST_ADORNER_ENABLE_PATH = "adorners/enable/{logDataSourceId}/{adornerId}";
    String POST_ADORNER_ENABLE_SUMMARY = "Creates an action to enable the specified adorner.";
    String POST_ADORNER_DISABLE_PATH = "adorners/disable/{logDataSourceId}/{adornerId}";
    String POST_ADORNER_DISABLE_SUMMARY = "Creates an action to disable the specified adorner.";
    String DELETE_ADORNER_PATH = "adorners/{logDataSourceId}/{adornerId}";
    String DELETE_ADORNER_SUMMARY = "Deletes the specified adorner.";
    /**
     * This has the same three-segment shape as GET_AGGREGATOR_PATH. Only the literal "buckets"
     * segment separates listing buckets from fetching an aggregator by id.
     */
    String GET_AGGREGATOR_BUCKETS_PATH = "aggregators/buckets/{logDataSourceId}";
    String GET_AGGREGATOR_BUCKETS_SUMMARY = "Lists aggregator buckets.";
    /**
     * The same split as for adorners applies. TqlAggregatorTestResult and
     * GroovyAggregatorTestResult come back for one Aggregator input.
     */
    String POST_AGGREGATOR_TEST_TQL_PATH = "aggregators/test/tql/{logDataSourceId}";
    String POST_AGGREGATOR_TEST_TQL_SUMMARY = "Tests a TQL aggregator.";
    String POST_AGGREGATOR_TEST_GROOVY_PATH = "aggregators/test/groovy/{logDataSourceId}";
    String POST_AGGREGATOR_TEST_GROOVY_SUMMARY = "Tests a Groovy aggregator.";
    /**
     * POST here and GET_AGGREGATORS_PATH share this template. Creating, like every aggregator
     * change below, queues an augmenter action.
     */
    String POST_AGGREGATOR_PATH = "aggregators/{logDataSourceId}";
    String POST_AGGREGATOR_SUMMARY = "Creates an action to add a new aggregator.";
    /**
     * PUT, GET and DELETE share this template. Aggregator ids are Strings.
     */
    String PUT_AGGREGATOR_PATH = "aggregators/{logDataSourceId}/{aggregatorId}";
    String PUT_AGGREGATOR_SUMMARY = "Creates an action to update the specified aggregator.";
    String GET_AGGREGATOR_PATH = "aggregators/{logDataSourceId}/{aggregatorId}";
    String GET_AGGREGATOR_SUMMARY = "Gets the specified aggregator.";
    String GET_AGGREGATORS_PATH = "aggregators/{logDataSourceId}";
    String GET_AGGREGATORS_SUMMARY = "Gets all aggregators.";
    /**
     * Enable and disable are four-segment paths with the verb first, the same layout as the
     * adorner pair.
     */
    String POST_AGGREGATOR_ENABLE_PATH = "aggregators/enable/{logDataSourceId}/{aggregatorId}";
    String POST_AGGREGATOR_ENABLE_SUMMARY = "Creates an action to enable the specified aggregator.";
    String POST_AGGREGATOR_DISABLE_PATH = "aggregators/disable/{logDataSourceId}/{aggregatorId}";
    String POST_AGGREGATOR_DISABLE_SUMMARY = "Creates an action to disable the specified aggregator.";
    String DELETE_AGGREGATOR_PATH = "aggregators/{logDataSourceId}/{aggregatorId}";
    String DELETE_AGGREGATOR_SUMMARY = "Deletes the specified aggregator.";
    /**
     * POST, GET_ACTIONS_PATH and DELETE_ACTIONS_PATH all use this template, so three verbs share
     * one path.
     */
    String POST_ACTION_PATH = "actions/{logDataSourceId}";
    String POST_ACTION_SUMMARY = "Creates an action.";
    /**
     * PUT, GET and DELETE share this template. Action ids are Strings, unlike the log data source
     * id.
     */
    String PUT_ACTION_PATH = "actions/{logDataSourceId}/{actionId}";
    String PUT_ACTION_SUMMARY = "Updates the specified action.";
    String GET_ACTION_PATH = "actions/{logDataSourceId}/{actionId}";
    String GET_ACTION_SUMMARY = "Gets the specified action.";
    String GET_ACTIONS_PATH = "actions/{logDataSourceId}";
    String GET_ACTIONS_SUMMARY = "Gets all actions.";
    /**
     * Per the summaries, both delete paths act only on waiting actions.
     */
    String DELETE_ACTION_PATH = "actions/{logDataSourceId}/{actionId}";
    String DELETE_ACTION_SUMMARY = "Deletes the specified waiting action.";
    String DELETE_ACTIONS_PATH = "actions/{logDataSourceId}";
    String DELETE_ACTIONS_SUMMARY = "Deletes all waiting actions.";
    /**
     * The single-action perform path has four segments. The all-actions one below has three, the
     * same shape as PUT_ACTION_PATH, and is kept apart by the POST verb and the literal "perform".
     */
    String POST_ACTION_PERFORM_PATH = "actions/perform/{logDataSourceId}/{actionId}";
    /**
     * The action moves to 'performing' and then to 'done' or 'error'. Failures come back as
     * "augmenter_id: error message" strings.
     */
    String POST_ACTION_PERFORM_SUMMARY = "Performs execution of the specified waiting augmenter action.";
    String POST_ACTIONS_PERFORM_PATH = "actions/perform/{logDataSourceId}";
    String POST_ACTIONS_PERFORM_SUMMARY = "Performs execution of all waiting augmenter actions.";
    /**
     * GET and POST share this template. Listing and creating saved results differ only by verb.
     */
    String GET_SAVED_RESULTS_PATH = "saved-results/{logDataSourceId}";
    String GET_SAVED_RESULTS_SUMMARY = "Lists all saved results for the Log Data Source.";
    String POST_SAVED_RESULT_PATH = "saved-results/{logDataSourceId}";
    String POST_SAVED_RESULT_SUMMARY = "Creates a saved result in the specified Log Data Source.";
    /**
     * PUT and DELETE share this template. The saved result id is a String.
     */
    String PUT_SAVED_RESULT_PATH = "saved-results/{logDataSourceId}/{savedResultId}";
    String PUT_SAVED_RESULT_SUMMARY = "Updates the specified saved results in the Log Data Source.";
    String DELETE_SAVED_RESULT_PATH = "saved-results/{logDataSourceId}/{savedResultId}";
    String DELETE_SAVED_RESULT_SUMMARY = "Deletes the specified saved result from the Log Data Source.";
    /**
     * The export format, 'json' or 'csv', is not part of this template. It is passed to
     * exportSavedResult as a separate String.
     */
    String GET_EXPORT_SAVED_RESULT_PATH = "saved-results/export/{logDataSourceId}/{savedResultId}";
    String GET_EXPORT_SAVED_RESULT_SUMMARY = "Exports the saved result from the Log Data Source to the specified format ('json' or 'csv').";
    /**
     * The ids to export are not in the template either. An empty or null list exports every saved
     * result.
     */
    String GET_EXPORT_SAVED_RESULTS_PACKAGE_PATH = "saved-results/export-package/{logDataSourceId}";
    String GET_EXPORT_SAVED_RESULTS_PACKAGE_SUMMARY = "Exports all saved results in json from the Log Data Source, packaged in a zip file.";
    /**
     * Unlike the import and overview tasks, beginSynchronization returns no task id. Its state is
     * read through GET_LOG_DATA_SOURCE_STATUS_PATH with the same log data source id.
     */
    String POST_SYNCHRONIZATION_BEGIN_PATH = "synchronization/begin/{logDataSourceId}";
    String POST_SYNCHRONIZATION_BEGIN_SUMMARY = "Starts the Log Data Source synchronization task in Inquire and polls the status.";
    String POST_CANCEL_SYNCHRONIZATION_PATH = "synchronization/cancel/{logDataSourceId}";
    String POST_CANCEL_SYNCHRONIZATION_SUMMARY = "Cancels the Log Data Source synchronization.";
    /**
     * GET and DELETE share this template. Reading and clearing the synchronization errors differ
     * only by verb.
     */
    String GET_LOG_DATA_SOURCE_ERRORS_PATH = "errors/{logDataSourceId}";
    String GET_LOG_DATA_SOURCE_ERRORS_SUMMARY = "Gets the synchronization errors for the Log Data Source.";
    String DELETE_LOG_DATA_SOURCE_ERRORS_PATH = "errors/{logDataSourceId}";
    String DELETE_LOG_DATA_SOURCE_ERRORS_SUMMARY = "Deletes the synchronization errors of the Log Data Source.";
    /**
     * This template is separate from the errors one. The errors DELETE removes only the
     * synchronization errors, while this POST deletes the log data source content.
     */
    String POST_CLEAR_LOG_DATA_SOURCE_PATH = "clear/{logDataSourceId}";
    String POST_CLEAR_LOG_DATA_SOURCE_SUMMARY = "Deletes the content of the specified Log Data Source.";
    String GET_LOG_DATA_SOURCE_STATUS_PATH = "status/{logDataSourceId}";
    String GET_LOG_DATA_SOURCE_STATUS_SUMMARY = "Gets the current status of the Log Data Source.";
    /**
     * This is a begin/result pair. beginOverview returns a task UUID, and GET_OVERVIEW_RESULT_PATH
     * is keyed by that id alone.
     */
    String POST_OVERVIEW_BEGIN_PATH = "overview/begin/{logDataSourceId}";
    String POST_OVERVIEW_BEGIN_SUMMARY = "Starts task to obtain the overview of the Log Data Source.";
    String GET_OVERVIEW_RESULT_PATH = "overview/result/{taskId}";
    String GET_OVERVIEW_RESULT_SUMMARY = "Gets the result of the data overview task.";
    /**
     * The template carries no user id, because the roles returned are those of the calling user.
     */
    String GET_ACCESS_ROLES_PATH = "access-roles/{logDataSourceId}";
    String GET_ACCESS_ROLES_SUMMARY = "Gets current user's access roles for the specified Log Data Source.";
    /**
     * The weeks are returned as one LogDataSourceWeeks model for the given id.
     */
    String GET_WEEKS_PATH = "weeks/{logDataSourceId}";
    String GET_WEEKS_SUMMARY = "Gets the weeks of the Log Data Source.";
    /**
     * This is keyed by log data source id although the summary speaks of solution revisions. The
     * revisions come back as a SortedSet<Long>.
     */
    String GET_REVISIONS_PATH = "revisions/{logDataSourceId}";
    String GET_REVISIONS_SUMMARY = "Gets all solution revisions.";

    /**
     * Gets the list of log data sources.
     * @return the gotten list of log data sources.
     * @throws ResourceException thrown if returned response is not a success.
     */
    List<LogDataSource> getLogDataSources() throws ResourceException;

    /**
     * Gets the list of log data sources in the specified solution.
     * @param solutionId the solution id.
     * @return the gotten list of log data sources.
     * @throws ResourceException thrown if returned response is not a success.
     */
    List<LogDataSource> getLogDataSourcesForSolution(UUID solutionId) throws ResourceException;

    /**
     * Links the log data source to the specified solution.
     * @param solutionId the solution id.
     * @param logDataSourceId the log data source id.
     * @throws ResourceException thrown if returned response is not a success.
     */
    void linkLogDataSourceToSolution(UUID solutionId, UUID logDataSourceId) throws ResourceException;

    /**
     * Unlinks the log data source from the specified solution.
     * @param solutionId the solution id.
     * @param logDataSourceId the log data source id.
     * @throws ResourceException thrown if returned response is not a success.
     */
    void unlinkLogDataSourceFromSolution(UUID solutionId, UUID logDataSourceId) throws ResourceException;

    /**
     * Gets the current user's access roles for the specified Log Data Source.
     * @param logDataSourceId the log data source id.
     * @return the gotten log data source access roles.
     * @throws ResourceException thrown if returned response is not a success.
     */
    LogDataSourceAccessRoles getAccessRoles(UUID logDataSourceId) throws ResourceException;

    /**
     * Gets the Log Data Source weeks.
     * @param logDataSourceId the log data source id.
     * @return the gotten log data source weeks.
     * @throws ResourceException thrown if returned response is not a success.
     */
    LogDataSourceWeeks getLogDataSourceWeeks(UUID logDataSourceId) throws ResourceException;

    // shared queries:

    /**
     * Tries to lock shared query, and gets its lock token if successful.
     * @param logDataSourceId the log data source id.
     * @param sharedQueryId the shared query id.
     * @return the gotten lock token.
     * @throws ResourceException thrown if returned response is not a success.
     */
    String lock(UUID logDataSourceId, UUID sharedQueryId) throws ResourceException;

    /**
     * Gets the shared query history.
     * @param logDataSourceId the log data source id.
     * @param sharedQueryId the shared query id.
     * @return the gotten list of shared query info.
     * @throws ResourceException thrown if returned response is not a success.
     */
    List<VersionInfo> getHistory(UUID logDataSourceId, UUID sharedQueryId) throws ResourceException;

    /**
     * Restores a version of the shared query.
     * @param logDataSourceId the log data source id.
     * @param sharedQueryId the shared query id.
     * @param version the version to restore.
     * @throws ResourceException thrown if returned response is not a success.
     */
    void restore(UUID logDataSourceId, UUID sharedQueryId, String version) throws ResourceException;


    // saved results:

    /**
     * Gets all saved results from the Log Data Source.
     * @param logDataSourceId the id of the Log Data Source.
     * @return the gotten list of saved results.
     * @throws ResourceException thrown if response is not a success.
     */
    List<SavedResult> getSavedResults(UUID logDataSourceId) throws ResourceException;

    /**
     * Creates a saved result in the specified log data source.
     * @param logDataSourceId the id of the log data source.
     * @param savedResult the parameters of the saved result to be created.
     * @param file the input stream with uploaded file content.
     * @return the created saved result.
     * @throws ResourceException thrown if response is not a success.
     */
    SavedResult createSavedResult(UUID logDataSourceId, SavedResult savedResult, InputStream file) throws ResourceException;

    /**
     * Updates the specified saved result in the log data source.
     * @param logDataSourceId the id of the log data source.
     * @param savedResultId the id of the saved result to be updated.
     * @param savedResult the parameters of the saved result to be updated.
     * @param file the input stream with uploaded file content.
     * @return the updated saved result.
     * @throws ResourceException thrown if response is not a success.
     */
    SavedResult updateSavedResult(UUID logDataSourceId, String savedResultId, SavedResult savedResult, InputStream file) throws ResourceException;

    /**
     * Deletes the specified saved result.
     * @param logDataSourceId the id of the log data source that holds the saved resut.
     * @param savedResultId the id of the saved result to delete.
     * @throws ResourceException thrown if response is not a success.
     */
    void deleteSavedResult(UUID logDataSourceId, String savedResultId) throws ResourceException;

    /**
     * Exports the saved result from the Log Data Source to the specified format ('json' or 'csv').
     * @param logDataSourceId the log data source id.
     * @param savedResultId the saved result id.
     * @param format the export format: 'json' or 'csv'.
     * @return the input stream with exported data.
     * @throws ResourceException thrown if response is not a success.
     */
    InputStream exportSavedResult(UUID logDataSourceId, String savedResultId, String format) throws ResourceException;

    /**
     * Exports all saved results in json format from the Log Data Source, packaged in a zip file.
     * @param logDataSourceId the Log Data Source id.
     * @param savedResultIds the list of saved result ids to export, or when empty or null, all saved results will be exported.
     * @return the input stream with zip file contents.
     * @throws ResourceException thrown if response is not a success.
     */
    InputStream exportSavedResultsPackage(UUID logDataSourceId, List<String> savedResultIds) throws ResourceException;

    // log data source:

    /**
     * Starts the Log Data Source synchronization task in Inquire.
     * @param logDataSourceId the Log Data Source id.
     * @throws ResourceException thrown if response is not a success.
     */
    void beginSynchronization(UUID logDataSourceId) throws ResourceException;

    /**
     * Cancels the Log Data Source synchronization.
     * @param logDataSourceId the Log Data Source id.
     * @throws ResourceException thrown if response is not a success.
     */
    void cancelSynchronization(UUID logDataSourceId) throws ResourceException;

    /**
     * Gets the synchronization errors for the Log Data Source.
     * @param logDataSourceId the Log Data Source id.
     * @return the gotten Log Data Source errors.
     * @throws ResourceException thrown if response is not a success.
     */
    LogDataSourceErrors getLogDataSourceErrors(UUID logDataSourceId) throws ResourceException;

    /**
     * Deletes the synchronization errors of the Log Data Source.
     * @param logDataSourceId the Log Data Source id.
     * @throws ResourceException thrown if response is not a success.
     */
    void clearLogDataSourceErrors(UUID logDataSourceId) throws ResourceException;

    /**
     * Deletes the content of the specified Log Data Source.
     * @param logDataSourceId the Log Data Source id.
     * @throws ResourceException thrown if response is not a success.
     */
    void clearLogDataSource(UUID logDataSourceId) throws ResourceException;

    /**
     * Gets the current status of the Log Data Source.
     * @param logDataSourceId the Log Data Source id.
     * @return the gotten status of the Log Data Source.
     * @throws ResourceException thrown if response is not a success.
     */
    LogDataSourceStatus getLogDataSourceStatus(UUID logDataSourceId) throws ResourceException;

    /**
     * Tests the TQL adorner.
     * @param logDataSourceId Log Data Source identifier
     * @param adorner adorner definition
     * @return test result
     * @throws ResourceException
     */
    TqlAdornerTestResult testTqlAdorner(UUID logDataSourceId, Adorner adorner) throws ResourceException;

    /**
     * Tests the Groovy adorner.
     * @param logDataSourceId Log Data Source identifier
     * @param adorner adorner definition
     * @return test result
     * @throws ResourceException
     */
    GroovyAdornerTestResult testGroovyAdorner(UUID logDataSourceId, Adorner adorner) throws ResourceException;

    /**
     * Tests the TQL aggregator.
     * @param logDataSourceId Log Data Source identifier
     * @param aggregator aggregator definition
     * @return test result
     * @throws ResourceException
     */
    TqlAggregatorTestResult testTqlAggregator(UUID logDataSourceId, Aggregator aggregator) throws ResourceException;

    /**
     * Tests the Groovy aggregator.
     * @param logDataSourceId Log Data Source identifier
     * @param aggregator aggregator definition
     * @return test result
     * @throws ResourceException
     */
    GroovyAggregatorTestResult testGroovyAggregator(UUID logDataSourceId, Aggregator aggregator)
        throws ResourceException;

    // adorners CRUD

    /**
     * Creates a new augmenter action to add a new adorner.
     * @param logDataSourceId Log Data Source identifier
     * @param adorner the adorner to add
     * @return the identifier of the adorner that will be added
     * @throws ResourceException
     */
    String createAdorner(UUID logDataSourceId, Adorner adorner) throws ResourceException;

    /**
     * Creates a new augmenter action to update the specified adorner.
     * @param logDataSourceId Log Data Source identifier
     * @param adornerId id of the adorner to update
     * @param adorner the new definition of the adorner
     * @return the identifier of the adorner that will be updated (the same as in 'adornerId' parameter)
     * @throws ResourceException
     */
    String updateAdorner(UUID logDataSourceId, String adornerId, Adorner adorner) throws ResourceException;

    /**
     * Gets the specified adorner.
     * @param logDataSourceId Log Data Source identifier
     * @param adornerId id of the adorner to retrieve
     * @return the retrieved adorner
     * @throws ResourceException
     */
    Adorner getAdorner(UUID logDataSourceId, String adornerId) throws ResourceException;

    /**
     * Gets all adorners.
     * @param logDataSourceId Log Data Source identifier
     * @return the retrieved adorners
     * @throws ResourceException
     */
    List<Adorner> getAdorners(UUID logDataSourceId) throws ResourceException;

    /**
     * Creates a new augmenter action to enable the specified adorner.
     * @param logDataSourceId Log Data Source identifier
     * @param adornerId id of the adorner to enable
     * @return the identifier of the adorner that will be enabled
     * @throws ResourceException
     */
    String enableAdorner(UUID logDataSourceId, String adornerId) throws ResourceException;

    /**
     * Creates a new augmenter action to disable the specified adorner.
     * @param logDataSourceId Log Data Source identifier
     * @param adornerId id of the adorner to disable
     * @return the identifier of the adorner that will be disabled
     * @throws ResourceException
     */
    String disableAdorner(UUID logDataSourceId, String adornerId) throws ResourceException;

    /**
     * Creates a new augmenter action to delete the specified adorner.
     * @param logDataSourceId Log Data Source identifier
     * @param adornerId id of the adorner to delete
     * @return the identifier of the adorner that will be deleted (same as in 'adornerId' path parameter)
     * @throws ResourceException
     */
    String deleteAdorner(UUID logDataSourceId, String adornerId) throws ResourceException;

    // aggregators CRUD

    /**
     * Creates a new augmenter action to add a new aggregator.
     * @param logDataSourceId Log Data Source identifier
     * @param aggregator the aggregator to add
     * @return the identifier of the aggregator that will be added
     * @throws ResourceException
     */
    String createAggregator(UUID logDataSourceId, Aggregator aggregator) throws ResourceException;

    /**
     * Creates a new augmenter action to update the specified aggregator.
     * @param logDataSourceId Log Data Source identifier
     * @param aggregatorId id of the aggregator to update
     * @param aggregator the new definition of the aggregator
     * @return the identifier of the aggregator that will be updated (the same as in 'aggregatorId' parameter)
     * @throws ResourceException
     */
    String updateAggregator(UUID logDataSourceId, String aggregatorId, Aggregator aggregator) throws ResourceException;

    /**
     * Gets the specified aggregator.
     * @param logDataSourceId Log Data Source identifier
     * @param aggregatorId id of the aggregator to retrieve
     * @return the retrieved aggregator
     * @throws ResourceException
     */
    Aggregator getAggregator(UUID logDataSourceId, String aggregatorId) throws ResourceException;

    /**
     * Gets all aggregators.
     * @param logDataSourceId Log Data Source identifier
     * @return the retrieved aggregators
     * @throws ResourceException
     */
    List<Aggregator> getAggregators(UUID logDataSourceId) throws ResourceException;

    /**
     * Creates a new augmenter action to enable the specified aggregator.
     * @param logDataSourceId Log Data Source identifier
     * @param aggregatorId id of the aggregator to enable
     * @return the identifier of the aggregator that will be enabled
     * @throws ResourceException
     */
    String enableAggregator(UUID logDataSourceId, String aggregatorId) throws ResourceException;

    /**
     * Creates a new augmenter action to disable the specified aggregator.
     * @param logDataSourceId Log Data Source identifier
     * @param aggregatorId id of the aggregator to disable
     * @return the identifier of the aggregator that will be disabled
     * @throws ResourceException
     */
    String disableAggregator(UUID logDataSourceId, String aggregatorId) throws ResourceException;

    /**
     * Creates a new augmenter action to delete the specified aggregator.
     * @param logDataSourceId Log Data Source identifier
     * @param aggregatorId id of the aggregator to delete
     * @return the identifier of the aggregator that will be deleted (same as in "aggregatorId" path parameter)
     * @throws ResourceException
     */
    String deleteAggregator(UUID logDataSourceId, String aggregatorId) throws ResourceException;


    // actions CRUD

    /**
     * Creates a new augmenter action.
     * @param logDataSourceId Log Data Source identifier
     * @param action the action to add
     * @return the added action
     * @throws ResourceException
     */
    AugmenterAction createAction(UUID logDataSourceId, AugmenterAction action) throws ResourceException;

    /**
     * Updates the specified action.
     * @param logDataSourceId Log Data Source identifier
     * @param actionId id of the action to update
     * @param action the new definition of the action
     * @return the updated action
     * @throws ResourceException
     */
    AugmenterAction updateAction(UUID logDataSourceId, String actionId, AugmenterAction action)
        throws ResourceException;

    /**
     * Get the specified action.
     * @param logDataSourceId Log Data Source identifier
     * @param actionId id of the action to retrieve
     * @return the retrieved action
     * @throws ResourceException
     */
    AugmenterAction getAction(UUID logDataSourceId, String actionId) throws ResourceException;

    /**
     * Get all actions
     * @param logDataSourceId Log Data Source identifier
     * @return all the actions
     * @throws ResourceException
     */
    List<AugmenterAction> getActions(UUID logDataSourceId) throws ResourceException;

    /**
     * Deletes the specified waiting action.
     * @param logDataSourceId Log Data Source identifier
     * @param actionId id of the action to delete
     * @throws ResourceException
     */
    void deleteAction(UUID logDataSourceId, String actionId) throws ResourceException;

    /**
     * Deletes all waiting actions.
     * @param logDataSourceId Log Data Source identifier
     * @throws ResourceException
     */
    void deleteActions(UUID logDataSourceId) throws ResourceException;

    /**
     * Performs execution of the specified waiting augmenter action.
     * The action changes status to 'performing'.
     * Then, it starts a task that runs augmenters and updates the status to either
     * 'done' or 'error'.
     * In case of an error, augmenter id and error message are returned in a one-element list.
     * @param logDataSourceId Log Data Source identifier
     * @param actionId id of the action to perform
     * @return in case of error: list with one element, in format "augmenter_id: error message"
     * @throws ResourceException
     */
    List<String> performAction(UUID logDataSourceId, String actionId) throws ResourceException;

    /**
     * performs execution of all waiting augmenter actions.
     * For each action it changes its status to 'performing'.
     * Then, for each action it starts a task that runs the augmenter and updates the status to either
     * 'done' or 'error'.
     * In case of errors, list of augmenter ids and error messages in the format "augmenter_id: error message"
     * @param logDataSourceId Log Data Source identifier
     * @return in case of errors: list of strings in format "augmenter_id: error message"
     * @throws ResourceException
     */
    List<String> performActions(UUID logDataSourceId) throws ResourceException;

    /**
     * Starts a task to import augmenters contained in a zip file.
     * @param logDataSourceId Log Data Source identifier
     * @param zipFile input stream of the zip file containing json augmenter files
     * @return id of the task which will import the augmenters from the zip file
     * @throws ResourceException
     */
    UUID beginImportAugmenters(UUID logDataSourceId, InputStream zipFile)
        throws ResourceException;

    /**
     * Gets the result of the augmenters import task.
     * @param taskId id of the import augmenters task
     * @return a non-empty list if task failed,
     * an empty list when the task is still executing or has finished successfully
     * @throws ResourceException
     */
    List<AugmenterImportResult> getImportAugmentersResult(UUID taskId)
        throws ResourceException;

    /**
     * Exports all augmenters in a zip file.
     * @param logDataSourceId Log Data Source identifier
     * @return the zip file in a stream
     * @throws ResourceException
     */
    InputStream exportAugmenters(UUID logDataSourceId) throws ResourceException;

    /**
     * Gets data overview.
     * @param logDataSourceId Log Data Source identifier
     * @return augmenters overview
     * @throws ResourceException
     */
    AugmentersOverview getAugmentersOverview(UUID logDataSourceId) throws ResourceException;

    /**
     * Gets all Solution's aggregator bucket data with current aggregator bucket ids.
     * @param logDataSourceId Log Data Source identifier
     * @return list of aggregator bucket info objects
     * @throws ResourceException
     */
    List<AggregatorBucketInfo> listAggregatorBuckets(UUID logDataSourceId)
        throws ResourceException;

    /**
     * Starts task to obtain the overview of log data source.
     * @param logDataSourceId Log Data Source identifier
     * @return the task id
     * @throws ResourceException
     */
    UUID beginOverview(UUID logDataSourceId) throws ResourceException;

    /**
     * Gets the result of the {@link #beginOverview(UUID)} task.
     * @param taskId the id obtained from beginOverview
     * @return the task result
     * @throws ResourceException
     */
    Overview getOverview(UUID taskId) throws ResourceException;

    /**
     * Gets all revisions of solution.
     * @param logDataSourceId Log Data Source identifier
     * @return set of revisions
     * @throws ResourceException
     */
    SortedSet<Long> getSolutionRevisions(UUID logDataSourceId) throws ResourceException;
}

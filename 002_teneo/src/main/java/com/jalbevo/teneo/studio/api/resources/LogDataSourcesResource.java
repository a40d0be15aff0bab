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
 * This is the REST contract for Log Data Sources and their shared queries, augmenters, actions,
 * saved results, synchronization and overview tasks. Each operation pairs a *_PATH template with a
 * *_SUMMARY description, and every method can fail with ResourceException.
 */
public interface LogDataSourcesResource {

    /**
     * Every other *_PATH is relative to this base, which is why none of them begins with a slash.
     */
    public static final String PATH = "log-data-sources";

    /**
     * The empty string maps to PATH itself. Per getLogDataSources, the list is limited to what the
     * current user can see.
     */
    public static final String GET_LOG_DATA_SOURCES_PATH = "";
    public static final String GET_LOG_DATA_SOURCES_SUMMARY = "Gets the list of Log Data Sources.";

    /**
     * This single-variable template sits directly under PATH. Any other one-segment GET added here
     * would compete with it, which is why every other route starts with a literal segment.
     */
    public static final String GET_LOG_DATA_SOURCES_FOR_SOLUTION_PATH = "{solutionId}";
    public static final String GET_LOG_DATA_SOURCES_FOR_SOLUTION_SUMMARY = "Gets a list of Log Data Sources in the specified solution.";

    /**
     * Link and unlink put the solution id first and the Log Data Source id second, the reverse of
     * most other routes here, and the methods take their arguments in that same order.
     */
    public static final String POST_LINK_LOG_DATA_SOURCE_PATH = "link/{solutionId}/{logDataSourceId}";
    public static final String POST_LINK_LOG_DATA_SOURCE_SUMMARY = "Links the Log Data Source to the specified solution.";

    public static final String POST_UNLINK_LOG_DATA_SOURCE_PATH = "unlink/{solutionId}/{logDataSourceId}";
    public static final String POST_UNLINK_LOG_DATA_SOURCE_SUMMARY = "Unlinks a Log Data Source from a specific solution.";

    /**
     * The lock call returns a token as a plain String. The history and restore routes below take
     * no token in their templates.
     */
    public static final String POST_SHARED_QUERY_LOCK_PATH = "shared-queries/lock/{logDataSourceId}/{sharedQueryId}";
    public static final String POST_SHARED_QUERY_LOCK_SUMMARY = "Locks the shared query defined by its sharedQueryId and returns a lockToken.";

    public static final String GET_SHARED_QUERY_HISTORY_PATH = "shared-queries/history/{logDataSourceId}/{sharedQueryId}";
    public static final String GET_SHARED_QUERY_HISTORY_SUMMARY = "Gets the history of a shared query.";

    /**
     * The version is a path segment and reaches restore as a String, whereas getSolutionRevisions
     * reports versions as Long values.
     */
    public static final String POST_SHARED_QUERY_RESTORE_PATH = "shared-queries/restore/{logDataSourceId}/{sharedQueryId}/{version}";
    public static final String POST_SHARED_QUERY_RESTORE_SUMMARY = "Restores a version of a shared query.";

    /**
     * The zip arrives as a stream body, not as a path parameter. The call only starts a task and
     * returns its id, and the import outcome comes from GET_AUGMENTERS_IMPORT_RESULT_PATH.
     */
    public static final String POST_AUGMENTERS_IMPORT_BEGIN_PATH = "augmenters/import/begin/{logDataSourceId}";
    public static final String POST_AUGMENTERS_IMPORT_BEGIN_SUMMARY = "Starts a task to import augmenters contained in a zip file.";

    /**
     * The result is keyed by the task id that beginImportAugmenters returns, not by the Log Data
     * Source id, so a client must keep that UUID between the two calls.
     */
    public static final String GET_AUGMENTERS_IMPORT_RESULT_PATH = "augmenters/import/result/{taskId}";
    public static final String GET_AUGMENTERS_IMPORT_RESULT_SUMMARY = "Gets the result of the augmenters import task.";

    public static final String GET_AUGMENTERS_EXPORT_PATH = "augmenters/export/{logDataSourceId}";
    public static final String GET_AUGMENTERS_EXPORT_SUMMARY = "Exports all augmenters in a zip file.";

    /**
     * This returns the augmenter definitions for one Log Data Source. It is separate from the
     * task-based data overview under "overview/".
     */
    public static final String GET_AUGMENTERS_OVERVIEW_PATH = "augmenters/overview/{logDataSourceId}";
    public static final String GET_AUGMENTERS_OVERVIEW_SUMMARY = "Gets data overview.";

    /**
     * The literal "test/tql" segments put this at four segments, so it cannot collide with the
     * three-segment adorner routes. Test calls return a result object and create no action.
     */
    public static final String POST_ADORNER_TEST_TQL_PATH = "adorners/test/tql/{logDataSourceId}";
    public static final String POST_ADORNER_TEST_TQL_SUMMARY = "Tests a TQL adorner.";

    public static final String POST_ADORNER_TEST_GROOVY_PATH = "adorners/test/groovy/{logDataSourceId}";
    public static final String POST_ADORNER_TEST_GROOVY_SUMMARY = "Tests a Groovy adorner.";

    public static final String POST_ADORNER_PATH = "adorners/{logDataSourceId}";
    /**
     * Adding, updating, enabling, disabling and deleting an adorner or aggregator each return a
     * new action id (see createAdorner and the related methods). The change is queued as an
     * augmenter action and only takes effect once that action runs through
     * POST_ACTION_PERFORM_PATH or POST_ACTIONS_PERFORM_PATH.
     */
    public static final String POST_ADORNER_SUMMARY = "Creates an action to add a new adorner.";

    /**
     * PUT, GET and DELETE for one adorner share this exact string and are told apart only by HTTP
     * method, as the name prefix shows. Change all three together, or the update, read and delete
     * calls will point at different resources.
     */
    public static final String PUT_ADORNER_PATH = "adorners/{logDataSourceId}/{adornerId}";
    public static final String PUT_ADORNER_SUMMARY = "Creates an action to update the specified adorner.";

    public static final String GET_ADORNER_PATH = "adorners/{logDataSourceId}/{adornerId}";
    public static final String GET_ADORNER_SUMMARY = "Gets the specified adorner.";

    public static final String GET_ADORNERS_PATH = "adorners/{logDataSourceId}";
    public static final String GET_ADORNERS_SUMMARY = "Gets all adorners.";

    public static final String POST_ADORNER_ENABLE_PATH = "adorners/enable/{logDataSourceId}/{adornerId}";
    public static final String POST_ADORNER_ENABLE_SUMMARY = "Creates an action to enable the specified adorner.";

    public static final String POST_ADORNER_DISABLE_PATH = "adorners/disable/{logDataSourceId}/{adornerId}";
    public static final String POST_ADORNER_DISABLE_SUMMARY = "Creates an action to disable the specified adorner.";

    public static final String DELETE_ADORNER_PATH = "adorners/{logDataSourceId}/{adornerId}";
    public static final String DELETE_ADORNER_SUMMARY = "Deletes the specified adorner.";

    /**
     * The literal "buckets" sits in the slot where GET_AGGREGATOR_PATH has {logDataSourceId}, so
     * both GET templates have three segments and a request for aggregators/buckets/x fits either
     * shape. The id is typed as a UUID in the methods, so "buckets" can never be a real Log Data
     * Source id. Keep any new literal in that position out of the UUID format too.
     */
    public static final String GET_AGGREGATOR_BUCKETS_PATH = "aggregators/buckets/{logDataSourceId}";
    public static final String GET_AGGREGATOR_BUCKETS_SUMMARY = "Lists aggregator buckets.";

    public static final String POST_AGGREGATOR_TEST_TQL_PATH = "aggregators/test/tql/{logDataSourceId}";
    public static final String POST_AGGREGATOR_TEST_TQL_SUMMARY = "Tests a TQL aggregator.";

    public static final String POST_AGGREGATOR_TEST_GROOVY_PATH = "aggregators/test/groovy/{logDataSourceId}";
    public static final String POST_AGGREGATOR_TEST_GROOVY_SUMMARY = "Tests a Groovy aggregator.";

    public static final String POST_AGGREGATOR_PATH = "aggregators/{logDataSourceId}";
    public static final String POST_AGGREGATOR_SUMMARY = "Creates an action to add a new aggregator.";

    /**
     * PUT_AGGREGATOR_PATH, GET_AGGREGATOR_PATH and DELETE_AGGREGATOR_PATH are identical and differ
     * only by HTTP method, so they must be edited as one.
     */
    public static final String PUT_AGGREGATOR_PATH = "aggregators/{logDataSourceId}/{aggregatorId}";
    public static final String PUT_AGGREGATOR_SUMMARY = "Creates an action to update the specified aggregator.";

    public static final String GET_AGGREGATOR_PATH = "aggregators/{logDataSourceId}/{aggregatorId}";
    public static final String GET_AGGREGATOR_SUMMARY = "Gets the specified aggregator.";

    public static final String GET_AGGREGATORS_PATH = "aggregators/{logDataSourceId}";
    public static final String GET_AGGREGATORS_SUMMARY = "Gets all aggregators.";

    public static final String POST_AGGREGATOR_ENABLE_PATH = "aggregators/enable/{logDataSourceId}/{aggregatorId}";
    public static final String POST_AGGREGATOR_ENABLE_SUMMARY = "Creates an action to enable the specified aggregator.";

    public static final String POST_AGGREGATOR_DISABLE_PATH = "aggregators/disable/{logDataSourceId}/{aggregatorId}";
    public static final String POST_AGGREGATOR_DISABLE_SUMMARY = "Creates an action to disable the specified aggregator.";

    public static final String DELETE_AGGREGATOR_PATH = "aggregators/{logDataSourceId}/{aggregatorId}";
    public static final String DELETE_AGGREGATOR_SUMMARY = "Deletes the specified aggregator.";

    public static final String POST_ACTION_PATH = "actions/{logDataSourceId}";
    public static final String POST_ACTION_SUMMARY = "Creates an action.";

    public static final String PUT_ACTION_PATH = "actions/{logDataSourceId}/{actionId}";
    public static final String PUT_ACTION_SUMMARY = "Updates the specified action.";

    public static final String GET_ACTION_PATH = "actions/{logDataSourceId}/{actionId}";
    public static final String GET_ACTION_SUMMARY = "Gets the specified action.";

    public static final String GET_ACTIONS_PATH = "actions/{logDataSourceId}";
    public static final String GET_ACTIONS_SUMMARY = "Gets all actions.";

    /**
     * Only actions still waiting to run can be deleted here. DELETE_ACTIONS_PATH shares its string
     * with GET_ACTIONS_PATH and POST_ACTION_PATH and differs only by method.
     */
    public static final String DELETE_ACTION_PATH = "actions/{logDataSourceId}/{actionId}";
    public static final String DELETE_ACTION_SUMMARY = "Deletes the specified waiting action.";

    public static final String DELETE_ACTIONS_PATH = "actions/{logDataSourceId}";
    public static final String DELETE_ACTIONS_SUMMARY = "Deletes all waiting actions.";

    /**
     * The extra "perform" segment keeps this POST apart from PUT_ACTION_PATH, which otherwise has
     * the same {logDataSourceId}/{actionId} tail. Only waiting actions are performed. The result
     * lists the augmenter ids that were affected.
     */
    public static final String POST_ACTION_PERFORM_PATH = "actions/perform/{logDataSourceId}/{actionId}";
    public static final String POST_ACTION_PERFORM_SUMMARY = "Performs execution of the specified waiting augmenter action.";

    /**
     * This differs from POST_ACTION_PATH only by the "perform" segment, and both are POST.
     * Dropping the literal would make create and perform-all the same route.
     */
    public static final String POST_ACTIONS_PERFORM_PATH = "actions/perform/{logDataSourceId}";
    public static final String POST_ACTIONS_PERFORM_SUMMARY = "Performs execution of all waiting augmenter actions.";

    /**
     * GET lists and POST creates on this same string. Creating also takes a content stream
     * alongside the definition.
     */
    public static final String GET_SAVED_RESULTS_PATH = "saved-results/{logDataSourceId}";
    public static final String GET_SAVED_RESULTS_SUMMARY = "Lists all saved results for the Log Data Source.";

    public static final String POST_SAVED_RESULT_PATH = "saved-results/{logDataSourceId}";
    public static final String POST_SAVED_RESULT_SUMMARY = "Creates a saved result in the specified Log Data Source.";

    /**
     * PUT and DELETE share this string. The saved result id is a String, unlike the UUID Log Data
     * Source id.
     */
    public static final String PUT_SAVED_RESULT_PATH = "saved-results/{logDataSourceId}/{savedResultId}";
    public static final String PUT_SAVED_RESULT_SUMMARY = "Updates the specified saved results in the Log Data Source.";

    public static final String DELETE_SAVED_RESULT_PATH = "saved-results/{logDataSourceId}/{savedResultId}";
    public static final String DELETE_SAVED_RESULT_SUMMARY = "Deletes the specified saved result from the Log Data Source.";

    /**
     * The format ('json' or 'csv') is a method argument but not a placeholder in this template, so
     * it has to travel outside the path.
     */
    public static final String GET_EXPORT_SAVED_RESULT_PATH = "saved-results/export/{logDataSourceId}/{savedResultId}";
    public static final String GET_EXPORT_SAVED_RESULT_SUMMARY = "Exports the saved result from the Log Data Source to the specified format ('json' or 'csv').";

    /**
     * The ids of the results to include are passed as a list to exportSavedResultsPackage and are
     * not part of this template. The response is a zip stream.
     */
    public static final String GET_EXPORT_SAVED_RESULTS_PACKAGE_PATH = "saved-results/export-package/{logDataSourceId}";
    public static final String GET_EXPORT_SAVED_RESULTS_PACKAGE_SUMMARY = "Exports all saved results in json from the Log Data Source, packaged in a zip file.";

    /**
     * The call starts the synchronization task and polls its status. Stop a running
     * synchronization with POST_CANCEL_SYNCHRONIZATION_PATH, and read any failures from
     * GET_LOG_DATA_SOURCE_ERRORS_PATH.
     */
    public static final String POST_BEGIN_SYNCHRONIZATION_PATH = "synchronization/begin/{logDataSourceId}";
    public static final String POST_BEGIN_SYNCHRONIZATION_SUMMARY = "Starts the Log Data Source synchronization task in Inquire and polls the status.";

    public static final String POST_CANCEL_SYNCHRONIZATION_PATH = "synchronization/cancel/{logDataSourceId}";
    public static final String POST_CANCEL_SYNCHRONIZATION_SUMMARY = "Cancels the Log Data Source synchronization.";

    /**
     * GET and DELETE share this path. The DELETE variant clears only the synchronization errors
     * and not the data.
     */
    public static final String GET_LOG_DATA_SOURCE_ERRORS_PATH = "errors/{logDataSourceId}";
    public static final String GET_LOG_DATA_SOURCE_ERRORS_SUMMARY = "Gets the synchronization errors for the Log Data Source.";

    public static final String DELETE_LOG_DATA_SOURCE_ERRORS_PATH = "errors/{logDataSourceId}";
    public static final String DELETE_LOG_DATA_SOURCE_ERRORS_SUMMARY = "Deletes the synchronization errors of the Log Data Source.";

    /**
     * This uses POST under a "clear" segment rather than DELETE on the id. It removes the content
     * of the Log Data Source, not the source itself or its errors.
     */
    public static final String POST_CLEAR_LOG_DATA_SOURCE_PATH = "clear/{logDataSourceId}";
    public static final String POST_CLEAR_LOG_DATA_SOURCE_SUMMARY = "Deletes the content of the specified Log Data Source.";

    public static final String GET_LOG_DATA_SOURCE_STATUS_PATH = "status/{logDataSourceId}";
    public static final String GET_LOG_DATA_SOURCE_STATUS_SUMMARY = "Gets the current status of the Log Data Source.";

    /**
     * The call only starts the overview task and returns its UUID. Fetch the outcome through
     * GET_OVERVIEW_RESULT_PATH.
     */
    public static final String POST_OVERVIEW_BEGIN_PATH = "overview/begin/{logDataSourceId}";
    public static final String POST_OVERVIEW_BEGIN_SUMMARY = "Starts task to obtain the overview of the Log Data Source.";

    /**
     * The result is keyed by the task UUID returned from beginOverview. The Log Data Source id is
     * not part of this path.
     */
    public static final String GET_OVERVIEW_RESULT_PATH = "overview/result/{taskId}";
    public static final String GET_OVERVIEW_RESULT_SUMMARY = "Gets the result of the data overview task.";

    /**
     * The answer depends on the calling user as well as the id, so two callers can get different
     * roles for the same Log Data Source.
     */
    public static final String GET_ACCESS_ROLES_PATH = "access-roles/{logDataSourceId}";
    public static final String GET_ACCESS_ROLES_SUMMARY = "Gets current user's access roles for the specified Log Data Source.";

    public static final String GET_WEEKS_PATH = "weeks/{logDataSourceId}";
    public static final String GET_WEEKS_SUMMARY = "Gets the weeks of the Log Data Source.";

    /**
     * The path takes a Log Data Source id even though the summary speaks of solution revisions.
     * getSolutionRevisions returns them as a sorted set of Long version numbers.
     */
    public static final String GET_REVISIONS_PATH = "revisions/{logDataSourceId}";
    public static final String GET_REVISIONS_SUMMARY = "Gets all solution revisions.";

    /**
     * Locks the shared query defined by its sharedQueryId and returns a lockToken.
     *
     * @param logDataSourceId the Log Data Source ID, in which the shared query resides.
     * @param sharedQueryId   id of the shared query.
     * @return a lock token.
     */
    String lock(UUID logDataSourceId, UUID sharedQueryId) throws ResourceException;

    /**
     * Gets the history of a shared query.
     *
     * @param logDataSourceId the Log Data Source ID, in which the shared query resides.
     * @param sharedQueryId   id of the shared query.
     * @return a list of versions.
     */
    List<VersionInfo> getHistory(UUID logDataSourceId, UUID sharedQueryId) throws ResourceException;

    /**
     * Restores a version of a shared query.
     *
     * @param logDataSourceId the Log Data Source ID, in which the shared query resides.
     * @param sharedQueryId   id of the shared query.
     * @param version         version number.
     */
    void restore(UUID logDataSourceId, UUID sharedQueryId, String version) throws ResourceException;

    /**
     * Starts task to perform the Log Data Source synchronization in Inquire and polls the status.
     *
     * @param logDataSourceId the Log Data Source ID.
     */
    void beginSynchronization(UUID logDataSourceId) throws ResourceException;

    /**
     * Cancels the Log Data Source synchronization.
     *
     * @param logDataSourceId the Log Data Source ID.
     */
    void cancelSynchronization(UUID logDataSourceId) throws ResourceException;

    /**
     * Gets the synchronization errors for the Log Data Source.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @return the synchronization errors.
     */
    LogDataSourceErrors getLogDataSourceErrors(UUID logDataSourceId) throws ResourceException;

    /**
     * Deletes the content of the specified Log Data Source.
     *
     * @param logDataSourceId the Log Data Source ID.
     */
    void clearLogDataSource(UUID logDataSourceId) throws ResourceException;

    /**
     * Gets the status of the Log Data Source.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @return the status.
     */
    LogDataSourceStatus getLogDataSourceStatus(UUID logDataSourceId) throws ResourceException;

    /**
     * Tests a TQL adorner on providing sample log message.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param adorner         the Adorner.
     * @return the adorner test result.
     */
    TqlAdornerTestResult testTqlAdorner(UUID logDataSourceId, Adorner adorner) throws ResourceException;

    /**
     * Tests a Groovy adorner on providing sample log message.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param adorner         the Adorner.
     * @return the adorner test result.
     */
    GroovyAdornerTestResult testGroovyAdorner(UUID logDataSourceId, com.jalbevo.teneo.inquire.api.models.Adorner adorner) throws ResourceException;

    /**
     * Tests a TQL aggregator on providing sample log message.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param aggregator      the Aggregator.
     * @return the Aggregator test result.
     */
    TqlAggregatorTestResult testTqlAggregator(UUID logDataSourceId, Aggregator aggregator) throws ResourceException;

    /**
     * Tests a Groovy aggregator on providing sample log message.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param aggregator      the Aggregator.
     * @return the Aggregator test result.
     */
    GroovyAggregatorTestResult testGroovyAggregator(UUID logDataSourceId, Aggregator aggregator) throws ResourceException;

    /**
     * Adds a new adorner.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param adorner         the adorner definition.
     * @return the new action id.
     */
    String createAdorner(UUID logDataSourceId, com.jalbevo.teneo.inquire.api.models.Adorner adorner) throws ResourceException;

    /**
     * Updates the specified adorner.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param adornerId       the adorner id.
     * @param adorner         the adorner definition.
     * @return the new action id.
     */
    String updateAdorner(UUID logDataSourceId, String adornerId, com.jalbevo.teneo.inquire.api.models.Adorner adorner) throws ResourceException;

    /**
     * Adds a new aggregator.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param aggregator      the aggregator definition.
     * @return the new action id.
     */
    String createAggregator(UUID logDataSourceId, Aggregator aggregator) throws ResourceException;

    /**
     * Updates the specified aggregator.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param aggregatorId    the aggregator id.
     * @param aggregator      the aggregator definition.
     * @return the new action id.
     */
    String updateAggregator(UUID logDataSourceId, String aggregatorId, Aggregator aggregator) throws ResourceException;

    /**
     * Gets the specified adorner.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param adornerId       the adorner id.
     * @return the Adorner.
     */
    Adorner getAdorner(UUID logDataSourceId, String adornerId) throws ResourceException;

    /**
     * Gets the specified aggregator.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param aggregatorId    the aggregator id.
     * @return the Aggregator.
     */
    Aggregator getAggregator(UUID logDataSourceId, String aggregatorId) throws ResourceException;

    /**
     * Gets all adorners.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @return the Adorner list.
     */
    List<Adorner> getAdorners(UUID logDataSourceId) throws ResourceException;

    /**
     * Gets all aggregators.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @return the Aggregator list.
     */
    List<Aggregator> getAggregators(UUID logDataSourceId) throws ResourceException;

    /**
     * Enables the specified adorner.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param adornerId       the adorner id.
     * @return the new action id.
     */
    String enableAdorner(UUID logDataSourceId, String adornerId) throws ResourceException;

    /**
     * Disables the specified adorner.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param adornerId       the adorner id.
     * @return the new action id.
     */
    String disableAdorner(UUID logDataSourceId, String adornerId) throws ResourceException;

    /**
     * Enables the specified aggregator.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param aggregatorId    the aggregator id.
     * @return the new action id.
     */
    String enableAggregator(UUID logDataSourceId, String aggregatorId) throws ResourceException;

    /**
     * Disables the specified aggregator.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param aggregatorId    the aggregator id.
     * @return the new action id.
     */
    String disableAggregator(UUID logDataSourceId, String aggregatorId) throws ResourceException;

    /**
     * Deletes the specified adorner.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param adornerId       the adorner id.
     * @return the new action id.
     */
    String deleteAdorner(UUID logDataSourceId, String adornerId) throws ResourceException;

    /**
     * Deletes the specified aggregator.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param aggregatorId    the aggregator id.
     * @return the new action id.
     */
    String deleteAggregator(UUID logDataSourceId, String aggregatorId) throws ResourceException;

    /**
     * Creates an augmenter action to be performed.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param action          the action definition.
     * @return the new action.
     */
    AugmenterAction createAction(UUID logDataSourceId, AugmenterAction action) throws ResourceException;

    /**
     * Updates an augmenter action to be performed.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param actionId        the action id.
     * @param action          the action definition.
     * @return the new action.
     */
    AugmenterAction updateAction(UUID logDataSourceId, String actionId, AugmenterAction action) throws ResourceException;

    /**
     * Gets the specified augmenter action.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param actionId        the action id.
     * @return the augmenter.
     */
    AugmenterAction getAction(UUID logDataSourceId, String actionId) throws ResourceException;

    /**
     * Lists all the augmenter actions.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @return all actions.
     */
    List<AugmenterAction> getActions(UUID logDataSourceId) throws ResourceException;

    /**
     * Deletes an augmenter action.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param actionId        the action id.
     */
    void deleteAction(UUID logDataSourceId, String actionId) throws ResourceException;

    /**
     * Deletes all waiting augmenter actions.
     *
     * @param logDataSourceId the Log Data Source ID.
     */
    void deleteActions(UUID logDataSourceId) throws ResourceException;

    /**
     * Performs execution of a single augmenter action.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param actionId        the action id.
     * @return the performed augmenter ids.
     */
    List<String> performAction(UUID logDataSourceId, String actionId) throws ResourceException;

    /**
     * Performs execution of all waiting augmenter actions.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @return the performed augmenter ids.
     */
    List<String> performActions(UUID logDataSourceId) throws ResourceException;

    /**
     * Starts the import augmenters task.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param zipStream       the augmenters zip file.
     * @return the task id.
     */
    UUID beginImportAugmenters(UUID logDataSourceId, InputStream zipStream) throws ResourceException;

    /**
     * Gets the import augmenters task result.
     *
     * @param taskId the task id.
     * @return list of imported augmenters.
     */
    List<AugmenterImportResult> getImportAugmentersResult(UUID taskId) throws ResourceException;

    /**
     * Export all augmenters in a zip file.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @return all augmenters in json format, packaged in a zip file.
     */
    InputStream exportAugmenters(UUID logDataSourceId) throws ResourceException;

    /**
     * Gets the overview for all augmenters.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @return all augmenter definitions.
     */
    AugmentersOverview getAugmentersOverview(UUID logDataSourceId) throws ResourceException;

    /**
     * Gets the Log Data Source revision history as version numbers.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @return sorted set of versions.
     */
    SortedSet<Long> getSolutionRevisions(UUID logDataSourceId) throws ResourceException;

    /**
     * Lists aggregator buckets.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @return the existing aggregators bucket names.
     */
    List<AggregatorBucketInfo> listAggregatorBuckets(UUID logDataSourceId) throws ResourceException;

    /**
     * Starts the data overview task.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @return ID of the task.
     */
    UUID beginOverview(UUID logDataSourceId) throws ResourceException;

    /**
     * Gets the data overview task result.
     *
     * @param taskId the task id.
     * @return the data overview info.
     */
    Overview getOverview(UUID taskId) throws ResourceException;

    /**
     * Returns the list of Log Data Sources (for current user).
     *
     * @return the list of Log Data Sources.
     */
    List<LogDataSource> getLogDataSources() throws ResourceException;

    /**
     * Return the list of Log Data Sources in the specified solution.
     *
     * @param solutionId the solution ID.
     * @return the list of Log Data Sources.
     */
    List<LogDataSource> getLogDataSourcesForSolution(UUID solutionId) throws ResourceException;

    /**
     * Links the Log Data Source to the specified solution.
     *
     * @param solutionId      the solution ID.
     * @param logDataSourceId the Log Data Source ID.
     */
    void linkLogDataSourceToSolution(UUID solutionId, UUID logDataSourceId) throws ResourceException;

    /**
     * Unlinks a Log Data Source from a specific solution.
     *
     * @param solutionId      the solution ID.
     * @param logDataSourceId the Log Data Source ID.
     */
    void unlinkLogDataSourceFromSolution(UUID solutionId, UUID logDataSourceId) throws ResourceException;

    /**
     * Get the current user access roles set on the Log Data Source.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @return the current user's access roles.
     */
    LogDataSourceAccessRoles getAccessRoles(UUID logDataSourceId) throws ResourceException;

    /**
     * Gets the weeks of the Log Data Source.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @return the weeks of the Log Data Source.
     */
    LogDataSourceWeeks getLogDataSourceWeeks(UUID logDataSourceId) throws ResourceException;

    /**
     * Gets the list of saved results.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @return the list of saved results.
     */
    List<SavedResult> getSavedResults(UUID logDataSourceId) throws ResourceException;

    /**
     * Creates a saved result in the specified Log Data Source.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param savedResult     the saved result definition.
     * @param content         the result content.
     * @return the created saved result.
     */
    SavedResult createSavedResult(UUID logDataSourceId, SavedResult savedResult, InputStream content) throws ResourceException;

    /**
     * Updates the specified saved result in the Log Data Source.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param savedResultId   the saved result id to update.
     * @param savedResult     the saved result definition.
     * @param content         the result content.
     * @return the updated saved result.
     */
    SavedResult updateSavedResult(UUID logDataSourceId, String savedResultId, SavedResult savedResult, InputStream content) throws ResourceException;

    /**
     * Deletes the specified saved result from the Log Data Source.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param savedResultId   the saved result id to delete.
     */
    void deleteSavedResult(UUID logDataSourceId, String savedResultId) throws ResourceException;

    /**
     * Exports the saved result from the Log Data Source to the specified format ('json' or 'csv').
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param savedResultId   the saved result id.
     * @param format          the format.
     * @return the saved result data in the specified format.
     */
    InputStream exportSavedResult(UUID logDataSourceId, String savedResultId, String format) throws ResourceException;

    /**
     * Exports all saved results in json from the Log Data Source, packaged in a zip file.
     *
     * @param logDataSourceId the Log Data Source ID.
     * @param savedResultIds  IDs of the results to export.
     * @return the saved results in json, packaged in a zip file.
     */
    InputStream exportSavedResultsPackage(UUID logDataSourceId, List<String> savedResultIds) throws ResourceException;

    /**
     * Deletes the synchronization errors of the Log Data Source.
     *
     * @param logDataSourceId the Log Data Source ID.
     */
    void clearLogDataSourceErrors(UUID logDataSourceId) throws ResourceException;
}

package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.enums.PublishEnvironmentType;
import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.publish.PublishEnvironment;
import com.jalbevo.teneo.studio.api.models.publish.PublishEnvironmentVersionInfo;
import com.jalbevo.teneo.studio.api.models.publish.PublishOption;
import com.jalbevo.teneo.studio.api.models.publish.PublishTarget;
import com.jalbevo.teneo.studio.api.models.publish.PublishTargetStatus;
import com.jalbevo.teneo.studio.api.models.reports.Report;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * Publish Environments resource.
 */
public interface PublishEnvironmentsResource {
	/** Resource path for all paths defined in this API. */
	public static final String PATH = "publish-environments";
	
	/** Path and summary of the POST /publish-environments/publish/begin/{solutionId}/{environmentId} path. */
	public static final String POST_PUBLISH_BEGIN_PATH = "publish/begin/{solutionId}/{environmentId}";
	/**
	 * Publishing is asynchronous: this returns a task id at once. Reports for a web app publish
	 * are then read from GET_WEBAPP_PUBLISH_RESULT_PATH, and a file publish from
	 * GET_FILE_PUBLISH_RESULT_PATH.
	 */
	public static final String POST_PUBLISH_BEGIN_SUMMARY = "Starts publishing the solution.";
	
	/** Path and summary of the POST /publish-environments/unpublish/begin/{solutionId}/{environmentId} path. */
	public static final String POST_UNPUBLISH_BEGIN_PATH = "unpublish/begin/{solutionId}/{environmentId}";
	/**
	 * Unpublishing is asynchronous as well. The returned task id is polled through
	 * GET_WEBAPP_UNPUBLISH_RESULT_PATH, not through the publish result routes.
	 */
	public static final String POST_UNPUBLISH_BEGIN_SUMMARY = "Starts unpublishing the solution.";
	
	/** Path and summary of the POST /publish-environments/{solutionId} path. */
	public static final String POST_ENVIRONMENT_PATH = "{solutionId}";
	/**
	 * Only the solution id is in the path; the new environment's id is found in the returned
	 * PublishEnvironment. GET_ENVIRONMENTS_PATH uses the same template, so POST creates and GET
	 * lists.
	 */
	public static final String POST_ENVIRONMENT_SUMMARY = "Creates a publish environment.";
	
	/** Path and summary of the PUT /publish-environments/{solutionId}/{environmentId} path. */
	public static final String PUT_ENVIRONMENT_PATH = "{solutionId}/{environmentId}";
	/**
	 * PUT, GET and DELETE on a single environment all use "{solutionId}/{environmentId}". Only the
	 * HTTP method selects the operation.
	 */
	public static final String PUT_ENVIRONMENT_SUMMARY = "Updates the specified publish environment.";
	
	/** Path and summary of the GET /publish-environments/published-url/{solutionId}/{environmentId} path. */
	public static final String GET_PUBLISHED_URL_PATH = "published-url/{solutionId}/{environmentId}";
	/**
	 * The URL comes back as a plain String for one environment, not as a list across all of the
	 * solution's environments.
	 */
	public static final String GET_PUBLISHED_URL_SUMMARY = "Gets the published solution's URL.";	
	
	/** Path and summary of the GET /publish-environments/{solutionId}/{environmentId} path. */
	public static final String GET_ENVIRONMENT_PATH = "{solutionId}/{environmentId}";
	public static final String GET_ENVIRONMENT_SUMMARY = "Gets the specified publish environment.";
	
	/** Path and summary of the GET /publish-environments/{solutionId} path. */
	public static final String GET_ENVIRONMENTS_PATH = "{solutionId}";
	/**
	 * This route shares "{solutionId}" with POST_ENVIRONMENT_PATH, so changing one template
	 * without the other breaks the pairing.
	 */
	public static final String GET_ENVIRONMENTS_SUMMARY = "Gets all publish environments in the specified solution.";
	
	/** Path and summary of the DELETE /publish-environments/{solutionId}/{environmentId} path. */
	public static final String DELETE_ENVIRONMENT_PATH = "{solutionId}/{environmentId}";
	public static final String DELETE_ENVIRONMENT_SUMMARY = "Deletes the specified publish environment.";
	
	/** Path and summary of the POST /publish-environments/pre-configured/{solutionId}/{type} path. */
	public static final String POST_PRE_CONFIGURED_PATH = "pre-configured/{solutionId}/{type}";
	/**
	 * The {type} segment is bound to a PublishEnvironmentType value, so only that enum's constants
	 * can select which preconfigured environment is created.
	 */
	public static final String POST_PRE_CONFIGURED_SUMMARY = "Creates the preconfigured publish environment.";
	
	/** Path and summary of the POST /publish-environments/targets/{solutionId}/{environmentId} path. */
	public static final String POST_TARGET_PATH = "targets/{solutionId}/{environmentId}";
	/**
	 * A target is created through its environment's id, but the PUT, DELETE, GET and status routes
	 * address it by targetId alone. Keep the returned target id for later calls.
	 */
	public static final String POST_TARGET_SUMMARY = "Creates a publish target and adds it to the publish environment; " +
			"the data model's admin password is not shown in the response.";
	
	/** Path and summary of the PUT /publish-environments/targets/{solutionId}/{targetId} path. */
	public static final String PUT_TARGET_PATH = "targets/{solutionId}/{targetId}";
	/**
	 * Because reads never return the admin password, a target that is fetched and sent back
	 * unchanged carries an empty password. This rule makes that round trip keep the stored value,
	 * which also means an empty value cannot clear it here.
	 */
	public static final String PUT_TARGET_SUMMARY = "Updates a publish target. In the request, if the data model's admin password is empty, " +
			"it will not be changed; the data model's admin password is not shown in the response.";

	/** Path and summary of the DELETE /publish-environments/targets/{solutionId}/{targetId} path. */
	public static final String DELETE_TARGET_PATH = "targets/{solutionId}/{targetId}";
	/**
	 * This route shares its template with PUT_TARGET_PATH and GET_TARGET_PATH; the HTTP method
	 * alone picks the action.
	 */
	public static final String DELETE_TARGET_SUMMARY = "Deletes the specified publish target.";
	
	/** Path and summary of the GET /publish-environments/targets/{solutionId}/{targetId} path. */
	public static final String GET_TARGET_PATH = "targets/{solutionId}/{targetId}";
	/**
	 * The password is left out of this response, so a client cannot copy a target's full settings
	 * from it.
	 */
	public static final String GET_TARGET_SUMMARY = "Gets the publish target; the data model's admin password is not shown in the response.";
	
	/** Path and summary of the POST /publish-environments/status/update/begin/{solutionId}/{environmentId} path. */
	public static final String POST_STATUS_UPDATE_BEGIN_PATH = "status/update/begin/{solutionId}/{environmentId}";
	/**
	 * The refresh runs as a task. Until its result is read from GET_STATUS_UPDATE_RESULT_PATH, the
	 * status routes may still show the earlier values.
	 */
	public static final String POST_STATUS_UPDATE_BEGIN_SUMMARY = "Starts a task to update the status of the publish environment's targets.";
	
	/** Path and summary of the GET /publish-environments/status/{solutionId} path. */
	public static final String GET_STATUSES_PATH = "status/{solutionId}";
	/**
	 * This route returns the status of every target in the solution. GET_TARGET_STATUS_PATH
	 * narrows it to one target.
	 */
	public static final String GET_STATUSES_SUMMARY = "Gets the status of all publish targets.";
	
	/** Path and summary of the GET /publish-environments/status/{solutionId}/{targetId} path. */
	public static final String GET_TARGET_STATUS_PATH = "status/{solutionId}/{targetId}";
	/**
	 * This path has three segments, so it cannot match "status/update/begin/..." or
	 * "status/update/result/...", which have four.
	 */
	public static final String GET_TARGET_STATUS_SUMMARY = "Gets the status of the specified publish target.";
	
	/** Path and summary of the GET /publish-environments/history/{solutionId}/{environmentId} path. */
	public static final String GET_ENVIRONMENT_HISTORY_PATH = "history/{solutionId}/{environmentId}";
	/**
	 * The history is per environment; per-document history lives under the versions resource.
	 */
	public static final String GET_ENVIRONMENT_HISTORY_SUMMARY = "Gets the version history of a publish environment.";

	/** Path and summary of the GET /publish-environments/publish/webapp/result/{taskId} path. */
	public static final String GET_WEBAPP_PUBLISH_RESULT_PATH = "publish/webapp/result/{taskId}";
	/**
	 * The task result routes take only the taskId, with no solution id, so the id returned by the
	 * matching begin call is all a client needs.
	 */
	public static final String GET_WEBAPP_PUBLISH_RESULT_SUMMARY = "Gets the result of the web app publishing task.";
	
	/** Path and summary of the GET /publish-environments/unpublish/webapp/result/{taskId} path. */
	public static final String GET_WEBAPP_UNPUBLISH_RESULT_PATH = "unpublish/webapp/result/{taskId}";
	/**
	 * Reports for unpublish tasks come from this route and not from the publish result route, even
	 * though both are web app tasks.
	 */
	public static final String GET_WEBAPP_UNPUBLISH_RESULT_SUMMARY = "Gets the result of the web app unpublish task.";
	
	/** Path and summary of the GET /publish-environments/publish/file/result/{taskId} path. */
	public static final String GET_FILE_PUBLISH_RESULT_PATH = "publish/file/result/{taskId}";
	/**
	 * Unlike the other result routes, this one yields a binary stream rather than a collection of
	 * reports.
	 */
	public static final String GET_FILE_PUBLISH_RESULT_SUMMARY = "Gets the result of the file publishing task.";	
	
	/** Path and summary of the GET /publish-environments/status/update/result/{taskId} path. */
	public static final String GET_STATUS_UPDATE_RESULT_PATH = "status/update/result/{taskId}";
	/**
	 * This route reads the outcome of the task started through POST_STATUS_UPDATE_BEGIN_PATH.
	 */
	public static final String GET_STATUS_UPDATE_RESULT_SUMMARY = "Gets the result of the publish environment status update task.";
	
	/**
	 * Starts publishing the publish environment.
	 * 
	 * @param solutionId id of the solution.
	 * @param environmentId id of the publish environment.
	 * @param publishOption publishing options.
	 * @return the id of the publishing task.
	 * @throws ResourceException
	 */	
	UUID beginPublish(UUID solutionId, UUID environmentId, PublishOption publishOption) throws ResourceException;
	
	/**
	 * Starts unpublishing a publish environment.
	 * 
	 * @param solutionId id of the solution.
	 * @param environmentId id of the publish environment.
	 * @return the id of the unpublishing task.
	 * @throws ResourceException
	 */	
	UUID beginUnpublish(UUID solutionId, UUID environmentId) throws ResourceException;
	
	/**
	 * Creates the publish environment.
	 * 
	 * @param solutionId id of the solution.
	 * @param environment information about the environment to create.
	 * @return the information of the publish environment created.
	 * @throws ResourceException
	 */	
	PublishEnvironment createPublishEnvironment(UUID solutionId, PublishEnvironment environment) throws ResourceException;
	
	/**
	 * Updates the publish environment.
	 * 
	 * @param solutionId id of the solution.
	 * @param environmentId id of the publish environment to update.
	 * @param environment information about the environment to update.
	 * @return the information of the updated publish environment.
	 * @throws ResourceException
	 */	
	PublishEnvironment updatePublishEnvironment(UUID solutionId, UUID environmentId, PublishEnvironment environment) throws ResourceException;
	
	/**
	 * Creates a publish target and adds it to the specified publish environment.
	 * 
	 * @param solutionId id of the solution.
	 * @param environmentId id of the publish environment to add the target to.
	 * @param environmentTarget information about the target to create.
	 * @return the information of the added target.
	 * @throws ResourceException
	 */	
	PublishTarget createPublishEnvironmentTarget(UUID solutionId, UUID environmentId, PublishTarget environmentTarget) throws ResourceException;
	
	/**
	 * Updates the publish target.
	 * 
	 * @param solutionId id of the solution.
	 * @param targetId id of the publish target to update.
	 * @param environmentTarget information about the target to update.
	 * @return the information of the updated publish target.
	 * @throws ResourceException
	 */	
	PublishTarget updatePublishEnvironmentTarget(UUID solutionId, UUID targetId, PublishTarget environmentTarget) throws ResourceException;
	
	/**
	 * Deletes the specified publish environment.
	 *  
	 * @param solutionId id of the solution.
	 * @param environmentId id of the publish environment to delete.
	 * @throws ResourceException
	 */	
	void deletePublishEnvironment(UUID solutionId, UUID environmentId) throws ResourceException;
	
	/**
	 * Deletes the specified publish target.
	 *  
	 * @param solutionId id of the solution.
	 * @param targetId id of the publish target to delete.
	 * @throws ResourceException
	 */	
	void deletePublishEnvironmentTarget(UUID solutionId, UUID targetId) throws ResourceException;
	
	/**
	 * Gets the published solution's URL.
	 *  
	 * @param solutionId id of the solution.
	 * @param environmentId id of the publish environment.
	 * @return the URL of the published solution.
	 * @throws ResourceException
	 */	
	String getPublishUrl(UUID solutionId, UUID environmentId) throws ResourceException;
	
	/**
	 * Starts a task to update the status of the publish environment's targets.
	 * 
	 * @param solutionId id of the solution.
	 * @param environmentId id of the publish environment.
	 * @return the id of the task.
	 * @throws ResourceException
	 */	
	UUID beginUpdatePublishEnvironmentStatus(UUID solutionId, UUID environmentId) throws ResourceException;
	
	/**
	 * Gets the status of all publish targets.
	 * 
	 * @param solutionId id of the solution.
	 * @return all target statuses.
	 * @throws ResourceException
	 */	
	Collection<PublishTargetStatus> getPublishEnvironmentStatusForSolution(UUID solutionId) throws ResourceException;
	
	/**
	 * Returns all publish environments in the solution.
	 * 
	 * @param solutionId id of the solution.
	 * @return all publish environments in the solution.
	 * @throws ResourceException
	 */	
	List<PublishEnvironment> getPublishEnvironments(UUID solutionId) throws ResourceException;
	
	/**
	 * Creates the preconfigured publish environment for the specified target type.
	 * 
	 * @param solutionId id of the solution.
	 * @param environmentType type of the environment.
	 * @return the publish environment.
	 * @throws ResourceException
	 */	
	PublishEnvironment createPreConfiguredPublishEnvironment(UUID solutionId, PublishEnvironmentType environmentType) throws ResourceException;
	
	/**
	 * Gets the specified publish environment.
	 * 
	 * @param solutionId id of the solution.
	 * @param environmentId id of the environment.
	 * @return the publish environment.
	 * @throws ResourceException
	 */	
	PublishEnvironment getPublishEnvironment(UUID solutionId, UUID environmentId) throws ResourceException;
	
	/**
	 * Gets the specified target.
	 * 
	 * @param solutionId id of the solution.
	 * @param targetId id of the target.
	 * @return the target.
	 * @throws ResourceException
	 */	
	PublishTarget getPublishEnvironmentTarget(UUID solutionId, UUID targetId) throws ResourceException;
	
	/**
	 * Gets the specified target status.
	 * 
	 * @param solutionId id of the solution.
	 * @param targetId id of the target.
	 * @return the target status.
	 * @throws ResourceException
	 */	
	PublishTargetStatus getPublishEnvironmentTargetStatus(UUID solutionId, UUID targetId) throws ResourceException;
	
	/**
	 * Gets the history of versions of the specified publish environment.
	 * 
	 * @param solutionId id of the solution.
	 * @param environmentId id of the publish environment.
	 * @return the list of versions for the publish environment.
	 * @throws ResourceException
	 */	
	Collection<PublishEnvironmentVersionInfo> getHistory(UUID solutionId, UUID environmentId) throws ResourceException;
	
	/**
	 * Returns the reports of the web app publishing task.
	 * 
	 * @param taskId id of the web app publishing task.
	 * @return the task reports.
	 * @throws ResourceException
	 */	
	Collection<Report> getWebappPublishResult(UUID taskId) throws ResourceException;
	
	/**
	 * Returns the reports of the web app unpublish task.
	 * 
	 * @param taskId id of the web app unpublish task.
	 * @return the task reports.
	 * @throws ResourceException
	 */	
	Collection<Report> getWebappUnpublishResult(UUID taskId) throws ResourceException;
	
	/**
	 * Returns the result of the file publishing task. The file will be in binary format.
	 * 
	 * @param taskId id of the file publishing task.
	 * @return the result file.
	 * @throws ResourceException
	 */	
	InputStream getFilePublishResult(UUID taskId) throws ResourceException;
	
	/**
	 * Returns the reports of the publish environment status update task.
	 * 
	 * @param taskId id of the task.
	 * @return the task reports.
	 * @throws ResourceException
	 */	
	Collection<Report> getPublishEnvironmentStatusUpdateResult(UUID taskId) throws ResourceException;
}

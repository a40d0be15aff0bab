package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.enums.PublishEnvironmentType;
import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.SuccessReport;
import com.jalbevo.teneo.studio.api.models.publish.PublishEnvironment;
import com.jalbevo.teneo.studio.api.models.publish.PublishEnvironmentVersionInfo;
import com.jalbevo.teneo.studio.api.models.publish.PublishOption;
import com.jalbevo.teneo.studio.api.models.publish.PublishTarget;
import com.jalbevo.teneo.studio.api.models.publish.PublishTargetStatus;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * Manages the creation and building of publishing environments.
 * <p>
 * Publishing environments consist of publishing targets, which can be of two
 * types: web services or compiled files. A publishing environment can have one
 * publication target of type web services (at most) and one or more of type
 * compiled files. Also, a publishing environment can contain targets belonging
 * to different projects or to the same project.
 * <p>
 * Once a publishing environment is configured with its targets, it can be
 * built. In this process, the solution is published, by creating deployment
 * packages and then compiling them, according to the configuration of each
 * project. If the publishing target configurations are not consistent (for
 * example, both configurations of a same project use a web app specifying the
 * same API path), then the result will be a failure and a list of errors
 * indicating the specific conflicts. If there are no conflicts, then the
 * request will be successful (note that this does not imply that the projects
 * will compile successfully).
 */
public interface PublishEnvironmentsResource {

	/**
	 * Every *_PATH below is a relative template, and each brace placeholder has the same name as a
	 * parameter of the method that follows it. Several templates are identical and differ only in
	 * the verb their prefix names, so editing one of them alone separates it from its partners.
	 */
	public static final String PATH = "publish-environments";
	
	
	//
	// Publishes...
	//
	
	
	public static final String POST_PUBLISH_ENVIRONMENT_PATH = "publish/begin/{solutionId}/{environmentId}";
	/**
	 * The task id this returns is read back through GET_WEBAPP_PUBLISH_RESULT_PATH or
	 * GET_FILE_PUBLISH_RESULT_PATH. Which one applies depends on the environment's type, not on
	 * the option passed.
	 */
	public static final String POST_PUBLISH_ENVIRONMENT_SUMMARY =
			"Starts publishing the solution.";
	
	/**
	 * Starts publishing the solution; the process runs as a task and can be
	 * monitoring by making requests for the task result. The result can be a
	 * web app or a file, according to the publish environment type.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param environmentId
	 *            id of the publishing environment.
	 * @param option
	 *            specifies whether to publish the whole solution or an
	 *            individual publish target (the id property must contain the
	 *            target's id). Note that, in the latter case, there must be no
	 *            other targets with the same project id and compiled file type
	 *            in the publish environment.
	 * 
	 * @return task id, which must be used to monitor the task.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public UUID beginPublish(
			UUID solutionId,
			UUID environmentId,
			PublishOption option)
			throws ResourceException;
	
	
	/**
	 * Unpublishing reuses the publish template shape with a different leading segment. Its task id
	 * is read back through GET_WEBAPP_UNPUBLISH_RESULT_PATH.
	 */
	public static final String POST_UNPUBLISH_ENVIRONMENT_PATH = "unpublish/begin/{solutionId}/{environmentId}";
	public static final String POST_UNPUBLISH_ENVIRONMENT_SUMMARY =
			"Starts unpublishing the solution.";
	
	/**
	 * Starts unpublishing the last publication or the whole solution; the
	 * process runs as a task and can be monitoring by making requests for the
	 * task result. The result can be a web app or a file, according to the
	 * publish environment type.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param environmentId
	 *            id of the publishing environment.
	 * 
	 * @return task id, which must be used to monitor the task.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public UUID beginUnpublish(
			UUID solutionId,
			UUID environmentId)
			throws ResourceException;
	
	
	//
	// Creates...
	//
	
	
	public static final String POST_ENVIRONMENT_PATH = "{solutionId}";
	/**
	 * Same template as GET_ENVIRONMENTS_PATH; the two are told apart only by the verb. The new
	 * environment takes the solution's credentials rather than any carried in the request body.
	 */
	public static final String POST_ENVIRONMENT_SUMMARY =
			"Creates a publish environment.";
	
	/**
	 * Creates a publish environment in the solution. When executing this
	 * operation, the solution's credentials will be used as the credentials of
	 * the publish target.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param environment
	 *            the publish environment to create.
	 * 
	 * @return created environment.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public PublishEnvironment createPublishEnvironment(
			UUID solutionId,
			PublishEnvironment environment)
			throws ResourceException;
	
	
	/**
	 * Same template as DELETE_ENVIRONMENT_PATH and GET_ENVIRONMENT_PATH; only the verb tells them
	 * apart.
	 */
	public static final String PUT_ENVIRONMENT_PATH = "{solutionId}/{environmentId}";
	public static final String PUT_ENVIRONMENT_SUMMARY =
			"Updates the specified publish environment.";
	
	/**
	 * Updates the specified publish environment.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param environmentId
	 *            id of the publish environment.
	 * @param environment
	 *            publish environment data to update.
	 * 
	 * @return updated environment.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public PublishEnvironment updatePublishEnvironment(
			UUID solutionId,
			UUID environmentId,
			PublishEnvironment environment)
			throws ResourceException;
	
	
	/**
	 * The leading literal segment keeps this distinct from targets/{solutionId}/{environmentId},
	 * which has the same three-segment shape under the same verb. {type} is a
	 * PublishEnvironmentType. With LIVE, an existing environment of that type is replaced and only
	 * the latest publication survives. With TESTS, a further environment is added alongside the
	 * existing one.
	 */
	public static final String POST_PRE_CONFIGURED_PATH = "pre-configured/{solutionId}/{type}";
	public static final String POST_PRE_CONFIGURED_SUMMARY =
			"Creates the preconfigured publish environment.";
	
	/**
	 * Creates the preconfigured publish environment with the specified type in
	 * the solution. That is, a publish environments with targets for all the
	 * projects of the solution. When executing this operation, the solution's
	 * credentials will be used as the credentials of the publish target.
	 * <p>
	 * If there is already a publish environment of the specified type, then the
	 * behavior of this operation depends on the type:
	 * <ul>
	 * <li><b>TESTS</b>: the created environment does not replace the existing
	 * one, but has all the tests in its targets.
	 * <li><b>LIVE</b>: the created environment replaces the existing one; note
	 * that only the latest publication is kept, so if some other environment
	 * had a more recent publication, that information will be lost.
	 * </ul>
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param type
	 *            type of publish environment.
	 * 
	 * @return created environment.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public PublishEnvironment createPreConfiguredPublishEnvironment(
			UUID solutionId,
			PublishEnvironmentType type)
			throws ResourceException;
	
	
	/**
	 * This is the only target path whose second placeholder is the environment id. The other
	 * target paths address the target itself by targetId in that position.
	 */
	public static final String POST_TARGET_PATH = "targets/{solutionId}/{environmentId}";
	public static final String POST_TARGET_SUMMARY =
			"Creates a publish target and adds it to the publish environment; the data model's "
					+ "admin password is not shown in the response.";
	
	/**
	 * Creates a publish target and adds it to the publish environment.
	 * <p>
	 * <b>Note:</b> the data model's admin password is not shown in the
	 * response.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param environmentId
	 *            id of the publish environment
	 * @param target
	 *            publish target to create.
	 * 
	 * @return created target.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public PublishTarget createPublishEnvironmentTarget(
			UUID solutionId,
			UUID environmentId,
			PublishTarget target)
			throws ResourceException;
	
	
	//
	// Deletes...
	//
	
	
	public static final String DELETE_ENVIRONMENT_PATH = "{solutionId}/{environmentId}";
	/**
	 * Shares its template with the PUT and GET environment paths.
	 */
	public static final String DELETE_ENVIRONMENT_SUMMARY =
			"Deletes the specified publish environment.";
	
	/**
	 * Deletes the specified publish environment.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param environmentId
	 *            id of the publish environment.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public void deletePublishEnvironment(
			UUID solutionId,
			UUID environmentId)
			throws ResourceException;
	
	
	/**
	 * A target is addressed by solution and target id alone; its environment is not part of the
	 * path. This is the same template as the PUT and GET target paths.
	 */
	public static final String DELETE_TARGET_PATH = "targets/{solutionId}/{targetId}";
	public static final String DELETE_TARGET_SUMMARY =
			"Deletes the specified publish target.";
	
	/**
	 * Deletes the specified publish target.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param targetId
	 *            id of the publish target.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public void deletePublishEnvironmentTarget(
			UUID solutionId,
			UUID targetId)
			throws ResourceException;
	
	
	//
	// Updates...
	//
	
	
	public static final String PUT_TARGET_PATH = "targets/{solutionId}/{targetId}";
	/**
	 * Responses never show the admin password. So a target read with GET and sent back unchanged
	 * relies on the empty-password rule to keep the stored one.
	 */
	public static final String PUT_TARGET_SUMMARY =
			"Updates a publish target. In the request, if the data model's admin password is empty, "
					+ "it will not be changed; the data model's admin password is not shown in the response.";
	
	/**
	 * Updates a publish target.
	 * <p>
	 * <b>Note:</b> in the request, if the data model's admin password is empty,
	 * it will not be changed; the data model's admin password is not shown in
	 * the response.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param targetId
	 *            id of the target.
	 * @param target
	 *            publish target data to update.
	 * 
	 * @return updated target.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public PublishTarget updatePublishEnvironmentTarget(
			UUID solutionId,
			UUID targetId,
			PublishTarget target)
			throws ResourceException;
	
	
	//
	// Gets...
	//
	
	
	public static final String GET_PUBLISHED_URL_PATH = "published-url/{solutionId}/{environmentId}";
	/**
	 * The result is a single string. With sub domains it may hold several URLs separated by
	 * blanks, so callers should split on spaces rather than treat it as one URL. The call fails
	 * when the environment has no web service target.
	 */
	public static final String GET_PUBLISHED_URL_SUMMARY =
			"Gets the published solution's URL.";
	
	/**
	 * Gets the published solution's URL.
	 * <p>
	 * In the case of a public solution, the URL has the form:
	 * <tt>https://<i>solution-domain</i></tt>. In the case of a developer
	 * solution, the URL has the form:
	 * <tt>https://<i>developer-domain</i>/<i>developer-key</i></tt>. Of course,
	 * when the environment is on-premise, the domain must be the domain of the
	 * solution's team.
	 * <p>
	 * If there are defined sub domains, then this operation will return all the
	 * defined domains as one URL or blank-separated URLs. To access each entity
	 * using a different domain, it is necessary to get the URL of each target
	 * (separately).
	 * <p>
	 * If the publish environment doesn't exist or has no publish target of type
	 * web service, then an error will occur.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param environmentId
	 *            id of the environment to deploy to.
	 * 
	 * @return URL of the specified deployed publish environment.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public String getPublishUrl(
			UUID solutionId,
			UUID environmentId)
			throws ResourceException;
	
	
	/**
	 * Shares its template with the PUT and DELETE environment paths.
	 */
	public static final String GET_ENVIRONMENT_PATH = "{solutionId}/{environmentId}";
	public static final String GET_ENVIRONMENT_SUMMARY =
			"Gets the specified publish environment.";
	
	/**
	 * Gets the specified publish environment.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param environmentId
	 *            id of the publish environment.
	 * 
	 * @return the publish environment.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public PublishEnvironment getPublishEnvironment(
			UUID solutionId,
			UUID environmentId)
			throws ResourceException;
	
	
	/**
	 * Shares its template with POST_ENVIRONMENT_PATH.
	 */
	public static final String GET_ENVIRONMENTS_PATH = "{solutionId}";
	public static final String GET_ENVIRONMENTS_SUMMARY =
			"Gets all publish environments in the specified solution.";
	
	/**
	 * Gets all publish environments in the specified solution.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * 
	 * @return list of publish environments.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public List<PublishEnvironment> getPublishEnvironments(
			UUID solutionId)
			throws ResourceException;
	
	
	/**
	 * Shares its template with the PUT and DELETE target paths. As with those, the response omits
	 * the admin password.
	 */
	public static final String GET_TARGET_PATH = "targets/{solutionId}/{targetId}";
	public static final String GET_TARGET_SUMMARY =
			"Gets the publish target; the data model's admin password is not shown in the response.";
	
	/**
	 * Gets the publish target.
	 * <p>
	 * <b>Note:</b> the data model's admin password is not shown in the
	 * response.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param targetId
	 *            id of the target.
	 * 
	 * @return the publish target.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public PublishTarget getPublishEnvironmentTarget(
			UUID solutionId,
			UUID targetId)
			throws ResourceException;
	
	
	/**
	 * An environment gets its own history entry only when it is deployed, and each later
	 * deployment adds one more. Entries come newest first.
	 */
	public static final String GET_ENVIRONMENT_HISTORY_PATH = "history/{solutionId}/{environmentId}";
	public static final String GET_ENVIRONMENT_HISTORY_SUMMARY =
			"Gets the version history of a publish environment.";
	
	/**
	 * Gets the version history of a publish environment.
	 * <p>
	 * Note that a publish environment initially has no versions associated to
	 * it (except for those of the deployed web app). In other words, when
	 * creating and executing a publish environment, a version entry is created
	 * and associated to the targets involved; for the publish environment, it
	 * has no meaning, therefore, it is not created. Then, when the publish
	 * environment is deployed (built, published, etc.), the publish environment
	 * assumes the versions of all its targets and builds a version entry for
	 * itself, which can be recovered using this operation. When an updated
	 * version of the environment is deployed, a new version history is created
	 * and added to the environment; in other words, each deployment also
	 * represents a new entry in the publish environment's version history.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param environmentId
	 *            id of the publishing environment.
	 * 
	 * @return the list of versions, sorted by creation date in descending order
	 *         (i.e. most recent first).
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public Collection<PublishEnvironmentVersionInfo> getHistory(
			UUID solutionId,
			UUID environmentId)
			throws ResourceException;
	
	
	/**
	 * Results are flattened across all environments of the solution. Two entries with the same
	 * solution data model id, target and project count as one.
	 */
	public static final String GET_STATUSES_PATH = "status/{solutionId}";
	public static final String GET_STATUSES_SUMMARY =
			"Gets the status of all publish targets.";
	
	/**
	 * Gets the status of all publish targets.
	 * <p>
	 * That is, all publish environments have their status collected and
	 * flattened into a unique list with no duplicates; duplicates are removed
	 * by identifying the same entity based on its solution data model id,
	 * target and project.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * 
	 * @return a collection of statuses.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public Collection<PublishTargetStatus> getPublishEnvironmentStatusForSolution(
			UUID solutionId)
			throws ResourceException;
	
	
	/**
	 * The literal "status" prefix separates this from targets/{solutionId}/{targetId}.
	 */
	public static final String GET_TARGET_STATUS_PATH = "status/{solutionId}/{targetId}";
	public static final String GET_TARGET_STATUS_SUMMARY =
			"Gets the status of the specified publish target.";
	
	/**
	 * Gets the status of the specified publish target.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param targetId
	 *            id of the target.
	 * 
	 * @return the target status.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public PublishTargetStatus getPublishEnvironmentTargetStatus(
			UUID solutionId,
			UUID targetId)
			throws ResourceException;
	
	
	//
	// Task-Results-Gets...
	//
	
	
	public static final String GET_WEBAPP_PUBLISH_RESULT_PATH = "publish/webapp/result/{taskId}";
	/**
	 * Success reports come back in no particular order, so callers must not rely on their
	 * position.
	 */
	public static final String GET_WEBAPP_PUBLISH_RESULT_SUMMARY =
			"Gets the result of the web app publishing task.";
	
	/**
	 * Gets the result of the web app (web services and sites) publishing task.
	 *
	 * @param taskId
	 *            id of the task; this is the identifier returned from the
	 *            publishing task.
	 * 
	 * @return a list of success messages collected by the task (in no
	 *         particular order).
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public Collection<SuccessReport> getWebappPublishResult(
			UUID taskId)
			throws ResourceException;
	
	
	public static final String GET_WEBAPP_UNPUBLISH_RESULT_PATH = "unpublish/webapp/result/{taskId}";
	public static final String GET_WEBAPP_UNPUBLISH_RESULT_SUMMARY =
			"Gets the result of the web app unpublish task.";
	
	/**
	 * Gets the result of the web app (web services and sites) unpublishing
	 * task.
	 *
	 * @param taskId
	 *            id of the task; this is the identifier returned from the
	 *            unpublishing task.
	 * 
	 * @return a list of success messages collected by the task (in no
	 *         particular order).
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public Collection<SuccessReport> getWebappUnpublishResult(
			UUID taskId)
			throws ResourceException;
	
	
	/**
	 * On success the stream holds the generated files as entries of one compressed archive. On
	 * failure the task result carries error messages instead.
	 */
	public static final String GET_FILE_PUBLISH_RESULT_PATH = "publish/file/result/{taskId}";
	public static final String GET_FILE_PUBLISH_RESULT_SUMMARY =
			"Gets the result of the file publishing task.";
	
	/**
	 * Gets the result of the file publishing task; if the task is successful,
	 * then this operation returns the generated files as a compressed archive;
	 * otherwise, the task result contains one or more error messages, describing
	 * the problem that occurred.
	 *
	 * @param taskId
	 *            id of the task; this is the identifier returned from the
	 *            publishing task.
	 * 
	 * @return a compressed archive including the generated files as entries.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public InputStream getFilePublishResult(
			UUID taskId)
			throws ResourceException;
	
	
	/**
	 * Read the outcome with GET_STATUS_UPDATE_RESULT_PATH. Each success report's content holds the
	 * target's new PublishTargetStatus.
	 */
	public static final String POST_STATUS_UPDATE_PATH = "status/update/begin/{solutionId}/{environmentId}";
	public static final String POST_STATUS_UPDATE_SUMMARY =
			"Starts a task to update the status of the publish environment's targets.";
	
	/**
	 * Starts a task to update the status of the publish environment's targets.
	 * <p>
	 * The result of the task includes a success message for each target, where
	 * the content attribute contains the new status (see
	 * {@link PublishTargetStatus}).
	 *
	 * @param solutionId
	 *            id of the solution.
	 * @param environmentId
	 *            id of the environment to update.
	 * 
	 * @return task id, which must be used to monitor the task.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public UUID beginUpdatePublishEnvironmentStatus(
			UUID solutionId,
			UUID environmentId)
			throws ResourceException;
	
	
	/**
	 * Unlike the other result calls, this one returns a List, one report per target of the
	 * environment.
	 */
	public static final String GET_STATUS_UPDATE_RESULT_PATH = "status/update/result/{taskId}";
	public static final String GET_STATUS_UPDATE_RESULT_SUMMARY =
			"Gets the result of the publish environment status update task.";
	
	/**
	 * Gets the result of the publish environment status update task.
	 * <p>
	 * Each reported success includes a {@link PublishTargetStatus}
	 * informing the new status of the corresponding publish environment target.
	 *
	 * @param taskId
	 *            id of the task; this is the identifier returned from the
	 *            status update task.
	 * 
	 * @return a list of messages collected by the task.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public List<SuccessReport> getPublishEnvironmentStatusUpdateResult(
			UUID taskId)
			throws ResourceException;
	
	
}

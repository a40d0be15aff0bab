package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Solution;
import com.jalbevo.teneo.studio.api.models.SolutionProperties;
import com.jalbevo.teneo.studio.api.models.SolutionStatistics;
import com.jalbevo.teneo.studio.api.models.SuccessReport;
import com.jalbevo.teneo.studio.api.models.User;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * Manages the functionalities related to the solutions. A solution is the
 * topmost level structure that defines the context in which R&D activities
 * takes place, like model editing, version management, team sharing, testing,
 * and so on. A solution aggregates available content for any use, which gives
 * it strong importance within the platform.
 */
public interface SolutionsResource {

	/**
	 * Base segment for every solution path below.
	 */
	public static final String PATH = "solutions";
	
	
	//
	// Gets...
	//
	
	
	public static final String GET_SOLUTIONS_PATH = "";
	/**
	 * The empty template addresses the base path itself. When includeAll is false, only solutions
	 * the current user owns are returned.
	 */
	public static final String GET_SOLUTIONS_SUMMARY =
			"Gets a list of the solutions.";
	
	/**
	 * Returns a list of the solutions. The solutions returned are those of all
	 * the teams of which the current user is a member, or only those where he
	 * is an owner, according to the parameter.
	 * 
	 * @param includeAll
	 *            specifies whether all user's solutions shall be return or only
	 *            those where the user is an owner.
	 * @return list of solutions.
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public List<Solution> getSolutions(boolean includeAll)
			throws ResourceException;
	
	
	public static final String GET_SOLUTION_PATH = "{solutionId}";
	public static final String GET_SOLUTION_SUMMARY =
			"Gets the specified solution.";
	
	/**
	 * Gets the specified solution.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @return the solution.
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public Solution getSolution(UUID solutionId)
			throws ResourceException;
	
	
	//
	// Creates...
	//
	
	
	public static final String POST_SOLUTION_PATH = "begin";
	/**
	 * The archive is a .tnb, and a null teamId falls back to the current team. The task id is read
	 * back through GET_SOLUTION_TASK_RESULT_PATH.
	 */
	public static final String POST_SOLUTION_SUMMARY =
			"Starts the creation of a solution.";
	
	/**
	 * Starts the creation of a solution as a task, based on the solution
	 * archive (.tnb) received, and returns a task id, which can be used to
	 * monitor the task.
	 * 
	 * @param stream
	 *            solution archive.
	 * @param solution
	 *            solution data to create.
	 * @param encrypt
	 *            enables parameters encryption prior to storage.
	 * @param teamId
	 *            team where to create the solution; if omitted, the current
	 *            team will be used.
	 * @return task id, which must be used to monitor the task.
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public UUID beginCreateSolution(
			InputStream stream, 
			Solution solution,
			boolean encrypt,
			UUID teamId)
			throws ResourceException;
	
	
	//
	// Updates...
	//
	
	
	public static final String PUT_SOLUTION_PATH = "begin/{solutionId}";
	/**
	 * The external circular dependencies in the solution body replace the archive's only when that
	 * list is non-empty. An empty list keeps the archive's own. Results come from the same task
	 * result path as creation.
	 */
	public static final String PUT_SOLUTION_SUMMARY =
			"Starts updating the solution.";
	
	/**
	 * Starts updating the specified solution using the archive (.tnb) received
	 * and returns a task id, which can be used to monitor the task. Optionally,
	 * it is possible to include a different list of external circular
	 * dependencies to replace those of the solution's original archive.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param stream
	 *            solution archive.
	 * @param solution
	 *            external circular dependencies are only used for when the list
	 *            is not empty.
	 * @return task id, which must be used to monitor the task.
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public UUID beginUpdateSolution(
			UUID solutionId,
			InputStream stream,
			Solution solution)
			throws ResourceException;
	
	
	//
	// Deletes...
	//
	
	
	public static final String DELETE_SOLUTION_PATH = "{solutionId}";
	/**
	 * Deletion is not total. Projects and models still used by other solutions are kept, and a
	 * warning is reported for them.
	 */
	public static final String DELETE_SOLUTION_SUMMARY =
			"Deletes the specified solution.";
	
	/**
	 * Deletes the specified solution and all the entities related to its
	 * statements. Shared components (projects and models) that are being used
	 * by other solutions won't be deleted and a warning message will be
	 * reported in that case.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public void deleteSolution(UUID solutionId)
			throws ResourceException;
	
	
	//
	// Properties...
	//
	
	
	public static final String GET_PROPERTIES_PATH = "properties/{solutionId}";
	public static final String GET_PROPERTIES_SUMMARY =
			"Gets the solution's properties.";
	
	/**
	 * Gets the solution's properties.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @return the solution's properties.
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public SolutionProperties getProperties(
			UUID solutionId)
			throws ResourceException;
	
	
	/**
	 * The version is a string, not a number.
	 */
	public static final String GET_PROPERTIES_VERSION_PATH = "properties/{solutionId}/{version}";
	public static final String GET_PROPERTIES_VERSION_SUMMARY =
			"Gets the specified version of the solution's properties.";
	
	/**
	 * Gets the specified version of the solution's properties.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param version
	 *            properties version.
	 * @return the solution's properties at the specified version.
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public SolutionProperties getPropertiesVersion(
			UUID solutionId,
			String version)
			throws ResourceException;
	
	
	public static final String PUT_PROPERTIES_PATH = "properties/{solutionId}";
	public static final String PUT_PROPERTIES_SUMMARY =
			"Updates the solution's properties.";
	
	/**
	 * Updates the solution's properties.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param props
	 *            properties to update.
	 * @return the update solution's properties.
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public SolutionProperties updateProperties(
			UUID solutionId,
			SolutionProperties props)
			throws ResourceException;
	
	
	//
	// Owners...
	//
	
	
	public static final String GET_OWNERS_PATH = "owners/{solutionId}";
	public static final String GET_OWNERS_SUMMARY =
			"Gets the solution's owners.";
	
	/**
	 * Gets the solution's owners.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @return list of the solution's owners.
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public List<User> getSolutionOwners(
			UUID solutionId)
			throws ResourceException;
	
	
	/**
	 * The ids passed must leave the solution with at least one owner. The response is the
	 * resulting owner list.
	 */
	public static final String PUT_OWNERS_PATH = "owners/{solutionId}";
	public static final String PUT_OWNERS_SUMMARY =
			"Updates the solution's owners.";
	
	/**
	 * Updates the solution's owners by adding and removing the respective users
	 * from the list.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param ownerIds
	 *            contains the ids of the users who own the solution, which must
	 *            have at least one owner.
	 * @return list of the solution's owners.
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public List<User> updateSolutionOwners(
			UUID solutionId,
			List<UUID> ownerIds)
			throws ResourceException;
	
	
	//
	// Statistics...
	//
	
	
	public static final String GET_STATISTICS_PATH = "statistics/{solutionId}";
	public static final String GET_STATISTICS_SUMMARY = "Gets the solution's statistics.";
	
	/**
	 * Gets statistics of the solution.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @return the solution's statistics.
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public SolutionStatistics getSolutionStatistics(
			UUID solutionId)
			throws ResourceException;
	
	
	//
	// Tasks...
	//
	
	
	public static final String GET_SOLUTION_TASK_RESULT_PATH = "result/{taskId}";
	/**
	 * Serves task ids from both POST_SOLUTION_PATH and PUT_SOLUTION_PATH. On failure the returned
	 * collection holds error messages instead of successes.
	 */
	public static final String GET_SOLUTION_TASK_RESULT_SUMMARY = "Gets the result of the create solution task.";
	
	/**
	 * Gets the result of the solution import task (create or update).
	 * 
	 * @param taskId
	 *            id of the task created by the import solution method. This is
	 *            the identifier returned by that operation.
	 * @return the list of success messages of the task, if the task was
	 *         successful; if it failed, then this list contains the error
	 *         messages describing the failure.
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public Collection<SuccessReport> getSolutionTaskResult(
			UUID taskId)
			throws ResourceException;
	
	
	//
	// Exports...
	//
	
	
	public static final String POST_EXPORT_BEGIN_PATH = "export/begin/{solutionId}";
	/**
	 * The export runs as a task. Fetch the .tnb archive with GET_EXPORT_RESULT_PATH using the
	 * returned id.
	 */
	public static final String POST_EXPORT_BEGIN_SUMMARY =
			"Starts exporting the specified solution.";
	
	/**
	 * Starts exporting the solution into a compressed archive (.tnb), returning
	 * a task id to monitor the task.
	 * 
	 * @param solutionId
	 *            id of the solution to export.
	 * 
	 * @return export task id, which must be used to monitor the task.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public UUID beginExportSolution(
			UUID solutionId)
			throws ResourceException;
	
	
	public static final String GET_EXPORT_RESULT_PATH = "export/result/{taskId}";
	public static final String GET_EXPORT_RESULT_SUMMARY =
			"Gets the file resulting from a solution export task.";
	
	/**
	 * Gets the file resulting from a solution export task. The task id is the
	 * id returned when the task was started.
	 * 
	 * @param taskId
	 *            export solution task id.
	 * 
	 * @return the exported solution archive.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public InputStream getExportSolutionResult(
			UUID taskId)
			throws ResourceException;
	
	
}

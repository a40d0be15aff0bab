package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Solution;
import com.jalbevo.teneo.studio.api.models.SolutionProperties;
import com.jalbevo.teneo.studio.api.models.SolutionStatistics;
import com.jalbevo.teneo.studio.api.models.User;
import com.jalbevo.teneo.studio.api.models.reports.Report;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * Solutions resource.
 */
public interface SolutionsResource {
	/** Resource path for all paths defined in this API. */
	public static final String PATH = "solutions";
	
	/** Path and summary of the GET / path. */
	public static final String GET_SOLUTIONS_PATH = "";
	/**
	 * An empty path means a GET on the "solutions" root. The includeAll flag widens the list to
	 * every solution of the current data source.
	 */
	public static final String GET_SOLUTIONS_SUMMARY = "Gets a list of the solutions.";
	
	/** Path and summary of the GET /{solutionId} path. */
	public static final String GET_SOLUTION_PATH = "{solutionId}";
	public static final String GET_SOLUTION_SUMMARY = "Gets the specified solution.";
	
	/** Path and summary of the POST /begin path. */
	public static final String POST_SOLUTION_PATH = "begin";
	/**
	 * Creation is asynchronous and returns a task id, whose reports are read from
	 * GET_SOLUTION_TASK_RESULT_PATH. The literal "begin" is a single segment, like "{solutionId}",
	 * and it is POST alone that keeps it from the GET and DELETE routes.
	 */
	public static final String POST_SOLUTION_SUMMARY = "Starts the creation of a solution.";
	
	/** Path and summary of the PUT /begin/{solutionId} path. */
	public static final String PUT_SOLUTION_PATH = "begin/{solutionId}";
	/**
	 * Updating is asynchronous too. The archive must be a ZIP file, and the solution metadata is
	 * only expected when the other body parts are present.
	 */
	public static final String PUT_SOLUTION_SUMMARY = "Starts updating the solution.";
	
	/** Path and summary of the GET /result/{taskId} path. */
	public static final String GET_SOLUTION_TASK_RESULT_PATH = "result/{taskId}";
	/**
	 * The task is looked up by taskId alone, so no solution id is needed to read its reports.
	 */
	public static final String GET_SOLUTION_TASK_RESULT_SUMMARY = "Gets the result of the create solution task.";
	
	/** Path and summary of the DELETE /{solutionId} path. */
	public static final String DELETE_SOLUTION_PATH = "{solutionId}";
	/**
	 * DELETE and GET_SOLUTION_PATH share "{solutionId}", so the HTTP method alone separates
	 * reading from deleting.
	 */
	public static final String DELETE_SOLUTION_SUMMARY = "Deletes the specified solution.";
	
	/** Path and summary of the GET /properties/{solutionId} path. */
	public static final String GET_PROPERTIES_PATH = "properties/{solutionId}";
	public static final String GET_PROPERTIES_SUMMARY = "Gets the solution's properties.";
	
	/** Path and summary of the GET /properties/{solutionId}/{version} path. */
	public static final String GET_PROPERTIES_VERSION_PATH = "properties/{solutionId}/{version}";
	/**
	 * The optional {version} segment is a free String. Without it, GET_PROPERTIES_PATH returns the
	 * current properties.
	 */
	public static final String GET_PROPERTIES_VERSION_SUMMARY = "Gets the specified version of the solution's properties.";
	
	/** Path and summary of the PUT /properties/{solutionId} path. */
	public static final String PUT_PROPERTIES_PATH = "properties/{solutionId}";
	/**
	 * The same template serves GET and PUT, and the update returns the solution's properties.
	 */
	public static final String PUT_PROPERTIES_SUMMARY = "Updates the solution's properties.";
	
	/** Path and summary of the GET /statistics/{solutionId} path. */
	public static final String GET_STATISTICS_PATH = "statistics/{solutionId}";
	public static final String GET_STATISTICS_SUMMARY = "Gets the solution's statistics.";
	
	/** Path and summary of the GET /owners/{solutionId} path. */
	public static final String GET_OWNERS_PATH = "owners/{solutionId}";
	public static final String GET_OWNERS_SUMMARY = "Gets the solution's owners.";

	/** Path and summary of the PUT /owners/{solutionId} path. */
	public static final String PUT_OWNERS_PATH = "owners/{solutionId}";
	/**
	 * The request carries only user ids, but the response returns full User objects, the same
	 * shape as GET_OWNERS_PATH.
	 */
	public static final String PUT_OWNERS_SUMMARY = "Updates the solution's owners.";

	/** Path and summary of the POST /export/begin/{solutionId} path. */
	public static final String POST_EXPORT_BEGIN_PATH = "export/begin/{solutionId}";
	/**
	 * Export runs as a task. The archive is fetched afterwards from GET_EXPORT_RESULT_PATH using
	 * the returned task id.
	 */
	public static final String POST_EXPORT_BEGIN_SUMMARY = "Starts exporting the specified solution.";
	
	/** Path and summary of the GET /export/result/{taskId} path. */
	public static final String GET_EXPORT_RESULT_PATH = "export/result/{taskId}";
	/**
	 * The result is a stream of the solution archive, not a collection of reports like the other
	 * task results.
	 */
	public static final String GET_EXPORT_RESULT_SUMMARY = "Gets the file resulting from a solution export task.";
	
	/**
	 * Returns the list of solution details.
	 * 
	 * @param includeAll indicates if all solutions should be included in the result; if <code>true</code> it will return all solutions of the current data source.
	 * @return list of the solutions details.
	 * @throws ResourceException
	 */
	List<Solution> getSolutions(boolean includeAll) throws ResourceException;
	
	/**
	 * Returns the details of the specified solution.
	 * 
	 * @param solutionId id of the solution.
	 * @return the solution details.
	 * @throws ResourceException
	 */
	Solution getSolution(UUID solutionId) throws ResourceException;
	
	/**
	 * Start the creation of a solution.
	 * 
	 * @param archive solution file; must be a ZIP archive: <code>application/zip</code>.
	 * @param solution metadata about the solution; this should only be present if the other body 
	 * parameters are present.
	 * @param overwrite indicates if an existing solution with the same name should be overwritten.
	 * @param folderId id of the folder to serve as starting point for the solution.
	 * @return the id of the asynchronous task.
	 * @throws ResourceException
	 */
	UUID beginCreateSolution(InputStream archive, Solution solution, boolean overwrite, UUID folderId) throws ResourceException;
	
	/**
	 * Start updating the solution.
	 * 
	 * @param solutionId id of the solution to update.
	 * @param archive solution file; must be a ZIP archive: <code>application/zip</code>.
	 * @param solution metadata about the solution; this should only be present if the other body 
	 * parameters are present.
	 * @return the id of the asynchronous task.
	 * @throws ResourceException
	 */
	UUID beginUpdateSolution(UUID solutionId, InputStream archive, Solution solution) throws ResourceException;
	
	/**
	 * Gets the result of the create solution task.
	 * 
	 * @param taskId id of the solution task.
	 * @return the task reports.
	 * @throws ResourceException
	 */
	Collection<Report> getSolutionTaskResult(UUID taskId) throws ResourceException;
		
	/**
	 * Deletes the specified solution.
	 * 
	 * @param solutionId id of the solution to delete.
	 * @throws ResourceException
	 */
	void deleteSolution(UUID solutionId) throws ResourceException;
	
	/**
	 * Gets the solution's properties.
	 * 
	 * @param solutionId id of the solution.
	 * @return solution properties.
	 * @throws ResourceException
	 */
	SolutionProperties getProperties(UUID solutionId) throws ResourceException;
	
	/**
	 * Gets the specified version of the solution's properties.
	 * 
	 * @param solutionId id of the solution.
	 * @param version version of the properties to return.
	 * @return solution properties.
	 * @throws ResourceException
	 */
	SolutionProperties getPropertiesVersion(UUID solutionId, String version) throws ResourceException;
		
	/**
	 * Updates solution's properties.
	 * 
	 * @param solutionId id of the solution.
	 * @param properties solution properties to update.
	 * @return the solution's properties.
	 * @throws ResourceException
	 */
	SolutionProperties updateProperties(UUID solutionId, SolutionProperties properties) throws ResourceException;
	
	/**
	 * Gets the solution's statistics.
	 * 
	 * @param solutionId id of the solution.
	 * @return solution statistics.
	 * @throws ResourceException
	 */
	SolutionStatistics getSolutionStatistics(UUID solutionId) throws ResourceException;	
	
	/**
	 * Gets the solution's owners.
	 * 
	 * @param solutionId id of the solution.
	 * @return list of owning users.
	 * @throws ResourceException
	 */
	List<User> getSolutionOwners(UUID solutionId) throws ResourceException;
	
	/**
	 * Updates the solution's owners.
	 * 
	 * @param solutionId id of the solution.
	 * @param ownerIds list of users to assign ownership to the solution.
	 * @return list of owning users.
	 * @throws ResourceException
	 */
	List<User> updateSolutionOwners(UUID solutionId, List<UUID> ownerIds) throws ResourceException;
	
	/**
	 * Starts exporting the specified solution.
	 * 
	 * @param solutionId id of the solution to export.
	 * @return the id of the asynchronous task.
	 * @throws ResourceException
	 */
	UUID beginExportSolution(UUID solutionId) throws ResourceException;
	
	/**
	 * Gets the file resulting from a solution export task.
	 * 
	 * @param taskId id of the asynchronous task.
	 * @return the stream of the solution archive file.
	 * @throws ResourceException
	 */
	InputStream getExportSolutionResult(UUID taskId) throws ResourceException;
}

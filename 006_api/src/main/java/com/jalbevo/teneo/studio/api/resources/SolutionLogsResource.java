package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.SolutionLog;

import java.util.Collection;
import java.util.Date;
import java.util.UUID;

/**
 * Solution Logs resource.
 */
public interface SolutionLogsResource {
	/** Resource path for all paths defined in this API. */
	public static final String PATH = "solution-logs";
	
	/** Path and summary of the GET / path. */
	public static final String GET_ALL_SOLUTION_LOGS_PATH = "";
	/**
	 * An empty path maps this GET to the "solution-logs" root itself.
	 */
	public static final String GET_ALL_SOLUTION_LOGS_SUMMARY = "Gets all solution logs from all solutions.";
	
	/** Path and summary of the GET /{solutionId} path. */
	public static final String GET_SOLUTION_LOG_PATH = "{solutionId}";
	public static final String GET_SOLUTION_LOG_SUMMARY = "Gets all solution logs from the specified solution.";
	
	/**
	 * Offset and length are boxed Integers in the methods, so a request may leave them out and
	 * pass null.
	 */
	public static final String OFFSET_DESCRIPTION = "Page offset";
	public static final String LENGTH_DESCRIPTION = "Page length";
	/**
	 * The start date is given as year-month-day text and read into a java.util.Date. Logs then run
	 * from that day up to today.
	 */
	public static final String START_DATE_DESCRIPTION = "Start date for the logs until today (yyyy-MM-dd).";
	/**
	 * This name must stay identical to the {solutionId} placeholder in GET_SOLUTION_LOG_PATH, or
	 * the parameter will not bind.
	 */
	public static final String SOLUTION_ID = "solutionId";
	public static final String SOLUTION_ID_DESCRIPTION = "id of the solution.";
	
	/**
	 * Gets all solution logs.
	 * 
	 * @param offset offset within the result collection of the first result to return.
	 * @param length max number of items in the collection that should be returned.
	 * @param startDate the desired start date.
	 * @return the collection of solution logs in the request.
	 * @throws ResourceException
	 */	
	Collection<SolutionLog> getAllSolutionLogs(Integer offset, Integer length, Date startDate) throws ResourceException;
	
	/**
	 * Gets the solution log of the specified solution.
	 * 
	 * @param solutionId id of the solution.
	 * @param offset offset within the result collection of the first result to return.
	 * @param length max number of items in the collection that should be returned.
	 * @param startDate the desired start date for the log.
	 * @return the solution log.
	 * @throws ResourceException
	 */	
	SolutionLog getSolutionLog(UUID solutionId, Integer offset, Integer length, Date startDate) throws ResourceException;
}

package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.SolutionLog;

import java.util.Collection;
import java.util.Date;
import java.util.UUID;

/**
 * Manages the retrieval of solution logs. Logs correspond to what is shown
 * during debugging; this resource allows recovering the full log.
 */
public interface SolutionLogsResource {

	/**
	 * Base segment for both log paths below.
	 */
	public static final String PATH = "solution-logs";

	
	//
	// Gets...
	//


	public static final String GET_ALL_SOLUTION_LOGS_PATH = "";
	/**
	 * The empty template addresses the base path itself. Keep requesting further pages until one
	 * comes back empty, since an empty page is the only end-of-data signal. Each entry's
	 * dataBase64 must be base64-decoded and then gunzipped to get the log text.
	 */
	public static final String GET_ALL_SOLUTION_LOGS_SUMMARY =
			"Gets all solution logs from all solutions.";

	/**
	 * Gets all solution logs from all solutions. The main properties of the
	 * result are:
	 * <ul>
	 * <li><b>creationDate</b>: the date of the latest log entry.
	 * <li><b>solutionId</b>: id of the solution.
	 * <li><b>dataBase64</b>: base64 encoding of the compressed (GZIP) log text.
	 * </ul>
	 * Whether the page is empty indicates whether all logs were fetched or not.
	 * 
	 * @param offset
	 *            offset of the page.
	 * @param length
	 *            length of the page.
	 * @param startDate
	 *            date from which to include logs.
	 * 
	 * @return a list of solution logs.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public Collection<SolutionLog> getAllSolutionLogs(
			Long offset,
			Long length,
			Date startDate)
			throws ResourceException;

	public static final String GET_SOLUTION_LOG_PATH = "{solutionId}";
	public static final String GET_SOLUTION_LOG_SUMMARY =
			"Gets all solution logs from the specified solution.";

	/**
	 * Gets all solution logs from the specified solution. The main properties
	 * of the result are:
	 * <ul>
	 * <li><b>creationDate</b>: the date of the latest log entry.
	 * <li><b>solutionId</b>: id of the solution.
	 * <li><b>dataBase64</b>: base64 encoding of the compressed (GZIP) log text.
	 * </ul>
	 * Whether the page is empty indicates whether all logs were fetched or not.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param offset
	 *            offset of the page.
	 * @param length
	 *            length of the page.
	 * @param startDate
	 *            date from which to include logs.
	 * 
	 * @return the solution log.
	 * 
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public SolutionLog getSolutionLog(
			UUID solutionId,
			Long offset,
			Long length,
			Date startDate)
			throws ResourceException;


	public static final String OFFSET_DESCRIPTION =
			"Page offset";

	public static final String LENGTH_DESCRIPTION =
			"Page length";

	/**
	 * The range runs from this date up to today, and the format is fixed at yyyy-MM-dd.
	 */
	public static final String START_DATE_DESCRIPTION =
			"Start date for the logs until today (yyyy-MM-dd).";

	/**
	 * Equals the placeholder name in GET_SOLUTION_LOG_PATH, so both must be changed together.
	 */
	public static final String SOLUTION_ID =
			"solutionId";
	
	public static final String SOLUTION_ID_DESCRIPTION =
			"id of the solution.";
	
	
}

package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.VersionInfo;

import java.util.List;
import java.util.UUID;

/**
 * Manages the operations related to versions of documents inside the solution.
 * A version correspond to the state of a document at some point in time, and
 * represents a solution to recover development without the loss of work
 * succeeded at that point.
 */
public interface VersionsResource {

	/**
	 * Base segment for the history and restore paths.
	 */
	public static final String PATH = "versions";

	
	//
	// Gets...
	//
	
	
	public static final String GET_HISTORY_PATH = "history/{solutionId}/{documentId}";
	/**
	 * Entries are sorted by creation date.
	 */
	public static final String GET_HISTORY_SUMMARY =
			"Gets the history of the specified document.";
	
	/**
	 * Gets the history of the specified document.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param documentId
	 *            document id.
	 * @return list of history entries, sorted by creation date.
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public List<VersionInfo> getHistory(
			UUID solutionId,
			UUID documentId)
			throws ResourceException;
	
	
	//
	// Restores...
	//
	
	
	public static final String POST_RESTORE_PATH = "restore/{solutionId}/{documentId}/{version}";
	/**
	 * The version is passed as a string path segment.
	 */
	public static final String POST_RESTORE_SUMMARY =
			"Restores the specified version of the document.";
	
	/**
	 * Restores the specified version of the document.
	 * 
	 * @param solutionId
	 *            id of the solution.
	 * @param documentId
	 *            document id.
	 * @param version
	 *            version to restore.
	 * @throws ResourceException
	 *             when an error occurs.
	 */
	public void restore(
			UUID solutionId,
			UUID documentId,
			String version)
			throws ResourceException;


	/**
	 * These names equal the placeholders in the path templates above, so a rename must change
	 * both.
	 */
	public static final String SOLUTION_ID = "solutionId";
	public static final String SOLUTION_ID_DESCRIPTION =
			"id of the solution.";
	
	public static final String DOCUMENT_ID = "documentId";
	public static final String DOCUMENT_ID_DESCRIPTION=
			"id of the document.";
	
	public static final String VERSION = "version";
	/**
	 * This description fits only the restore path, which is the sole user of {version}.
	 */
	public static final String VERSION_DESCRIPTION =
			"version to restore.";
	
}

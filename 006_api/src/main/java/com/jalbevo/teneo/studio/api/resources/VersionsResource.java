package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.VersionInfo;

import java.util.List;
import java.util.UUID;

/**
 * The Version resource.
 */
public interface VersionsResource {
	/** Resource path for all paths defined in this API. */
	public static final String PATH = "versions";
	
	/** Path and summary of the Get /versions/history/{solutionId}/{documentId} path. */
	public static final String GET_HISTORY_PATH = "history/{solutionId}/{documentId}";
	public static final String GET_HISTORY_SUMMARY = "Gets the history of the specified document.";
	
	/** Path and summary of the POST /versions/restore/{solutionId}/{documentId}/{version} path. */
	public static final String POST_RESTORE_PATH = "restore/{solutionId}/{documentId}/{version}";
	/**
	 * Restore is a POST because it changes the document. The version is a free String path
	 * segment.
	 */
	public static final String POST_RESTORE_SUMMARY = "Restores the specified version of the document.";
	
	/**
	 * These descriptions document the path parameters. VERSION_DESCRIPTION reads "version to
	 * restore" and fits only the restore route.
	 */
	public static final String SOLUTION_ID_DESCRIPTION = "id of the solution.";
	public static final String DOCUMENT_ID_DESCRIPTION = "id of the document.";
	public static final String VERSION_DESCRIPTION = "version to restore.";

	/**
	 * Returns the version history of the specified document.
	 * 
	 * @param solutionId id of the solution containing the desired file(s).
	 * @param documentId id of the file.
	 * @return the version history.
	 * @throws ResourceException
	 */	
	List<VersionInfo> getHistory(UUID solutionId, UUID documentId) throws ResourceException;
	
	/**
	 * Restores the specified version of the document.
	 * 
	 * @param solutionId id of the solution containing the desired file(s).
	 * @param documentId id of the file to restore.
	 * @param version version to restore.
	 * @throws ResourceException
	 */	
	void restore(UUID solutionId, UUID documentId, String version) throws ResourceException;
}

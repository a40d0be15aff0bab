package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.TriggerOrdering;

import java.util.List;
import java.util.UUID;

/**
 * Prompt Triggers resource.
 */
public interface PromptTriggersResource {
	/** Resource path for all paths defined in this API. */
	public static final String PATH = "prompt-triggers";
	
	/** Path and summary of the GET /ordering/{solutionId} path. */
	public static final String GET_PROMPT_TRIGGERS_ORDERING_PATH = "ordering/{solutionId}";
	/**
	 * The GET and PUT ordering routes share the template "ordering/{solutionId}", so only the HTTP
	 * method tells them apart. Renaming one path without the other would split them.
	 */
	public static final String GET_PROMPT_TRIGGERS_ORDERING_SUMMARY = "Gets the prompt trigger ordering data.";
	
	/** Path and summary of the GET /ordering/{solutionId}/{version} path. */
	public static final String GET_PROMPT_TRIGGERS_ORDERING_VERSION_PATH = "ordering/{solutionId}/{version}";
	/**
	 * The extra {version} segment keeps this route apart from the plain ordering GET. The version
	 * is taken as a free String, and no pattern restricts its format here.
	 */
	public static final String GET_PROMPT_TRIGGERS_ORDERING_VERSION_SUMMARY = "Gets the specified version of the prompt trigger ordering data.";
	
	/** Path and summary of the PUT /ordering/{solutionId} path. */
	public static final String PUT_PROMPT_TRIGGERS_ORDERING_PATH = "ordering/{solutionId}";
	/**
	 * Per the method's Javadoc, the response echoes the ordering sent in the request rather than a
	 * copy read back after saving.
	 */
	public static final String PUT_PROMPT_TRIGGERS_ORDERING_SUMMARY = "Updates the prompt trigger ordering data.";
	
	/** Path and summary of the GET /{solutionId}/{folderId} path. */
	public static final String GET_PROMPT_TRIGGER_IDS_FROM_FOLDER_PATH = "{solutionId}/{folderId}";
	/**
	 * This route has the same two-segment shape as "ordering/{solutionId}". Only the literal
	 * "ordering" prefix keeps requests for the ordering routes from being read as a solution id
	 * plus a folder id.
	 */
	public static final String GET_PROMPT_TRIGGER_IDS_FROM_FOLDER_SUMMARY = "Gets a list of all the ids of the prompt triggers inside the specified folder.";

	/** Path and summary of the GET /{solutionId} path. */
	public static final String GET_PROMPT_TRIGGER_IDS_FROM_SOLUTION_FOLDER_PATH = "{solutionId}";
	/**
	 * With no folderId segment, the search starts at the solution's root folder. The recursive
	 * flag decides whether subfolders are searched too.
	 */
	public static final String GET_PROMPT_TRIGGER_IDS_FROM_SOLUTION_FOLDER_SUMMARY = "Gets a list of all the ids of the prompt triggers inside the specified folder.";
	
	/**
	 * Returns the prompt trigger ordering data.
	 * 
	 * @param solutionId id of the solution.
	 * @return the ordering information.
	 * @throws ResourceException
	 */	
	TriggerOrdering getPromptTriggerOrdering(UUID solutionId) throws ResourceException;
	
	/**
	 * Updates the prompt trigger ordering data.
	 * 
	 * @param solutionId id of the solution.
	 * @param ordering the ordering information.
	 * @return the ordering information received in the request.
	 * @throws ResourceException
	 */	
	TriggerOrdering updatePromptTriggerOrdering(UUID solutionId, TriggerOrdering ordering) throws ResourceException;
	
	/**
	 * Returns the specified version of the prompt trigger ordering data.
	 * 
	 * @param solutionId id of the solution.
	 * @param version version of the ordering data to return.
	 * @return the ordering information.
	 * @throws ResourceException
	 */	
	TriggerOrdering getPromptTriggerOrderingVersion(UUID solutionId, String version) throws ResourceException;
	
	/**
	 * Returns a list of all the ids of prompt triggers inside the specified folder.
	 * 
	 * @param solutionId id of the solution.
	 * @param folderId id of the prompt trigger folder.
	 * @param recursive indicates if subfolders should be included in the search.
	 * @return a list of the prompt trigger ids inside the specified folder.
	 * @throws ResourceException
	 */	
	List<UUID> getPromptTriggerIdsFromFolder(UUID solutionId, UUID folderId, boolean recursive) throws ResourceException;
	
	/**
	 * Returns a list of all the ids of prompt triggers inside the root the solution folder.
	 * 
	 * @param solutionId id of the solution.
	 * @param recursive indicates if subfolders should be included in the search.
	 * @return a list of the prompt trigger ids.
	 * @throws ResourceException
	 */	
	List<UUID> getPromptTriggerIdsFromSolutionFolder(UUID solutionId, boolean recursive) throws ResourceException;	
}

package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.StableVersions;

import java.util.Set;
import java.util.UUID;

/**
 * Stable versions resource.
 */
public interface StableVersionsResource {
	/** Resource path for all paths defined in this API. */
	public static final String PATH = "stable-versions";
	
	/** Path and summary of the GET /stable-versions/{solutionId} path. */
	public static final String GET_PATH = "{solutionId}";
	public static final String GET_SUMMARY = "Gets a list of the solution's stable documents.";
	
	/** Path and summary of the GET /stable-versions/{solutionId}/{documentId} path. */
	public static final String GET_DOCUMENT_VERSIONS_PATH = "{solutionId}/{documentId}";
	/**
	 * A document can have several stable versions. These are returned as a Set, so the same
	 * version is never listed twice.
	 */
	public static final String GET_DOCUMENT_VERSIONS_SUMMARY = "Gets all stable versions of the document; " +
			"i.e., versions where the document has been set to stable.";
	

	/** Path and summary of the POST /stable-versions/set/{solutionId}/{revision} path. */
	public static final String POST_SET_SOLUTION_REVISION_PATH = "set/{solutionId}/{revision:\\d+}";
	/**
	 * The \d+ pattern accepts only digits, so "set/{solutionId}/42" routes here as a revision,
	 * while a UUID (which always has hyphens) falls to POST_SET_DOCUMENT_LATEST_PATH. A minus sign
	 * is not a digit, so negative revisions never match. Dropping the pattern would make the two
	 * routes ambiguous.
	 */
	public static final String POST_SET_SOLUTION_REVISION_SUMMARY = "Sets all documents of the specified solution revision to stable.";
	
	/** Path and summary of the POST /stable-versions/set/{solutionId}/{documentId}/{version} path. */
	public static final String POST_SET_DOCUMENT_VERSION_PATH = "set/{solutionId}/{documentId}/{version}";
	/**
	 * This route has three segments after "set", so it is distinct from both two-segment set
	 * routes. The version is a free String.
	 */
	public static final String POST_SET_DOCUMENT_VERSION_SUMMARY = "Sets the specified version of the document to stable.";

	/** Path and summary of the POST /stable-versions/set/{solutionId}/{documentId} path. */
	public static final String POST_SET_DOCUMENT_LATEST_PATH = "set/{solutionId}/{documentId}";
	/**
	 * Only the \d+ pattern on the revision route keeps this one from catching numeric ids.
	 */
	public static final String POST_SET_DOCUMENT_LATEST_SUMMARY = "Sets the latest version of the specified document to stable.";
	
	/** Path and summary of the POST /stable-versions/unset/{solutionId}/{documentId} path. */
	public static final String POST_UNSET_DOCUMENT_PATH = "unset/{solutionId}/{documentId}";
	/**
	 * This route unsets a single document, while POST_UNSET_SOLUTION_PATH clears the stable marks
	 * for the whole solution.
	 */
	public static final String POST_UNSET_DOCUMENT_SUMMARY = "Unsets a document's stable version.";
	
	/** Path and summary of the POST /stable-versions/unset/{solutionId} path. */
	public static final String POST_UNSET_SOLUTION_PATH = "unset/{solutionId}";
	public static final String POST_UNSET_SOLUTION_SUMMARY = "Unsets the stable version of a solution.";
	
	/** Path and summary of the POST /stable-versions/folder/set/{solutionId} path. */
	public static final String POST_SET_SOLUTION_FOLDER_PATH = "folder/set/{solutionId}";
	/**
	 * The literal "folder" prefix keeps the folder routes apart from "set/{solutionId}/..." above.
	 * By default only the folder's own content is affected; recursive also covers subfolders.
	 */
	public static final String POST_SET_SOLUTION_FOLDER_SUMMARY = "Sets the content of the solution folder to stable.";	
	
	/** Path and summary of the POST /stable-versions/folder/set/{solutionId}/{folderId} path. */
	public static final String POST_SET_FOLDER_PATH = "folder/set/{solutionId}/{folderId}";
	/**
	 * This route has the same recursive rule as the solution folder route, but it targets the
	 * given folderId.
	 */
	public static final String POST_SET_FOLDER_SUMMARY = "Sets the content of the specified folder to stable.";	
	
	/** Path and summary of the POST /stable-versions/folder/unset/{solutionId} path. */
	public static final String POST_UNSET_SOLUTION_FOLDER_PATH = "folder/unset/{solutionId}";
	/**
	 * This route is the inverse of POST_SET_SOLUTION_FOLDER_PATH and follows the same recursive
	 * rule.
	 */
	public static final String POST_UNSET_SOLUTION_FOLDER_SUMMARY = "Unsets the stable version of the solution folder's content.";	

	/** Path and summary of the POST /stable-versions/folder/unset/{solutionId}/{folderId} path. */
	public static final String POST_UNSET_FOLDER_PATH = "folder/unset/{solutionId}/{folderId}";
	/**
	 * This route is the inverse of POST_SET_FOLDER_PATH; without recursive, subfolder content
	 * keeps its stable marks.
	 */
	public static final String POST_UNSET_FOLDER_SUMMARY = "Unsets the stable version of specified folder's content.";	
	
	/**
	 * Gets a list of solution documents that have a stable version.
	 * 
	 * @param solutionId the id of the desired solution.
	 * @return list of solution documents with stable versions.
	 * @throws ResourceException
	 */
	StableVersions getStableVersions(UUID solutionId) throws ResourceException;
		
	/**
	 * Sets the specified version of the document to stable.
	 * 
	 * @param solutionId the id of the desired solution.
	 * @param documentId the id of the document to set stable.
	 * @param version the version of the document to set stable.
	 * @throws ResourceException
	 */
	void setDocumentStable(UUID solutionId, UUID documentId, String version) throws ResourceException;
	
	/**
	 * Sets the latest version of the document to be stable.
	 * 
	 * @param solutionId the id of the desired solution.
	 * @param documentId the id of the document to set stable.
	 * @throws ResourceException
	 */
	void setDocumentStable(UUID solutionId, UUID documentId) throws ResourceException;
	
	/**
	 * Sets the content of the folder to be stable.
	 * 
	 * @param solutionId the id of the desired solution.
	 * @param folderId the id of the folder to set stable.
	 * @param recursive by default only the content of the folder itself is set; if <code>true</code> the contents of all subfolders are also set.
	 * @throws ResourceException
	 */
	void setFolderStable(UUID solutionId, UUID folderId, boolean recursive) throws ResourceException;
	
	/**
	 * Sets the content of the solution folder to be stable.
	 * 
	 * @param solutionId the id of the desired solution.
	 * @param recursive by default only the content of the folder itself is set; if <code>true</code> the contents of all subfolders are also set.
	 * @throws ResourceException
	 */
	void setSolutionFolderStable(UUID solutionId, boolean recursive) throws ResourceException;
	
	/**
	 * Sets documents of the specified solution revision as stable.
	 * 
	 * @param solutionId the id of the desired solution.
	 * @param revision the revision where documents must be set as stable.
	 * @throws ResourceException
	 */
	void setSolutionStable(UUID solutionId, long revision) throws ResourceException;
	
	/**
	 * Unsets the stable version of the document.
	 * 
	 * @param solutionId the id of the desired solution.
	 * @param documentId the id of the document to unset.
	 * @throws ResourceException
	 */
	void unsetDocumentStable(UUID solutionId, UUID documentId) throws ResourceException;
	
	/**
	 * Unsets the stable version of the contents of the desired folder.
	 * 
	 * @param solutionId the id of the desired solution.
	 * @param folderId the id of the folder to unset.
	 * @param recursive by default only the content of the folder itself is unset; if <code>true</code> the contents of all subfolders are also unset.
	 * @throws ResourceException
	 */
	void unsetFolderStable(UUID solutionId, UUID folderId, boolean recursive) throws ResourceException;
	
	/**
	 * Unsets the stable version of the solution folder's content.
	 * 
	 * @param solutionId the id of the desired solution.
	 * @param recursive by default only the content of the folder itself is unset; if <code>true</code> the contents of all subfolders are also unset.
	 * @throws ResourceException
	 */
	void unsetSolutionFolderStable(UUID solutionId, boolean recursive) throws ResourceException;
	
	/**
	 * Unsets all documents of the solution as stable.
	 * 
	 * @param solutionId the id of the desired solution.
	 * @throws ResourceException
	 */
	void unsetSolutionStable(UUID solutionId) throws ResourceException;
	
	/**
	 * Gets all stable versions of the specified document.
	 * 
	 * @param solutionId the id of the desired solution.
	 * @param documentId the id of the document.
	 * @return set of versions that are stable. 
	 * @throws ResourceException
	 */
	Set<String> getStableVersionsForDocument(UUID solutionId, UUID documentId) throws ResourceException;
}

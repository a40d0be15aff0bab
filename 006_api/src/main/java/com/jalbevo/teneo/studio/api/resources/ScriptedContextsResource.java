package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.ScriptedContext;

import java.util.List;
import java.util.UUID;

/**
 * Scripted contexts resource.
 */
public interface ScriptedContextsResource {
	/** Resource path for all paths defined in this API. */
	public static final String PATH = "scripted-contexts";
	
	/** Path and summary of the POST /scripted-contexts/{solutionId} path. */
	public static final String POST_SCRIPTED_CONTEXT_PATH = "{solutionId}";
	/**
	 * POST and GET_SCRIPTED_CONTEXTS_PATH share "{solutionId}", so POST creates a context and GET
	 * lists all of them.
	 */
	public static final String POST_SCRIPTED_CONTEXT_SUMMARY = "Creates a scripted context.";
	
	/** Path and summary of the PUT /scripted-contexts/{solutionId}/{scriptedContextId} path. */
	public static final String PUT_SCRIPTED_CONTEXT_PATH = "{solutionId}/{scriptedContextId}";
	/**
	 * PUT, GET and DELETE share "{solutionId}/{scriptedContextId}". Per its Javadoc, the update
	 * returns the context as received, not as stored.
	 */
	public static final String PUT_SCRIPTED_CONTEXT_SUMMARY = "Updates the specified scripted context.";
	
	/** Path and summary of the GET /scripted-contexts/{solutionId}/{scriptedContextId} path. */
	public static final String GET_SCRIPTED_CONTEXT_PATH = "{solutionId}/{scriptedContextId}";
	public static final String GET_SCRIPTED_CONTEXT_SUMMARY = "Gets the scripted context.";
	
	/** Path and summary of the GET /scripted-contexts/{solutionId}/{scriptedContextId}/{version} path. */
	public static final String GET_SCRIPTED_CONTEXT_VERSION_PATH = "{solutionId}/{scriptedContextId}/{version}";
	/**
	 * The {version} segment is an unconstrained String. Unlike the numeric {revision} in the
	 * stable versions routes, no pattern checks it here.
	 */
	public static final String GET_SCRIPTED_CONTEXT_VERSION_SUMMARY = "Gets the specified version of the scripted context.";
	
	/** Path and summary of the DELETE /scripted-contexts/{solutionId}/{scriptedContextId} path. */
	public static final String DELETE_SCRIPTED_CONTEXT_PATH = "{solutionId}/{scriptedContextId}";
	/**
	 * Deletion takes a force flag. Without it, a scripted context that other objects refer to is
	 * meant to be kept.
	 */
	public static final String DELETE_SCRIPTED_CONTEXT_SUMMARY = "Deletes the specified scripted context.";
	
	/** Path and summary of the GET /scripted-contexts/{solutionId} path. */
	public static final String GET_SCRIPTED_CONTEXTS_PATH = "{solutionId}";
	public static final String GET_SCRIPTED_CONTEXTS_SUMMARY = "Gets all scripted contexts.";
	

	/**
	 * Creates the scripted context.
	 * 
	 * @param solutionId id of the solution.
	 * @param scriptedContext scripted context to create.
	 * @return the scripted context created.
	 * @throws ResourceException
	 */
	ScriptedContext createScriptedContext(UUID solutionId, ScriptedContext scriptedContext) throws ResourceException;
	
	/**
	 * Updates the scripted context.
	 * 
	 * @param solutionId id of the solution.
	 * @param scriptedContextId id of the scripted context to update.
	 * @param scriptedContext scripted context to update.
	 * @return the scripted context received in the request.
	 * @throws ResourceException
	 */
	ScriptedContext updateScriptedContext(UUID solutionId, UUID scriptedContextId, ScriptedContext scriptedContext) throws ResourceException;
	
	/**
	 * Gets the scripted context.
	 * 
	 * @param solutionId id of the solution.
	 * @param scriptedContextId id of the scripted context to get.
	 * @return The requested scripted context.
	 * @throws ResourceException
	 */
	ScriptedContext getScriptedContext(UUID solutionId, UUID scriptedContextId) throws ResourceException;
	
	/**
	 * Gets the specified version of the scripted context.
	 * 
	 * @param solutionId id of the solution.
	 * @param scriptedContextId id of the scripted context.
	 * @param version version of the scripted context to get.
	 * @return the scripted context.
	 * @throws ResourceException
	 */
	ScriptedContext getScriptedContextVersion(UUID solutionId, UUID scriptedContextId, String version) throws ResourceException;	
	
	/**
	 * Deletes the scripted context.
	 * 
	 * @param solutionId id of the solution.
	 * @param scriptedContextId id of the scripted context to delete.
	 * @param force set to <code>true</code> to force deletion even if the objects has references to it.
	 * @throws ResourceException
	 */
	void deleteScriptedContext(UUID solutionId, UUID scriptedContextId, boolean force) throws ResourceException;	
	
	/**
	 * Gets all the scripted contexts.
	 * 
	 * @param solutionId id of the solution.
	 * @return A list of scripted contexts.
	 * @throws ResourceException
	 */
	List<ScriptedContext> getScriptedContexts(UUID solutionId) throws ResourceException;
}

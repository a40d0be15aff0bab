/*
 * Sends global script requests under the global-scripts path, with each method making one call
 * through the AbstractResource helpers. Single scripts are addressed by
 * {solutionId}/{globalScriptId}, with an optional version segment. The script ordering is read and
 * replaced as one object under an 'ordering' prefix.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.GlobalScript;
import com.jalbevo.teneo.studio.api.models.GlobalScriptOrdering;
import com.jalbevo.teneo.studio.api.resources.GlobalScriptsResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

public class GlobalScriptsResourceImpl extends AbstractResource implements GlobalScriptsResource {
	
	
	public GlobalScriptsResourceImpl(WebTarget webTarget) {
		
		super ( webTarget.path( "global-scripts" ) );
	}


	@Override
	public List<GlobalScript> getScripts(UUID solutionId) throws ResourceException {
		
		// GenericType keeps the GlobalScript element type of the list, which a class literal would
		// lose to erasure.
		return doGet( buildWebTarget( "{solutionId}", solutionId ), new GenericType<List<GlobalScript>>(){} );
	}


	@Override
	public GlobalScript getScript(UUID solutionId, UUID globalScriptId) throws ResourceException {
		
		return doGet( buildWebTarget( "{solutionId}/{globalScriptId}", solutionId, globalScriptId ), GlobalScript.class );
	}


	@Override
	public GlobalScript getScriptVersion(UUID solutionId, UUID globalScriptId, String version) throws ResourceException {
		
		// The version is passed as a String and forms the third path segment.
		return doGet( buildWebTarget( "{solutionId}/{globalScriptId}/{version}", solutionId, globalScriptId, version ), GlobalScript.class );
	}


	@Override
	public GlobalScript createScript(UUID solutionId, GlobalScript globalScript) throws ResourceException {
		
		return doPost( buildWebTarget( "{solutionId}", solutionId ), globalScript, GlobalScript.class );
	}


	@Override
	public GlobalScript updateScript(UUID solutionId, UUID globalScriptId, GlobalScript globalScript) throws ResourceException {
		
		// The id travels in the path, while the full model is the PUT body.
		return doPut( buildWebTarget( "{solutionId}/{globalScriptId}", solutionId, globalScriptId ), globalScript, GlobalScript.class );
	}


	@Override
	public void deleteScript(UUID solutionId, UUID globalScriptId) throws ResourceException {
		
		// No force parameter is sent for script deletion.
		doDelete( buildWebTarget( "{solutionId}/{globalScriptId}", solutionId, globalScriptId ) );
	}


	@Override
	public GlobalScriptOrdering getOrdering(UUID solutionId) throws ResourceException {
		
		return doGet( buildWebTarget( "ordering/{solutionId}", solutionId ), GlobalScriptOrdering.class );
	}


	@Override
	public GlobalScriptOrdering getOrderingVersion(UUID solutionId, String version) throws ResourceException {
		
		// Versioned ordering reads add the version directly after the solution id.
		return doGet( buildWebTarget( "ordering/{solutionId}/{version}", solutionId, version ), GlobalScriptOrdering.class );
	}


	@Override
	public GlobalScriptOrdering updateOrdering(UUID solutionId, GlobalScriptOrdering globalScriptOrdering) throws ResourceException {
		
		// The PUT reply is decoded as GlobalScriptOrdering.
		return doPut( buildWebTarget( "ordering/{solutionId}", solutionId ), globalScriptOrdering, GlobalScriptOrdering.class );
	}
}

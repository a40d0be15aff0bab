/*
 * Sends global variable requests under the global-variables path, with one call per method through
 * the AbstractResource helpers. Each variable is addressed by solution id and variable id, with an
 * optional version segment.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.GlobalVariable;
import com.jalbevo.teneo.studio.api.resources.GlobalVariablesResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

public class GlobalVariablesResourceImpl extends AbstractResource implements GlobalVariablesResource {
	
	
	public GlobalVariablesResourceImpl(WebTarget webTarget) {
		
		super ( webTarget.path( "global-variables" ) );
	}
	

	@Override
	public List<GlobalVariable> getVariables(UUID solutionId) throws ResourceException {
		
		// Listing and creating share the bare {solutionId} path and are told apart by GET versus
		// POST.
		return doGet( buildWebTarget( "{solutionId}", solutionId ), new GenericType<List<GlobalVariable>>(){} );
	}


	@Override
	public GlobalVariable getVariable(UUID solutionId, UUID globalVariableId) throws ResourceException {
		
		return doGet( buildWebTarget( "{solutionId}/{globalVariableId}", solutionId, globalVariableId ), GlobalVariable.class );
	}


	@Override
	public GlobalVariable getVariableVersion(UUID solutionId, UUID globalVariableId, String version) throws ResourceException {
		
		// The three values fill the three placeholders in the order they appear in the template.
		return doGet( buildWebTarget( "{solutionId}/{globalVariableId}/{version}", solutionId, globalVariableId, version ), GlobalVariable.class );
	}


	@Override
	public GlobalVariable createVariable(UUID solutionId, GlobalVariable globalVariable) throws ResourceException {
		
		return doPost( buildWebTarget( "{solutionId}", solutionId ), globalVariable, GlobalVariable.class );
	}


	@Override
	public GlobalVariable updateVariable(UUID solutionId, UUID globalVariableId, GlobalVariable globalVariable) throws ResourceException {
		
		// Update reuses the single-read path, with PUT and the model as its body.
		return doPut( buildWebTarget( "{solutionId}/{globalVariableId}", solutionId, globalVariableId ), globalVariable, GlobalVariable.class );
	}


	@Override
	public void deleteVariable(UUID solutionId, UUID globalVariableId, boolean force) throws ResourceException {
		
		// force is attached on every delete and is rendered by queryParam as true or false.
		doDelete( buildWebTarget( "{solutionId}/{globalVariableId}", solutionId, globalVariableId ).queryParam( "force", force ));
	}
}

/*
 * Sends entity requests under the entities path, with each method making one call through the
 * AbstractResource helpers and the solution id as the first path segment after any fixed prefix.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Entity;
import com.jalbevo.teneo.studio.api.models.headers.FolderLeafHeader;
import com.jalbevo.teneo.studio.api.resources.EntitiesResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

public class EntitiesResourceImpl extends AbstractResource implements EntitiesResource {
	
	
	public EntitiesResourceImpl(WebTarget webTarget) {
		
		super ( webTarget.path( "entities" ) );
	}
	

	@Override
	public Entity createEntity(UUID solutionId, Entity entity) throws ResourceException {
		
		return doPost( buildWebTarget( "{solutionId}", solutionId ), entity, Entity.class );
	}


	@Override
	public Entity updateEntity(UUID solutionId, UUID entityId, Entity entity) throws ResourceException {
		
		// Update and delete reuse the same {solutionId}/{entityId} path as the single read; only
		// the HTTP method tells them apart.
		return doPut( buildWebTarget( "{solutionId}/{entityId}", solutionId, entityId ), entity, Entity.class );
	}


	@Override
	public Entity getEntity(UUID solutionId, UUID entityId) throws ResourceException {
		
		return doGet( buildWebTarget( "{solutionId}/{entityId}", solutionId, entityId ), Entity.class );
	}


	@Override
	public Entity getEntityVersion(UUID solutionId, UUID entityId, String version) throws ResourceException {
		
		// version is a String here, not a UUID, and fills the third segment as given.
		return doGet( buildWebTarget( "{solutionId}/{entityId}/{version}", solutionId, entityId, version ), Entity.class );
	}


	@Override
	public void deleteEntity(UUID solutionId, UUID entityId, boolean force) throws ResourceException {
		
		// force is always sent, as true or false, because queryParam is applied unconditionally.
		doDelete( buildWebTarget( "{solutionId}/{entityId}", solutionId, entityId ).queryParam( "force", force ) );
	}

	
	@Override
	public List<FolderLeafHeader> getEntityHeaders(UUID solutionId) throws ResourceException {
		
		// The element type FolderLeafHeader survives erasure only through the anonymous
		// GenericType subclass.
		return doGet( buildWebTarget( "headers/{solutionId}", solutionId ), new GenericType<List<FolderLeafHeader>>(){} );
	}
}

/*
 * Sends folder requests under the folders path, with each method making one call through the
 * AbstractResource helpers. Most operations come in two overloads: without a folder id the path
 * stops at the solution, and with one the folder id is appended as a further segment. Enable,
 * disable, include and exclude are started by a bodiless POST to a begin path that returns a UUID.
 * Their outcome is read from the matching result path, which takes a task id and yields a
 * collection of SuccessReport.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Folder;
import com.jalbevo.teneo.studio.api.models.SuccessReport;
import com.jalbevo.teneo.studio.api.resources.FoldersResource;

import java.util.Collection;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

public class FoldersResourceImpl extends AbstractResource implements FoldersResource {
	
	
	public FoldersResourceImpl ( WebTarget webTarget ) {
		
		super( webTarget.path( "folders" ) );
	}
	
	
	@Override
	public Folder getFolder(UUID solutionId) throws ResourceException {
		
		// With only a solution id this reads from the bare solution path, the same one that
		// createFolder posts to.
		return doGet( buildWebTarget( "{solutionId}", solutionId ), Folder.class );
	}
	
	
	@Override
	public Folder getFolder(UUID solutionId, UUID folderId) throws ResourceException {
		
		return doGet( buildWebTarget( "{solutionId}/{folderId}", solutionId, folderId ), Folder.class );
	}
	
	
	@Override
	public Folder getFolderVersion(UUID solutionId, UUID folderId, String version) throws ResourceException {
		
		return doGet( buildWebTarget( "{solutionId}/{folderId}/{version}", solutionId, folderId, version ), Folder.class );
	}
	
	
	@Override
	public Folder createFolder(UUID solutionId, Folder folder) throws ResourceException {
		
		return doPost( buildWebTarget( "{solutionId}", solutionId ), folder, Folder.class );
	}
	
	
	@Override
	public Folder updateFolder(UUID solutionId, UUID folderId, Folder folder) throws ResourceException {
		
		return doPut( buildWebTarget( "{solutionId}/{folderId}", solutionId, folderId ), folder, Folder.class );
	}
	
	
	@Override
	public void deleteFolder(UUID solutionId, UUID folderId, boolean force) throws ResourceException {
		
		// force is always sent as true or false. The delete shares its path with the single read
		// and the update.
		doDelete( buildWebTarget( "{solutionId}/{folderId}", solutionId, folderId ).queryParam( "force", force ) );
	}
	
	
	@Override
	public UUID enable(UUID solutionId, boolean deep) throws ResourceException {
		
		// deep is always attached as a query parameter and the reply is decoded as a UUID. Results
		// for this prefix are fetched from enable/result/{taskId}.
		return doPost( buildWebTarget( "enable/begin/{solutionId}", solutionId).queryParam( "deep", deep ), UUID.class );
	}
	
	
	@Override
	public UUID enable(UUID solutionId, UUID folderId, boolean deep) throws ResourceException {
		
		return doPost( buildWebTarget( "enable/begin/{solutionId}/{folderId}", solutionId, folderId).queryParam( "deep", deep ), UUID.class );
	}
	
	
	@Override
	public UUID disable(UUID solutionId, boolean deep) throws ResourceException {
		
		return doPost( buildWebTarget( "disable/begin/{solutionId}", solutionId).queryParam( "deep", deep ), UUID.class );
	}


	@Override
	public UUID disable(UUID solutionId, UUID folderId, boolean deep) throws ResourceException {
		
		return doPost( buildWebTarget( "disable/begin/{solutionId}/{folderId}", solutionId, folderId).queryParam( "deep", deep ), UUID.class );
	}


	@Override
	public Collection<SuccessReport> getEnableResult(UUID taskId) throws ResourceException {
		
		// The declared type is Collection, not List, so callers get no index access. GenericType
		// keeps the SuccessReport element type.
		return doGet( buildWebTarget( "enable/result/{taskId}", taskId ), new GenericType<Collection<SuccessReport>>(){} );
	}


	@Override
	public Collection<SuccessReport> getDisableResult(UUID taskId) throws ResourceException {
		
		return doGet( buildWebTarget( "disable/result/{taskId}", taskId ), new GenericType<Collection<SuccessReport>>(){} );
	}

	
	@Override
	public UUID include(UUID solutionId, boolean deep) throws ResourceException {
		
		return doPost( buildWebTarget( "include/begin/{solutionId}", solutionId).queryParam( "deep", deep ), UUID.class );
	}


	@Override
	public UUID include(UUID solutionId, UUID folderId, boolean deep) throws ResourceException {
		
		return doPost( buildWebTarget( "include/begin/{solutionId}/{folderId}", solutionId, folderId).queryParam( "deep", deep ), UUID.class );
	}


	@Override
	public UUID exclude(UUID solutionId) throws ResourceException {
		
		// Unlike the other three begin operations, exclude takes no deep flag, so no query
		// parameter is added.
		return doPost( buildWebTarget( "exclude/begin/{solutionId}", solutionId), UUID.class );
	}


	@Override
	public UUID exclude(UUID solutionId, UUID folderId) throws ResourceException {
		
		return doPost( buildWebTarget( "exclude/begin/{solutionId}/{folderId}", solutionId, folderId), UUID.class );
	}


	@Override
	public Collection<SuccessReport> getIncludeResult(UUID taskId) throws ResourceException {
		
		return doGet( buildWebTarget( "include/result/{taskId}", taskId ), new GenericType<Collection<SuccessReport>>(){} );
	}


	@Override
	public Collection<SuccessReport> getExcludeResult(UUID taskId) throws ResourceException {
		
		return doGet( buildWebTarget( "exclude/result/{taskId}", taskId ), new GenericType<Collection<SuccessReport>>(){} );
	}
}

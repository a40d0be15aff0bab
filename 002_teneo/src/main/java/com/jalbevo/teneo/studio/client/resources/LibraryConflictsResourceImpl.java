/*
 * Client for the "library-conflicts" endpoints, split into two steps. getLibraryConflicts pages
 * through a solution's conflicts. beginResolveLibraryConflicts posts the chosen resolutions and
 * gets back a UUID. The reports are then fetched by task UUID from the result path.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.LibraryConflict;
import com.jalbevo.teneo.studio.api.models.LibraryConflictResolution;
import com.jalbevo.teneo.studio.api.models.reports.Report;
import com.jalbevo.teneo.studio.api.resources.LibraryConflictsResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * Implementation of the {@link LibraryConflictsResource}
 *
 */
public class LibraryConflictsResourceImpl extends AbstractResource implements LibraryConflictsResource
{
	/**
	 * Creates new instance
	 */
	public LibraryConflictsResourceImpl(WebTarget webTarget)
	{
		super(webTarget.path("library-conflicts"));
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.LibraryConflictsResource#getLibraryConflicts(java.util.UUID, Integer, Integer)
	 */
	@Override
	public List<LibraryConflict> getLibraryConflicts(UUID solutionId, Integer offset, Integer length) throws ResourceException
	{
		// Paging values travel as query parameters on the solution path. For example, offset 20
		// and length 10 give library-conflicts/S?offset=20&length=10.
		return doGet(buildWebTarget("{solutionId}", solutionId)
			 	.queryParam("offset", offset)
			 	.queryParam("length", length), 
				new GenericType<List<LibraryConflict>>() {});
	}

	@Override
	public UUID beginResolveLibraryConflicts(UUID solutionId, List<LibraryConflictResolution> libraryConflictResolutions)
		throws ResourceException
	{
		// The whole list of resolutions is sent as one POST body, and only a UUID is read back.
		return doPost(buildWebTarget("begin/{solutionId}", solutionId), libraryConflictResolutions, UUID.class);
	}

	
    @Override
	public List<Report> getResolveLibraryConflictsTaskResult(UUID taskId) throws ResourceException
    {
		// Results come back as a List<Report> read through GenericType, addressed by task id under
		// result/.
		return doGet(buildWebTarget("result/{taskId}", taskId), 
			new GenericType<List<Report>>() {});
    }
}

/*
 * Client for the "master-local" endpoints, which compare a local solution with its master. Two
 * tasks each run as a pair: changes/begin returns a UUID and changes/result takes a task UUID, and
 * update works the same way. The update step posts a list of change job id strings. Direct calls
 * read one document's changes or reset one document to the master state.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.headers.ChangeDocumentHeader;
import com.jalbevo.teneo.studio.api.models.reports.Report;
import com.jalbevo.teneo.studio.api.resources.MasterLocalResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * Implementation of the {@link MasterLocalResource}
 *
 */
public class MasterLocalResourceImpl extends AbstractResource implements 
	MasterLocalResource
{
	/**
	 * Creates new instance
	 */
	public MasterLocalResourceImpl(WebTarget webTarget)
	{
		// Paths below resolve under ".../master-local", because path gives a new target.
		super(webTarget.path("master-local"));
	}
	
	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.MasterLocalResource#getMasterChanges(java.util.UUID, java.util.UUID)
	 */
	@Override
	public List<ChangeDocumentHeader> getMasterChanges(UUID solutionId,
			UUID documentId) throws ResourceException
	{
		// Reads a single document's changes at once, with solutionId and documentId in that order,
		// instead of going through the begin and result pair.
		return doGet(buildWebTarget("changes/{solutionId}/{documentId}", solutionId, 
			documentId), new GenericType<List<ChangeDocumentHeader>>() {});
	}
	
	@Override
	public UUID beginGetMasterChanges(UUID solutionId) throws ResourceException
	{
		// Posts with no body and reads a UUID. The changes themselves come from
		// getGetMasterChangesResult, keyed by a task UUID.
		return doPost(buildWebTarget("changes/begin/{solutionId}", 
			solutionId), UUID.class);
	}
	
    @Override
	public List<ChangeDocumentHeader> getGetMasterChangesResult(UUID taskId) throws ResourceException
    {
		// Reads the change headers for a task from changes/result/T, using GenericType for the
		// list element type.
		return doGet(buildWebTarget("changes/result/{taskId}", taskId), 
			new GenericType<List<ChangeDocumentHeader>>() {});
    }

	@Override
    public UUID beginUpdateLocalSolution(UUID solutionId, 
	    List<String> changeJobIds) throws ResourceException
    {
		// The change job ids are sent as the POST body, and only a UUID is read back.
		return doPost(buildWebTarget("update/begin/{solutionId}", 
			solutionId), changeJobIds, UUID.class);
    }
	
	@Override
    public List<Report> getUpdateLocalSolutionResult(UUID taskId)
	    throws ResourceException
    {
		// Update reports are read from update/result/T as a List<Report>.
		return doGet(buildWebTarget("update/result/{taskId}", taskId), 
			new GenericType<List<Report>>() {});
    }

	
    @Override
	public void resetLocalDocumentToMasterState(UUID solutionId, UUID documentId)
	        throws ResourceException
    {
		// Posts with no body and no typed reply. Both ids fill the reset path in order.
		doPost(buildWebTarget("reset/{solutionId}/{documentId}", 
			solutionId, documentId));
    }
}

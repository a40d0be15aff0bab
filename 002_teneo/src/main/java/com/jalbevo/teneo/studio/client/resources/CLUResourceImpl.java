/*
 * Client for the "clu" endpoints of a solution. It lists the solution's models and starts model
 * training or model removal. Each start call returns a UUID taken from the response instead of a
 * model.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.CLUModel;
import com.jalbevo.teneo.studio.api.resources.CLUResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * Implementation of the {@link CLUResource}
 *
 */
public class CLUResourceImpl extends AbstractResource implements CLUResource
{
	/**
	 * Creates new instance
	 */
	public CLUResourceImpl(WebTarget webTarget)
	{
		super(webTarget.path("clu"));
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.CLUResource#getModels(java.util.UUID)
	 */
	@Override
	public List<CLUModel> getModels(UUID solutionId) throws ResourceException
	{
		// The anonymous GenericType subclass keeps the List<CLUModel> element type, which erasure
		// would strip from a class literal. For example, solution id S gives the path
		// clu/models/S.
		return doGet(buildWebTarget("models/{solutionId}", solutionId),
			new GenericType<List<CLUModel>>() {});
	}

	@Override
	public UUID beginModelTraining(UUID solutionId) throws ResourceException
	{
		// Posts with no body and reads the reply as a UUID.
		return doPost(buildWebTarget("models/train/begin/{solutionId}", solutionId), UUID.class);
	}

    @Override
	public UUID beginModelRemoval(UUID solutionId, UUID modelId) throws ResourceException
    {
        // Placeholders are filled in the order they are passed, solutionId then modelId, giving
        // clu/models/remove/begin/S/M.
        return doPost(
        		buildWebTarget("models/remove/begin/{solutionId}/{modelId}", 
        				solutionId, modelId), UUID.class);
    }

}

/*
 * Client for the "optimization" endpoints over a solution's log data source.
 * beginOptimizationQuery posts a query request and gets a UUID back. getOptimizationQueryResult
 * then reads the matching inputs for a task UUID. saveReviewedInputs posts reviewed inputs
 * straight away and reads a list back.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.OptimizationInput;
import com.jalbevo.teneo.studio.api.models.OptimizationQueryRequest;
import com.jalbevo.teneo.studio.api.models.ReviewedInput;
import com.jalbevo.teneo.studio.api.resources.OptimizationResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * Implementation of the {@link OptimizationResource}
 *
 */
public class OptimizationResourceImpl extends AbstractResource implements 
	OptimizationResource
{
	/**
	 * Creates new instance
	 */
	public OptimizationResourceImpl(WebTarget webTarget)
	{
		// Every relative path below resolves under ".../optimization".
		super(webTarget.path("optimization"));
	}

	@Override
    public UUID beginOptimizationQuery(UUID solutionId, UUID logDataSourceId,
	    OptimizationQueryRequest optimizationQueryRequest)
        throws ResourceException
    {
		// Both ids fill the template in order, giving query/begin/S/L. The request is the body,
		// and only a UUID is read back.
		return doPost(buildWebTarget("query/begin/{solutionId}/{logDataSourceId}", 
			solutionId, logDataSourceId), optimizationQueryRequest, UUID.class);
    }
	
	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.OptimizationResource#saveReviewedInputs(java.util.UUID, java.util.UUID, java.util.List)
	 */
	@Override
	public List<ReviewedInput> saveReviewedInputs(UUID solutionId, 
			UUID logDataSourceId, List<ReviewedInput> reviewedInputs) throws ResourceException
	{
		// A GenericType is passed for the reply type, so the returned list keeps ReviewedInput
		// elements and is not read as a raw List.
		return doPost(buildWebTarget("reviewed-inputs/{solutionId}/{logDataSourceId}", 
			solutionId, logDataSourceId),
			reviewedInputs, new GenericType<List<ReviewedInput>>() {});
	}

	@Override
	public List<OptimizationInput> getOptimizationQueryResult(UUID taskId)
		throws ResourceException
	{
		// Reads the query's inputs for task T from query/result/T as a List<OptimizationInput>.
		return doGet(buildWebTarget("query/result/{taskId}", taskId), 
			new GenericType<List<OptimizationInput>>() {});	}
}

/*
 * Declares the optimization operations for a solution paired with a log data source.
 * beginOptimizationQuery starts a task and returns its id, which getOptimizationQueryResult then
 * takes to fetch the list of inputs. saveReviewedInputs returns its list within the same call.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.OptimizationInput;
import com.jalbevo.teneo.studio.api.models.OptimizationQueryRequest;
import com.jalbevo.teneo.studio.api.models.ReviewedInput;

import java.util.List;
import java.util.UUID;

/**
 * Optimization resource.
 */
public interface OptimizationResource {

    String PATH = "optimization";
    
    // Start optimization query
    
    String POST_OPTIMIZATION_QUERY_BEGIN_PATH = "query/begin/{solutionId}/{logDataSourceId}"; 
    /**
     * The route needs both a {solutionId} and a {logDataSourceId}, while the query details travel
     * in the request body.
     */
    String POST_OPTIMIZATION_QUERY_BEGIN_SUMMARY = "Begins an optimization query and returns the task identifier.";
    
    UUID beginOptimizationQuery(UUID solutionId, UUID logDataSourceId,
            OptimizationQueryRequest request) throws ResourceException;
    
    // Save reviewed input

    String POST_REVIEWED_INPUTS_PATH = "reviewed-inputs/{solutionId}/{logDataSourceId}";
    String POST_REVIEWED_INPUTS_SUMMARY = "Saves reviewed inputs.";
    
    List<ReviewedInput> saveReviewedInputs(UUID solutionId, UUID logDataSourceId,
            List<ReviewedInput> reviewedInputs) throws ResourceException;

    // Get optimization query result

    String GET_OPTIMIZATION_QUERY_RESULT_PATH = "query/result/{taskId}";
    /**
     * Only {taskId} identifies the query here, so callers must keep the UUID returned by
     * beginOptimizationQuery.
     */
    String GET_OPTIMIZATION_QUERY_RESULT_SUMMARY = "Gets the result of an optimization query.";
    
    List<OptimizationInput> getOptimizationQueryResult(UUID taskId) throws ResourceException;
    
}

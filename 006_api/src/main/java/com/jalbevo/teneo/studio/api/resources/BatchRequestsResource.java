package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.BatchRequest;
import com.jalbevo.teneo.studio.api.models.BatchResponse;

import java.util.List;
import java.util.UUID;

/**
 * Generic batch requests.
 */
public interface BatchRequestsResource {

    String PATH = "batch-requests";

    /**
     * Batch requests run as an async task: begin returns its Id, and the result path is polled
     * with it.
     */
    String POST_BEGIN_BATCH_PATH = "begin";
    String POST_BEGIN_BATCH_SUMMARY = "Starts a generic batch request; returns the task Id.";

    /**
     * Returns the BatchResponse list for the task started by beginBatchRequest.
     */
    String GET_BATCH_RESULT_PATH = "result/{taskId}";
    String GET_BATCH_RESULT_SUMMARY = "Gets the result of a generic batch request task.";

    /**
     * Starts a generic batch request.
     *
     * @param requests The list of requests to be executed.
     * @return Returns the async task Id; poll for the result using {@link #getBatchRequestResult}.
     */
    UUID beginBatchRequest(List<BatchRequest> requests) throws ResourceException;

    /**
     * Returns the generic batch request result.
     *
     * @param taskId The task Id returned from {@link #beginBatchRequest}.
     */
    List<BatchResponse> getBatchRequestResult(UUID taskId) throws ResourceException;
}

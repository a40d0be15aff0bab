/*
 * Submits a list of batch requests in one POST that returns a UUID, and fetches a list of batch
 * responses from a result path keyed by a task UUID. Both calls run under the batch-requests base
 * path.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.BatchRequest;
import com.jalbevo.teneo.studio.api.models.BatchResponse;
import com.jalbevo.teneo.studio.api.resources.BatchRequestsResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * Implementation of the {@link BatchRequestsResource} interface.
 */
public class BatchRequestsResourceImpl extends AbstractResource implements BatchRequestsResource {

    public BatchRequestsResourceImpl(final WebTarget webTarget) {
        super(webTarget.path("batch-requests"));
    }

    @Override
    public UUID beginBatchRequest(final List<BatchRequest> batchRequests) throws ResourceException {
        // The whole list is serialized as one JSON array in the request body.
        return doPost(buildWebTarget("begin"), batchRequests, UUID.class);
    }

    @Override
    public List<BatchResponse> getBatchRequestResult(final UUID taskId) throws ResourceException {
        // GenericType keeps the element type, so each entry becomes a BatchResponse.
        return doGet(buildWebTarget("result/{taskId}", taskId), new GenericType<List<BatchResponse>>() {
        });
    }
}

/*
 * Declares a single delete operation for flows, with a path template but, unlike the other
 * resources here, no summary constant.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;

import java.util.UUID;

public interface FlowsResource {
    String PATH = "flows";

    String DELETE_FLOW_PATH = "{solutionId}/{flowId}";
    void deleteFlow(UUID solutionId, UUID flowId, boolean forceDelete) throws ResourceException;
}

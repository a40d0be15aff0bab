/*
 * Sends one DELETE for a flow, addressed as {solutionId}/{flowId} under the flows path, with force
 * always added as a true or false query parameter.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.resources.FlowsResource;

import java.util.UUID;

import javax.ws.rs.client.WebTarget;

public class FlowsResourceImpl extends AbstractResource implements FlowsResource {
	
	
	public FlowsResourceImpl(WebTarget webTarget) {
		
		super ( webTarget.path( "flows" ) );
	}

	
	@Override
	public void deleteFlow(UUID solutionId, UUID flowId, boolean force) throws ResourceException {
		
		doDelete( buildWebTarget( "{solutionId}/{flowId}", solutionId, flowId ).queryParam( "force", force ) );
	}
}

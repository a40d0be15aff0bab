/*
 * Sends global listener requests under the global-listeners path, with each method making one call
 * through the AbstractResource helpers. Single listeners are addressed by
 * {solutionId}/{globalListenerId}, with an optional version segment. The ordering of all listeners
 * in a solution sits under a fixed 'ordering' prefix and is read and replaced as one object.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.GlobalListener;
import com.jalbevo.teneo.studio.api.models.GlobalListenerOrdering;
import com.jalbevo.teneo.studio.api.resources.GlobalListenersResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

public class GlobalListenersResourceImpl extends AbstractResource implements GlobalListenersResource {
	
	
	public GlobalListenersResourceImpl(WebTarget webTarget) {
		
		super ( webTarget.path( "global-listeners" ) );
	}


	@Override
	public List<GlobalListener> getListeners(UUID solutionId) throws ResourceException {
		
		// A GET on the bare solution path lists listeners, and a POST on the same path creates
		// one.
		return doGet( buildWebTarget( "{solutionId}", solutionId ), new GenericType<List<GlobalListener>>(){} );
	}


	@Override
	public GlobalListener getListener(UUID solutionId, UUID globalListenerId) throws ResourceException {
		
		return doGet( buildWebTarget( "{solutionId}/{globalListenerId}", solutionId, globalListenerId ), GlobalListener.class );
	}


	@Override
	public GlobalListener getListenerVersion(UUID solutionId, UUID globalListenerId, String version) throws ResourceException {
		
		return doGet( buildWebTarget( "{solutionId}/{globalListenerId}/{version}", solutionId, globalListenerId, version ), GlobalListener.class );
	}


	@Override
	public GlobalListener createListener(UUID solutionId, GlobalListener globalListener) throws ResourceException {
		
		return doPost( buildWebTarget( "{solutionId}", solutionId ), globalListener, GlobalListener.class );
	}


	@Override
	public GlobalListener updateListener(UUID solutionId, UUID globalListenerId, GlobalListener globalListener) throws ResourceException {
		
		return doPut( buildWebTarget( "{solutionId}/{globalListenerId}", solutionId, globalListenerId ), globalListener, GlobalListener.class );
	}


	@Override
	public void deleteListener(UUID solutionId, UUID globalListenerId) throws ResourceException {
		
		// Delete takes no force flag here, so no query parameter is added, unlike the deletes for
		// entities, folders, flows and variables.
		doDelete( buildWebTarget( "{solutionId}/{globalListenerId}", solutionId, globalListenerId ) );
	}


	@Override
	public GlobalListenerOrdering getOrdering(UUID solutionId) throws ResourceException {
		
		// The fixed 'ordering' prefix means the ordering is read as one GlobalListenerOrdering
		// object for the whole solution, not per listener.
		return doGet( buildWebTarget( "ordering/{solutionId}", solutionId ), GlobalListenerOrdering.class );
	}


	@Override
	public GlobalListenerOrdering getOrderingVersion(UUID solutionId, String version) throws ResourceException {
		
		// The version string fills the segment after the solution id; no listener id appears in
		// ordering paths.
		return doGet( buildWebTarget( "ordering/{solutionId}/{version}", solutionId, version ), GlobalListenerOrdering.class );
	}


	@Override
	public GlobalListenerOrdering updateOrdering(UUID solutionId, GlobalListenerOrdering globalListenerOrdering) throws ResourceException {
		
		// Replacing the ordering is a PUT with the full ordering model as its body, and the reply
		// is decoded as the same type.
		return doPut( buildWebTarget( "ordering/{solutionId}", solutionId ), globalListenerOrdering, GlobalListenerOrdering.class );
	}
}

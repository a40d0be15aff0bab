/*
 * Maps prompt trigger endpoints under the prompt-triggers segment to typed calls. Trigger ordering
 * is read, replaced with a PUT that returns the stored ordering, or read at a given version
 * string. Trigger ids are listed either from a folder or from the solution root, with the deep
 * flag sent as a query parameter.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.TriggerOrdering;
import com.jalbevo.teneo.studio.api.resources.PromptTriggersResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * The implementation of the {@link PromptTriggersResource API}
 */
public class PromptTriggersResourceImpl extends AbstractResource implements PromptTriggersResource {
	
	public PromptTriggersResourceImpl(WebTarget webTarget) {
		super(webTarget.path("prompt-triggers"));
	}

	@Override public TriggerOrdering getPromptTriggerOrdering(UUID solutionId) throws ResourceException {
		
		return doGet(
			this.buildWebTarget(
					"ordering/{solutionId}", solutionId),
				TriggerOrdering.class);
	}

	@Override public TriggerOrdering updatePromptTriggerOrdering(UUID solutionId, TriggerOrdering triggerOrdering)
			throws ResourceException {

		return doPut(
			this.buildWebTarget(
					"ordering/{solutionId}", solutionId),
				triggerOrdering,
				TriggerOrdering.class);
	}

	/**
	 * The version string becomes a third path segment after ordering and the solution id.
	 */
	@Override public TriggerOrdering getPromptTriggerOrderingVersion(UUID solutionId, String version)
			throws ResourceException {
		
		return doGet(
			this.buildWebTarget(
					"ordering/{solutionId}/{version}", solutionId, version),
				TriggerOrdering.class);
	}
	
	@Override public List<UUID> getPromptTriggerIdsFromFolder(UUID solutionId, UUID folderId, boolean deep)
			throws ResourceException {
		
		// The boolean is sent as deep=true or deep=false. The folder id follows the solution id as
		// a second segment, while getPromptTriggerIdsFromSolutionFolder uses only the solution
		// segment.
		return doGet(
			this.buildWebTarget(
					"{solutionId}/{folderId}", solutionId, folderId)
					.queryParam("deep", deep),
				new GenericType<List<UUID>>() {});
	}

	@Override public List<UUID> getPromptTriggerIdsFromSolutionFolder(UUID solutionId, boolean deep)
			throws ResourceException {

		return doGet(
				this.buildWebTarget("{solutionId}", solutionId)
					.queryParam("deep", deep),
						new GenericType<List<UUID>>() {});
	}
}

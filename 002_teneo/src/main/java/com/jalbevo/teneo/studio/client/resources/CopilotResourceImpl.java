/*
 * Client for the "copilot" example-generation endpoints, which work in two steps.
 * beginGenerateExamples posts a request and gets back a UUID. getGeneratedExamples then fetches
 * the response for a task UUID, so a caller needs the first call's id before it can ask for the
 * second.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.CopilotGenerateExamplesRequest;
import com.jalbevo.teneo.studio.api.models.CopilotGenerateExamplesResponse;
import com.jalbevo.teneo.studio.api.resources.CopilotResource;

import java.util.UUID;

import javax.ws.rs.client.WebTarget;

/**
 * Client implementation of the {@link CopilotResource}
 *
 */
public class CopilotResourceImpl extends AbstractResource implements CopilotResource
{
	public CopilotResourceImpl(WebTarget webTarget)
	{
		// Every path in this class is relative to ".../copilot", because path returns a new target
		// and leaves the caller's target as it was.
		super(webTarget.path("copilot"));
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.CopilotResource#beginGenerateExamples(com.jalbevo.teneo.studio.api.models.CopilotGenerateExamplesRequest)
	 */
	@Override
	public UUID beginGenerateExamples(CopilotGenerateExamplesRequest copilotGenerateExamplesRequest)
		throws ResourceException
	{
		// The request object is sent as the POST body, and only a UUID is read back, not the
		// generated examples.
		return doPost(buildWebTarget("generate-examples/begin"), copilotGenerateExamplesRequest, UUID.class);
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.CopilotResource#getGeneratedExamples(java.util.UUID)
	 */
	@Override
	public CopilotGenerateExamplesResponse getGeneratedExamples(UUID taskId)
		throws ResourceException
	{
		// The taskId fills the single placeholder, so task T is read from
		// copilot/generate-examples/result/T.
		return doGet(buildWebTarget("generate-examples/result/{taskId}", taskId), CopilotGenerateExamplesResponse.class);
	}

}

/*
 * Client for the "intent-models" endpoints. It covers two areas: a solution's model assignment,
 * which can be read, read at a version or replaced, and model evaluations, which can be listed,
 * read one at a time or started. Starting an evaluation posts a request and returns a UUID.
 * Reading an evaluation later needs an evaluationId in the path.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.IntentModelAssignment;
import com.jalbevo.teneo.studio.api.models.IntentModelEvaluation;
import com.jalbevo.teneo.studio.api.models.IntentModelEvaluationRequest;
import com.jalbevo.teneo.studio.api.resources.IntentModelsResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * Client implementation of the {@link IntentModelsResource}
 *
 */
public class IntentModelsResourceImpl extends AbstractResource implements IntentModelsResource
{
	public IntentModelsResourceImpl(WebTarget webTarget)
	{
		// All relative paths below resolve under ".../intent-models", because path gives a new
		// target.
		super(webTarget.path("intent-models"));
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.IntentModelsResource#getIntentModelAssignment(java.util.UUID)
	 */
	@Override
	public IntentModelAssignment getIntentModelAssignment(UUID solutionId)
		throws ResourceException
	{
		// Reads the current assignment from assignment/S. The overload below adds a version
		// segment to read a historic one.
		return doGet(buildWebTarget("assignment/{solutionId}", solutionId), 
			new GenericType<IntentModelAssignment>() {});
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.IntentModelsResource#getIntentModelAssignment(java.util.UUID, java.lang.String)
	 */
	@Override
	public IntentModelAssignment getIntentModelAssignment(UUID solutionId,
		String version) throws ResourceException
	{
		// Two placeholders filled in order give assignment/S/V. Passing the version first would
		// swap the segments, because the filling goes by position.
		return doGet(buildWebTarget("assignment/{solutionId}/{version}", 
			solutionId, version), 
				new GenericType<IntentModelAssignment>() {});
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.IntentModelsResource#updateIntentModelAssignment(java.util.UUID, com.jalbevo.teneo.studio.api.models.IntentModelAssignment)
	 */
	@Override
	public IntentModelAssignment updateIntentModelAssignment(UUID solutionId,
		IntentModelAssignment intentModelAssignment) throws ResourceException
	{
		// PUT replaces the assignment at the same path that the unversioned getter reads. The
		// reply is read as the updated IntentModelAssignment.
		return doPut(buildWebTarget("assignment/{solutionId}",
			solutionId), intentModelAssignment, IntentModelAssignment.class);
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.IntentModelsResource#getIntentModelEvaluations(java.util.UUID)
	 */
	@Override
	public List<IntentModelEvaluation> getIntentModelEvaluations(UUID solutionId)
		throws ResourceException
	{
		// GenericType keeps the List<IntentModelEvaluation> element type for reading the reply,
		// which a class literal cannot do.
		return doGet(buildWebTarget("evaluations/{solutionId}", solutionId), 
			new GenericType<List<IntentModelEvaluation>>() {});
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.IntentModelsResource#getIntentModelEvaluation(java.util.UUID,
	 * java.util.UUID)
	 */
	@Override
	public IntentModelEvaluation getIntentModelEvaluation(UUID solutionId,
		UUID evaluationId) throws ResourceException
	{
		// Fetches one evaluation from evaluations/S/E, with solutionId and evaluationId filled in
		// that order.
		return doGet(buildWebTarget("evaluations/{solutionId}/{evaluationId}", 
			solutionId, evaluationId), 
				new GenericType<IntentModelEvaluation>() {});
	}

	@Override
	public UUID beginIntentModelEvaluation(UUID solutionId,
		IntentModelEvaluationRequest intentModelEvaluationRequest)
		throws ResourceException
	{
		// The evaluation request is the POST body, and the reply is read only as a UUID. The
		// "begin" segment comes before the solution id, so this path does not collide with
		// evaluations/S/E.
		return doPost(buildWebTarget("evaluations/begin/{solutionId}",
			solutionId), intentModelEvaluationRequest, UUID.class);
	}
}

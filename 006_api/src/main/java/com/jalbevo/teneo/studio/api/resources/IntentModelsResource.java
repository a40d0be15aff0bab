/*
 * Declares the operations for a solution's intent model assignment and its intent model
 * evaluations. The assignment can be read as current or as a named version, and can be replaced.
 * Evaluations can be listed, read by id and started. Each operation pairs a relative path template
 * with a summary constant, and the template placeholders name the method parameters.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.IntentModelAssignment;
import com.jalbevo.teneo.studio.api.models.IntentModelEvaluation;
import com.jalbevo.teneo.studio.api.models.IntentModelEvaluationRequest;

import java.util.List;
import java.util.UUID;

/**
 * Resource for managing intent model.
 *
 */
public interface IntentModelsResource {

    String PATH = "intent-models";

    String GET_INTENT_MODEL_ASSIGNMENT_PATH = "assignment/{solutionId}";
    String GET_INTENT_MODEL_ASSIGNMENT_SUMMARY = "Gets the intent model assignment.";

    /**
     * The version form of the assignment read is the getIntentModelAssignment overload that takes
     * a String version, not a separately named method.
     */
    String GET_INTENT_MODEL_ASSIGNMENT_VERSION_PATH = "assignment/{solutionId}/{version}";
    String GET_INTENT_MODEL_ASSIGNMENT_VERSION_SUMMARY = "Gets the specified version of the " +
            "intent model assignment.";

    String PUT_INTENT_MODEL_ASSIGNMENT_PATH = "assignment/{solutionId}";
    String PUT_INTENT_MODEL_ASSIGNMENT_SUMMARY = "Updates the intent model assignment.";

    String GET_INTENT_MODEL_EVALUATIONS_PATH = "evaluations/{solutionId}";
    String GET_INTENT_MODEL_EVALUATIONS_SUMMARY = "Gets the intent model evaluations.";

    String GET_INTENT_MODEL_EVALUATION_PATH = "evaluations/{solutionId}/{evaluationId}";
    String GET_INTENT_MODEL_EVALUATION_SUMMARY = "Gets an intent model evaluation.";

    /**
     * The literal "begin" segment separates this template from
     * "evaluations/{solutionId}/{evaluationId}", which also has three segments.
     */
    String POST_INTENT_MODEL_EVALUATION_BEGIN_PATH = "evaluations/begin/{solutionId}";
    String POST_INTENT_MODEL_EVALUATION_BEGIN_SUMMARY = "Starts an intent model evaluation.";

    List<IntentModelEvaluation> getIntentModelEvaluations(UUID solutionId) throws ResourceException;

    IntentModelEvaluation getIntentModelEvaluation(UUID solutionId, UUID evaluationId)
            throws ResourceException;

    IntentModelAssignment getIntentModelAssignment(UUID solutionId) throws ResourceException;

    IntentModelAssignment getIntentModelAssignment(UUID solutionId, String version)
            throws ResourceException;

    /**
     * Replaces the solution's whole IntentModelAssignment and returns an IntentModelAssignment.
     */
    IntentModelAssignment updateIntentModelAssignment(UUID solutionId,
                                                      IntentModelAssignment assignment)
            throws ResourceException;

    /**
     * Returns only a UUID, not an IntentModelEvaluation. The evaluations themselves are read
     * through getIntentModelEvaluations and getIntentModelEvaluation.
     */
    UUID beginIntentModelEvaluation(UUID solutionId, IntentModelEvaluationRequest request)
            throws ResourceException;
}

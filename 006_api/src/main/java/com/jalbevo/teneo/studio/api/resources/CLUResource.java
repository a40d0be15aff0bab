package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.CLUModel;

import java.util.List;
import java.util.UUID;

/**
 * CLU models management.
 */
public interface CLUResource {

    String PATH = "clu";

    String GET_MODELS_PATH = "models/{solutionId}";
    String GET_MODELS_SUMMARY = "Returns the CLU models of a solution.";

    /**
     * Training and removal are begin operations: both return a job Id instead of waiting for the
     * work to finish.
     */
    String POST_TRAIN_MODEL_BEGIN_PATH = "models/train/begin/{solutionId}";
    String POST_TRAIN_MODEL_BEGIN_SUMMARY = "Starts a CLU model training for the current solution.";

    /**
     * modelId names one of the models that getModels lists for the same solution.
     */
    String POST_REMOVE_MODEL_BEGIN_PATH = "models/remove/begin/{solutionId}/{modelId}";
    String POST_REMOVE_MODEL_BEGIN_SUMMARY = "Removes a CLU model.";

    /**
     * Returns the model list.
     */
    List<CLUModel> getModels(UUID solutionId) throws ResourceException;

    /**
     * Starts a CLU model training for the solution.
     * @return A job Id
     */
    UUID beginModelTraining(UUID solutionId) throws ResourceException;

    /**
     * Starts the removal of a CLU model.
     *
     * @return A job Id
     */
    UUID beginModelRemoval(UUID solutionId, UUID modelId) throws ResourceException;
}

/*
 * Declares a two-step example generation: the begin method accepts a request and returns a task
 * id. That id then goes to the result method, whose path carries it as {taskId}.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.CopilotGenerateExamplesRequest;
import com.jalbevo.teneo.studio.api.models.CopilotGenerateExamplesResponse;

import java.util.UUID;

/**
 * The Copilot service methods.
 */
public interface CopilotResource {

    String PATH = "copilot";

    String POST_GENERATE_EXAMPLES_BEGIN_PATH = "generate-examples/begin";
    String POST_GENERATE_EXAMPLES_BEGIN_SUMMARY = "Starts generating examples.";

    String GET_GENERATE_EXAMPLES_RESULT_PATH = "generate-examples/result/{taskId}";
    String GET_GENERATE_EXAMPLES_RESULT_SUMMARY = "Gets the result of the generate examples task.";

    /**
     * Returns only the task id, without the generated examples.
     */
    UUID beginGenerateExamples(CopilotGenerateExamplesRequest request) throws ResourceException;

    /**
     * The task id must come from beginGenerateExamples.
     */
    CopilotGenerateExamplesResponse getGeneratedExamples(UUID taskId) throws ResourceException;

}

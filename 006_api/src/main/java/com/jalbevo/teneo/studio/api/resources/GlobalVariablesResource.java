/*
 * Declares the operations on a solution's global variables: list, read the current or a named
 * version, create, update and delete. Each operation has a relative path template whose
 * placeholders name its parameters, plus a summary constant. Every method reports failure through
 * ResourceException.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.GlobalVariable;

import java.util.List;
import java.util.UUID;

/**
 * Represents a resource for managing global variables
 *
 */
public interface GlobalVariablesResource {

    String PATH = "global-variables";

    String GET_VARIABLES_PATH = "{solutionId}";
    String GET_VARIABLES_SUMMARY = "Gets a list of the solution's global variables.";

    /**
     * The get, put and delete templates here are identical strings, so the operation alone tells
     * these routes apart.
     */
    String GET_VARIABLE_PATH = "{solutionId}/{globalVariableId}";
    String GET_VARIABLE_SUMMARY = "Gets a global variable.";

    /**
     * Example: getVariableVersion(solutionId, globalVariableId, version) fills all three
     * placeholders of this template.
     */
    String GET_VARIABLE_VERSION_PATH = "{solutionId}/{globalVariableId}/{version}";
    String GET_VARIABLE_VERSION_SUMMARY = "Gets the specified version of the global variable.";

    String POST_VARIABLE_PATH = "{solutionId}";
    String POST_VARIABLE_SUMMARY = "Creates a global variable.";

    String PUT_VARIABLE_PATH = "{solutionId}/{globalVariableId}";
    String PUT_VARIABLE_SUMMARY = "Updates the specified global variable.";

    String DELETE_VARIABLE_PATH = "{solutionId}/{globalVariableId}";
    String DELETE_VARIABLE_SUMMARY = "Deletes the specified global variable.";

    List<GlobalVariable> getVariables(UUID solutionId) throws ResourceException;

    GlobalVariable getVariable(UUID solutionId, UUID globalVariableId) throws ResourceException;

    GlobalVariable getVariableVersion(UUID solutionId, UUID globalVariableId, String version)
            throws ResourceException;

    GlobalVariable createVariable(UUID solutionId, GlobalVariable globalVariable)
            throws ResourceException;

    GlobalVariable updateVariable(UUID solutionId, UUID globalVariableId,
                                  GlobalVariable globalVariable) throws ResourceException;

    /**
     * The ignoreUsageWarnings flag has no placeholder in DELETE_VARIABLE_PATH, so it is not part
     * of the path.
     */
    void deleteVariable(UUID solutionId, UUID globalVariableId, boolean ignoreUsageWarnings)
            throws ResourceException;
}

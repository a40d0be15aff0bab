/*
 * Declares the operations on a solution's global scripts and on the order of those scripts: list,
 * read the current or a named version, create, update, delete, and read or replace the ordering.
 * Each operation pairs a relative path template with a one-line summary constant. Every brace
 * placeholder in a template has the name of a method parameter, so
 * "{solutionId}/{globalScriptId}/{version}" is filled from getScriptVersion's three arguments.
 * Failures surface as ResourceException.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.GlobalScript;
import com.jalbevo.teneo.studio.api.models.GlobalScriptOrdering;

import java.util.List;
import java.util.UUID;

/**
 * Resource for managing global scripts
 *
 */
public interface GlobalScriptsResource {

    String PATH = "global-scripts";

    String GET_SCRIPTS_PATH = "{solutionId}";
    String GET_SCRIPTS_SUMMARY = "Gets a list of the solution's global scripts.";

    /**
     * The get, put and delete templates for a single script are the same string, so only the
     * operation distinguishes these routes.
     */
    String GET_SCRIPT_PATH = "{solutionId}/{globalScriptId}";
    String GET_SCRIPT_SUMMARY = "Gets a global script.";

    String GET_SCRIPT_VERSION_PATH = "{solutionId}/{globalScriptId}/{version}";
    String GET_SCRIPT_VERSION_SUMMARY = "Gets the specified version of the global script.";

    String POST_SCRIPT_PATH = "{solutionId}";
    String POST_SCRIPT_SUMMARY = "Creates a global script.";

    String PUT_SCRIPT_PATH = "{solutionId}/{globalScriptId}";
    String PUT_SCRIPT_SUMMARY = "Updates the specified global script.";

    String DELETE_SCRIPT_PATH = "{solutionId}/{globalScriptId}";
    String DELETE_SCRIPT_SUMMARY = "Deletes the specified global script.";

    /**
     * The ordering templates begin with the literal segment "ordering". That separates
     * "ordering/{solutionId}/{version}" from the script version template, which also has three
     * segments.
     */
    String GET_ORDERING_PATH = "ordering/{solutionId}";
    String GET_ORDERING_SUMMARY = "Gets the global script ordering.";

    String GET_ORDERING_VERSION_PATH = "ordering/{solutionId}/{version}";
    String GET_ORDERING_VERSION_SUMMARY = "Gets the specified version of the global script ordering.";

    String PUT_ORDERING_PATH = "ordering/{solutionId}";
    String PUT_ORDERING_SUMMARY = "Updates the global script ordering.";

    List<GlobalScript> getScripts(UUID solutionId) throws ResourceException;

    GlobalScript getScript(UUID solutionId, UUID globalScriptId) throws ResourceException;

    /**
     * The version is a String, unlike the UUID solution and script identifiers.
     */
    GlobalScript getScriptVersion(UUID solutionId, UUID globalScriptId, String version)
            throws ResourceException;

    GlobalScript createScript(UUID solutionId, GlobalScript script) throws ResourceException;

    GlobalScript updateScript(UUID solutionId, UUID globalScriptId, GlobalScript script)
            throws ResourceException;

    void deleteScript(UUID solutionId, UUID globalScriptId) throws ResourceException;

    GlobalScriptOrdering getOrdering(UUID solutionId) throws ResourceException;

    GlobalScriptOrdering getOrderingVersion(UUID solutionId, String version)
            throws ResourceException;

    /**
     * Replaces the whole GlobalScriptOrdering of a solution and returns a GlobalScriptOrdering,
     * the same shape that getOrdering reads.
     */
    GlobalScriptOrdering updateOrdering(UUID solutionId, GlobalScriptOrdering ordering)
            throws ResourceException;
}

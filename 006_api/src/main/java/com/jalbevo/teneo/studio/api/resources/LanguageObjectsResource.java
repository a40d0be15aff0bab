/*
 * Declares the operations on a solution's language objects: create, update, read the current or a
 * named version, delete, and list lightweight headers. Each operation has a relative path template
 * whose placeholders name its parameters, plus a summary constant. Failures are reported as
 * ResourceException.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.LanguageObject;
import com.jalbevo.teneo.studio.api.models.headers.FolderLeafHeader;

import java.util.List;
import java.util.UUID;

/**
 * Resource for managing language objects.
 *
 */
public interface LanguageObjectsResource {

    String PATH = "language-objects";

    String POST_LANGUAGE_OBJECT_PATH = "{solutionId}";
    String POST_LANGUAGE_OBJECT_SUMMARY = "Creates a language object.";

    /**
     * The put, get and delete templates are identical strings, so only the operation tells them
     * apart.
     */
    String PUT_LANGUAGE_OBJECT_PATH = "{solutionId}/{languageObjectId}";
    String PUT_LANGUAGE_OBJECT_SUMMARY = "Updates the specified language object.";

    String GET_LANGUAGE_OBJECT_PATH = "{solutionId}/{languageObjectId}";
    String GET_LANGUAGE_OBJECT_SUMMARY = "Gets the language object.";

    String GET_LANGUAGE_OBJECT_VERSION_PATH = "{solutionId}/{languageObjectId}/{version}";
    String GET_LANGUAGE_OBJECT_VERSION_SUMMARY = "Gets the specified version of the language object.";

    String DELETE_LANGUAGE_OBJECT_PATH = "{solutionId}/{languageObjectId}";
    String DELETE_LANGUAGE_OBJECT_SUMMARY = "Deletes the specified language object.";

    /**
     * The literal "headers" segment separates this route from the templates that begin with
     * {solutionId}.
     */
    String GET_LANGUAGE_OBJECT_HEADERS_PATH = "headers/{solutionId}";
    String GET_LANGUAGE_OBJECT_HEADERS_SUMMARY = "Gets headers of all language objects.";

    LanguageObject createLanguageObject(UUID solutionId, LanguageObject languageObject) throws ResourceException;

    LanguageObject updateLanguageObject(UUID solutionId, UUID languageObjectId, LanguageObject languageObject) throws ResourceException;

    LanguageObject getLanguageObject(UUID solutionId, UUID languageObjectId) throws ResourceException;

    LanguageObject getLanguageObjectVersion(UUID solutionId, UUID languageObjectId, String version) throws ResourceException;

    /**
     * ignoreWarnings has no placeholder in DELETE_LANGUAGE_OBJECT_PATH, so it is not part of the
     * path.
     */
    void deleteLanguageObject(UUID solutionId, UUID languageObjectId, boolean ignoreWarnings) throws ResourceException;

    /**
     * Returns FolderLeafHeader entries instead of full LanguageObject instances.
     */
    List<FolderLeafHeader> getLanguageObjectHeaders(UUID solutionId) throws ResourceException;
}

/*
 * Declares the operations on libraries and on the libraries assigned to a solution. A library is
 * addressed by a UUID plus a String libraryVersion. Through that pair a caller can read the
 * library, delete it, browse its folders, read one entity or language object, and list its
 * assignments. Import and export run as tasks: each begin call returns a UUID, and
 * getExportLibraryResult takes that UUID as taskId and returns the exported content as an
 * InputStream. Only some operations declare a summary constant.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Entity;
import com.jalbevo.teneo.studio.api.models.LanguageObject;
import com.jalbevo.teneo.studio.api.models.Library;
import com.jalbevo.teneo.studio.api.models.LibraryAssignment;
import com.jalbevo.teneo.studio.api.models.LibraryFolder;
import com.jalbevo.teneo.studio.api.models.SolutionLibraries;

import java.io.InputStream;
import java.util.List;
import java.util.UUID;

/**
 * Resource for managing libraries.
 */
public interface LibrariesResource {

    String PATH = "libraries";

    String GET_LIBRARIES_PATH = "";

    /**
     * GET_LIBRARY_PATH and DELETE_LIBRARY_PATH are the same string, so the operation alone
     * distinguishes them.
     */
    String GET_LIBRARY_PATH = "{libraryId}/{libraryVersion}";

    /**
     * This template has no placeholders, so nothing from the library stream appears in the path.
     */
    String POST_IMPORT_LIBRARY_BEGIN_PATH = "begin";

    String POST_EXPORT_LIBRARY_BEGIN_PATH = "export/begin/{solutionId}";

    /**
     * Holds only {taskId}, so the caller must keep the UUID returned by beginExportLibrary in
     * order to fetch the result.
     */
    String GET_EXPORT_RESULT_PATH = "export/result/{taskId}";

    String DELETE_LIBRARY_PATH = "{libraryId}/{libraryVersion}";

    /**
     * The two getFolder overloads differ only by folderId. The root-folder template lacks that
     * placeholder, while the folder template adds it as a fourth segment.
     */
    String GET_ROOT_FOLDER_PATH = "folder/{libraryId}/{libraryVersion}";
    String GET_ROOT_FOLDER_SUMMARY = "Gets the root folder of the specified library.";

    String GET_FOLDER_PATH = "folder/{libraryId}/{libraryVersion}/{folderId}";
    String GET_FOLDER_SUMMARY = "Gets the specified folder from the specified library.";

    /**
     * Example: getEntity(libraryId, "1.0", entityId) fills the three placeholders after the
     * literal "entity" segment.
     */
    String GET_ENTITY_PATH = "entity/{libraryId}/{libraryVersion}/{entityId}";
    String GET_ENTITY_SUMMARY = "Gets the entity from the library.";

    String GET_LANGUAGE_OBJECT_PATH = "language-object/{libraryId}/{libraryVersion}/{languageObjectId}";
    String GET_LANGUAGE_OBJECT_SUMMARY = "Gets the language object from the library.";

    String GET_ASSIGNMENTS_PATH = "assignments/{libraryId}/{libraryVersion}";

    /**
     * The literal "solution" segment separates the solution-level templates from the library-level
     * ones keyed by libraryId.
     */
    String GET_SOLUTION_LIBRARIES_PATH = "solution/{solutionId}";

    String GET_SOLUTION_LIBRARIES_VERSION_PATH = "solution/{solutionId}/{version}";

    String PUT_SOLUTION_LIBRARIES_PATH = "solution/{solutionId}";

    /**
     * filteringQuery has no placeholder in any template here, so the filter is not part of the
     * path.
     */
    List<Library> getLibraries(String filteringQuery) throws ResourceException;

    Library getLibrary(UUID libraryId, String libraryVersion) throws ResourceException;

    /**
     * Takes the library content as an InputStream and returns a UUID instead of a Library.
     */
    UUID beginImportLibrary(InputStream libraryStream) throws ResourceException;

    UUID beginExportLibrary(UUID libraryId, String libraryVersion) throws ResourceException;

    /**
     * Returns the exported library as an InputStream rather than as a model object.
     */
    InputStream getExportLibraryResult(UUID taskId) throws ResourceException;

    void deleteLibrary(UUID libraryId, String libraryVersion) throws ResourceException;

    LibraryFolder getFolder(UUID libraryId, String libraryVersion) throws ResourceException;

    LibraryFolder getFolder(UUID libraryId, String libraryVersion, UUID folderId)
            throws ResourceException;

    Entity getEntity(UUID libraryId, String libraryVersion, UUID entityId) throws ResourceException;

    LanguageObject getLanguageObject(UUID libraryId, String libraryVersion,
                                     UUID languageObjectId) throws ResourceException;

    List<LibraryAssignment> getAssignments(UUID libraryId, String libraryVersion)
            throws ResourceException;

    SolutionLibraries getSolutionLibraries(UUID solutionId) throws ResourceException;

    SolutionLibraries getSolutionLibrariesVersion(UUID solutionId, String version)
            throws ResourceException;

    /**
     * Replaces the solution's whole SolutionLibraries value and returns a SolutionLibraries.
     */
    SolutionLibraries updateSolutionLibraries(UUID solutionId, SolutionLibraries solutionLibraries)
            throws ResourceException;
}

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
 * This resource exposes the libraries and their content.
 *
 */
public interface LibrariesResource {
    /**
     * The API.
     */
    String PATH = "libraries";

    /**
     * The get libraries endpoint path.
     */
    String GET_LIBRARIES_PATH = "";

    /**
     * The get library endpoint path.
     */
    String GET_LIBRARY_PATH = "{libraryId}/{libraryVersion}";

    /**
     * The import library endpoint path.
     */
    String POST_IMPORT_LIBRARY_PATH = "begin";

    /**
     * The create archive library endpoint path.
     */
    String POST_EXPORT_BEGIN_PATH = "export/begin/{solutionId}";

    /**
     * The get export library result endpoint path.
     */
    String GET_EXPORT_RESULT_PATH = "export/result/{taskId}";

    /**
     * The delete library endpoint path.
     */
    String DELETE_LIBRARY_PATH = "{libraryId}/{libraryVersion}";


    /**
     * The get root folder endpoint path.
     */
    String GET_ROOT_FOLDER_PATH = "folder/{libraryId}/{libraryVersion}";

    /**
     * The get root folder endpoint summary.
     */
    String GET_ROOT_FOLDER_SUMMARY = "Gets the root folder of the specified library.";

    /**
     * The get folder endpoint path.
     */
    String GET_FOLDER_PATH = "folder/{libraryId}/{libraryVersion}/{folderId}";

    /**
     * The get folder endpoint summary.
     */
    String GET_FOLDER_SUMMARY = "Gets the specified folder from the specified library.";


    /**
     * The get entity endpoint path.
     */
    String GET_ENTITY_PATH = "entity/{libraryId}/{libraryVersion}/{entityId}";

    /**
     * The get entity endpoint summary.
     */
    String GET_ENTITY_SUMMARY = "Gets the entity from the library.";


    /**
     * The get language object endpoint path.
     */
    String GET_LANGUAGE_OBJECT_PATH = "language-object/{libraryId}/{libraryVersion}/{languageObjectId}";

    /**
     * The get language object endpoint summary.
     */
    String GET_LANGUAGE_OBJECT_SUMMARY = "Gets the language object from the library.";


    /**
     * The get assignments endpoint path.
     */
    String GET_ASSIGNMENTS_PATH = "assignments/{libraryId}/{libraryVersion}";


    /**
     * The get solution libraries endpoint path.
     */
    String GET_SOLUTION_LIBRARIES_PATH = "solution/{solutionId}";

    /**
     * The get solution libraries version endpoint path.
     */
    String GET_SOLUTION_LIBRARIES_VERSION_PATH = "solution/{solutionId}/{version}";

    /**
     * The update solution libraries endpoint path.
     */
    String PUT_SOLUTION_LIBRARIES_PATH = "solution/{solutionId}";

    /**
     * Gets the list of libraries.
     *
     * @param languageCode optional language code or {@code null} to get all libraries.
     * @return the list of libraries.
     * @throws ResourceException throw in case of resource call failure.
     */
    List<Library> getLibraries(String languageCode) throws ResourceException;

    /**
     * Gets the library.
     *
     * @param libraryId      the library ID.
     * @param libraryVersion the library version.
     * @return the library.
     * @throws ResourceException throw in case of resource call failure.
     */
    Library getLibrary(UUID libraryId, String libraryVersion) throws ResourceException;

    /**
     * Begins the import of the specified library.
     *
     * @param libraryArchive the library archive with the library's files.
     * @return the task ID to track the progress.
     * @throws ResourceException throw in case of resource call failure.
     */
    UUID beginImportLibrary(InputStream libraryArchive) throws ResourceException;

    /**
     * Creates an archive of the library as-is from the solution. The endpoint creates an asynchronous task
     * and returns the task ID, so progress of the task could be tracked.
     *
     * @param solutionId     the solution ID.
     * @param libraryVersion the new library version.
     * @return the task ID, which result could be downloaded using the {@link #getExportLibraryResult(UUID)} API.
     * @throws ResourceException throw in case of resource call failure.
     */
    UUID beginExportLibrary(UUID solutionId, String libraryVersion) throws ResourceException;

    /**
     * Gets the result of the export operation.
     *
     * @param taskId the task ID.
     * @return the input stream of the archive.
     * @throws ResourceException throw in case of resource call failure.
     */
    InputStream getExportLibraryResult(UUID taskId) throws ResourceException;

    /**
     * Deletes the library.
     *
     * @param libraryId      the library ID.
     * @param libraryVersion the library version.
     * @throws ResourceException throw in case of resource call failure.
     */
    void deleteLibrary(UUID libraryId, String libraryVersion) throws ResourceException;

    /**
     * Gets the root folder from the specified library.
     *
     * @param libraryId      the library ID.
     * @param libraryVersion the library version.
     * @return the folder.
     * @throws ResourceException throw in case of resource call failure.
     */
    LibraryFolder getFolder(UUID libraryId, String libraryVersion) throws ResourceException;

    /**
     * Gets the folder from the specified library.
     *
     * @param libraryId      the library ID.
     * @param libraryVersion the library version.
     * @param folderId       the folder ID
     * @return the folder.
     * @throws ResourceException throw in case of resource call failure.
     */
    LibraryFolder getFolder(UUID libraryId, String libraryVersion, UUID folderId) throws ResourceException;

    /**
     * Gets the entity from the specified library.
     *
     * @param libraryId      the library ID.
     * @param libraryVersion the library version.
     * @param entityId       the entity ID
     * @return the entity.
     * @throws ResourceException throw in case of resource call failure.
     */
    Entity getEntity(UUID libraryId, String libraryVersion, UUID entityId) throws ResourceException;

    /**
     * Gets the language object from the specified library.
     *
     * @param libraryId        the library ID.
     * @param libraryVersion   the library version.
     * @param languageObjectId the language object ID
     * @return the language object.
     * @throws ResourceException throw in case of resource call failure.
     */
    LanguageObject getLanguageObject(UUID libraryId, String libraryVersion, UUID languageObjectId) throws ResourceException;

    /**
     * Gets the assignments from the specified library.
     *
     * @param libraryId      the library ID.
     * @param libraryVersion the library version.
     * @return the list of assignments.
     * @throws ResourceException throw in case of resource call failure.
     */
    List<LibraryAssignment> getAssignments(UUID libraryId, String libraryVersion) throws ResourceException;

    /**
     * Returns the list of libraries assignments for the specified solution.
     *
     * @param solutionId the solution ID.
     * @return the SolutionLibraries object.
     * @throws ResourceException throw in case of resource call failure.
     */
    SolutionLibraries getSolutionLibraries(UUID solutionId) throws ResourceException;

    /**
     * Returns the specified version of the libraries assignments for the specified solution.
     *
     * @param solutionId the solution ID.
     * @param version    the version.
     * @return the SolutionLibraries object.
     * @throws ResourceException throw in case of resource call failure.
     */
    SolutionLibraries getSolutionLibrariesVersion(UUID solutionId, String version) throws ResourceException;

    /**
     * Updates the solution libraries list.
     *
     * @param solutionId        the solution ID.
     * @param solutionLibraries the list of libraries that should be assigned to the solution.
     * @return the updated SolutionLibraries object.
     * @throws ResourceException throw in case of resource call failure.
     */
    SolutionLibraries updateSolutionLibraries(UUID solutionId, SolutionLibraries solutionLibraries) throws ResourceException;
}

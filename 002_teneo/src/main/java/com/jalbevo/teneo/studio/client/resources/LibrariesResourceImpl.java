/*
 * Client calls for libraries under the libraries segment, which the constructor appends to the
 * given WebTarget. Like the other resources, each method builds a relative target from a template
 * and its arguments, then passes it to an inherited doGet, doPost, doPut or doDelete. Most reads
 * address one library version by a libraryId and a String version in the path. A leading literal
 * segment such as folder, entity, language-object or assignments picks the kind of content. Import
 * and export are split into begin calls that return a UUID. The export result is fetched by a
 * separate GET that takes a task id and returns the raw content as a stream. The solution calls
 * read or replace the set of libraries linked to a solution, either current or at a given version.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Entity;
import com.jalbevo.teneo.studio.api.models.LanguageObject;
import com.jalbevo.teneo.studio.api.models.Library;
import com.jalbevo.teneo.studio.api.models.LibraryAssignment;
import com.jalbevo.teneo.studio.api.models.LibraryFolder;
import com.jalbevo.teneo.studio.api.models.SolutionLibraries;
import com.jalbevo.teneo.studio.api.resources.LibrariesResource;

import java.io.InputStream;
import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;

import org.glassfish.jersey.media.multipart.FormDataBodyPart;

/**
 * Represents the library management resource.
 */
public class LibrariesResourceImpl extends AbstractResource implements LibrariesResource {

    /*
     * The base WebTarget path for this resource.
     */
    public LibrariesResourceImpl(WebTarget webTarget) {
        // Every template below resolves under this libraries segment.
        super(webTarget.path("libraries"));
    }

    /**
     * @see LibrariesResource#getLibraries(java.lang.String)
     */
    @Override
    public List<Library> getLibraries(String languageCode) throws ResourceException {
        // The language code is the only filter and is sent as the language query parameter;
        // GenericType keeps the List element type that erasure would otherwise lose.
        return doGet(buildWebTarget("").queryParam("language", languageCode), new GenericType<List<Library>>() {});
    }

    /**
     * @see LibrariesResource#getLibrary(java.util.UUID, java.lang.String)
     */
    @Override
    public Library getLibrary(UUID libraryId, String version) throws ResourceException {
        // The version is a path segment here and in the other library reads, so the same id with a
        // different version string addresses a different target.
        return doGet(buildWebTarget("{libraryId}/{libraryVersion}", libraryId, version), Library.class);
    }

    /**
     * @see LibrariesResource#beginImportLibrary(java.io.InputStream)
     */
    @Override
    public UUID beginImportLibrary(InputStream libraryBytes) throws ResourceException {
        // The library content is streamed as a multipart part named file, typed
        // application/octet-stream, and the reply is read as a UUID rather than as a Library.
        return doPost(
                buildWebTarget("begin"), 
                buildMultiPartFormData(new FormDataBodyPart(
                        "file", 
                        libraryBytes, 
                        MediaType.APPLICATION_OCTET_STREAM_TYPE)), 
                UUID.class);
    }

    /**
     * @see LibrariesResource#beginExportLibrary(java.util.UUID, java.lang.String)
     */
    @Override
    public UUID beginExportLibrary(UUID solutionId, String version) throws ResourceException {
        // Unlike the other methods, export passes the version as the library-version query
        // parameter and keys the path by solution, not by library id.
        WebTarget target = buildWebTarget("export/begin/{solutionId}", solutionId)
                .queryParam("library-version", version);

        // This two-argument doPost sends no request body; all input travels in the path and the
        // query.
        return doPost(target, UUID.class);
    }

    /**
     * @see LibrariesResource#getExportLibraryResult(java.util.UUID)
     */
    @Override
    public InputStream getExportLibraryResult(UUID taskId) throws ResourceException {
        // The result comes back as an InputStream of raw content instead of a decoded model, keyed
        // by the task id in the export/result path.
        return doGet(buildWebTarget("export/result/{taskId}", taskId), InputStream.class);
    }

    /**
     * @see LibrariesResource#deleteLibrary(java.util.UUID, java.lang.String)
     */
    @Override
    public void deleteLibrary(UUID libraryId, String version) throws ResourceException {
        // Delete uses the same {libraryId}/{libraryVersion} path as getLibrary and differs only by
        // HTTP method.
        doDelete(buildWebTarget("{libraryId}/{libraryVersion}", libraryId, version));
    }

    /**
     * @see LibrariesResource#getFolder(java.util.UUID, java.lang.String)
     */
    @Override
    public LibraryFolder getFolder(UUID libraryId, String version) throws ResourceException {
        // Without a folder id the request stops at the library version.
        return doGet(buildWebTarget("folder/{libraryId}/{libraryVersion}", libraryId, version), LibraryFolder.class);
    }

    /**
     * @see LibrariesResource#getFolder(java.util.UUID, java.lang.String, java.util.UUID)
     */
    @Override
    public LibraryFolder getFolder(UUID libraryId, String version, UUID folderId) throws ResourceException {
        // This overload adds the folder id as a fourth segment to reach one folder inside that
        // library version.
        return doGet(buildWebTarget("folder/{libraryId}/{libraryVersion}/{folderId}", libraryId, version, folderId), LibraryFolder.class);
    }

    /**
     * @see LibrariesResource#getEntity(java.util.UUID, java.lang.String, java.util.UUID)
     */
    @Override
    public Entity getEntity(UUID libraryId, String version, UUID entityId) throws ResourceException {
        // Entities, language objects and assignments follow the same pattern: a literal kind
        // segment, then library id, version and, where needed, the item id.
        return doGet(buildWebTarget("entity/{libraryId}/{libraryVersion}/{entityId}", libraryId, version, entityId), Entity.class);
    }

    /**
     * @see LibrariesResource#getLanguageObject(java.util.UUID, java.lang.String, java.util.UUID)
     */
    @Override
    public LanguageObject getLanguageObject(UUID libraryId, String version, UUID languageObjectId) throws ResourceException {
        return doGet(buildWebTarget("language-object/{libraryId}/{libraryVersion}/{languageObjectId}", libraryId, version, languageObjectId), LanguageObject.class);
    }

    /**
     * @see LibrariesResource#getAssignments(java.util.UUID, java.lang.String)
     */
    @Override
    public List<LibraryAssignment> getAssignments(UUID libraryId, String version) throws ResourceException {
        // The list type is kept through GenericType, as in getLibraries.
        return doGet(buildWebTarget("assignments/{libraryId}/{libraryVersion}", libraryId, version), new GenericType<List<LibraryAssignment>>() {});
    }

    /**
     * @see LibrariesResource#getSolutionLibraries(UUID)
     */
    @Override
    public SolutionLibraries getSolutionLibraries(UUID solutionId) throws ResourceException {
        // Reads the current library set of a solution; the path has no version segment.
        return doGet(buildWebTarget("solution/{solutionId}", solutionId), SolutionLibraries.class);
    }

    /**
     * @see LibrariesResource#getSolutionLibrariesVersion(UUID, String)
     */
    @Override
    public SolutionLibraries getSolutionLibrariesVersion(UUID solutionId, String version) throws ResourceException {
        // The same path with a version segment reads the library set as it was at that solution
        // version.
        return doGet(buildWebTarget("solution/{solutionId}/{version}", solutionId, version), SolutionLibraries.class);
    }

    /**
     * @see LibrariesResource#updateSolutionLibraries(UUID, SolutionLibraries)
     */
    @Override
    public SolutionLibraries updateSolutionLibraries(UUID solutionId, SolutionLibraries solutionLibraries) throws ResourceException {
        // The update replaces the set with a PUT on the unversioned solution path and returns the
        // SolutionLibraries decoded from the reply.
        return doPut(buildWebTarget("solution/{solutionId}", solutionId), solutionLibraries, SolutionLibraries.class);
    }
}

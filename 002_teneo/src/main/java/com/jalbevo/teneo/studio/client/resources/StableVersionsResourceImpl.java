/*
 * Marks documents, folders or a whole solution as stable, removes those marks, and reads stable
 * versions back, all under stable-versions. Each change is a POST with no entity, so the path
 * alone picks the target. The folder calls add a deep query parameter that carries the recursive
 * flag.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.StableVersions;
import com.jalbevo.teneo.studio.api.resources.StableVersionsResource;

import java.util.Set;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * The implementation of the stable versions resource.
 */
public class StableVersionsResourceImpl extends AbstractResource implements StableVersionsResource {

    public StableVersionsResourceImpl(WebTarget webTarget) {
        super(webTarget.path("stable-versions"));
    }

    @Override
    public StableVersions getStableVersions(UUID solutionId) throws ResourceException {
        return doGet(buildWebTarget("{solutionId}", solutionId), StableVersions.class);
    }

    /**
     * With a version, the given version of the document is named in the path; the overload below
     * has no version segment.
     */
    @Override
    public void setDocumentStable(UUID solutionId, UUID documentId, String version) throws ResourceException {
        doPost(buildWebTarget("set/{solutionId}/{documentId}/{version}", solutionId, documentId, version));
    }

    @Override
    public void setDocumentStable(UUID solutionId, UUID documentId) throws ResourceException {
        doPost(buildWebTarget("set/{solutionId}/{documentId}", solutionId, documentId));
    }

    /**
     * recursive is always sent as the deep parameter, true or false.
     */
    @Override
    public void setFolderStable(UUID solutionId, UUID folderId, boolean recursive) throws ResourceException {
        doPost(buildWebTarget("folder/set/{solutionId}/{folderId}", solutionId, folderId).queryParam("deep", recursive));
    }

    /**
     * Same as setFolderStable, but the path has no folder id segment.
     */
    @Override
    public void setSolutionFolderStable(UUID solutionId, boolean recursive) throws ResourceException {
        doPost(buildWebTarget("folder/set/{solutionId}", solutionId).queryParam("deep", recursive));
    }

    /**
     * The revision placeholder carries the digits-only pattern \d+, so a revision such as 42
     * matches, while a negative one such as -1 would not.
     */
    @Override
    public void setSolutionStable(UUID solutionId, long revision) throws ResourceException {
        doPost(buildWebTarget("set/{solutionId}/{revision:\\d+}", solutionId, revision));
    }

    @Override
    public void unsetDocumentStable(UUID solutionId, UUID documentId) throws ResourceException {
        doPost(buildWebTarget("unset/{solutionId}/{documentId}", solutionId, documentId));
    }

    /**
     * The unset folder calls mirror the set ones, with deep again always sent.
     */
    @Override
    public void unsetFolderStable(UUID solutionId, UUID folderId, boolean recursive) throws ResourceException {
        doPost(buildWebTarget("folder/unset/{solutionId}/{folderId}", solutionId, folderId).queryParam("deep", recursive));
    }

    @Override
    public void unsetSolutionFolderStable(UUID solutionId, boolean recursive) throws ResourceException {
        doPost(buildWebTarget("folder/unset/{solutionId}", solutionId).queryParam("deep", recursive));
    }

    @Override
    public void unsetSolutionStable(UUID solutionId) throws ResourceException {
        doPost(buildWebTarget("unset/{solutionId}", solutionId));
    }

    /**
     * The versions come back as a Set of strings, so duplicates collapse and no order is implied.
     */
    @Override
    public Set<String> getStableVersionsForDocument(UUID solutionId, UUID documentId) throws ResourceException {
        return doGet(buildWebTarget("{solutionId}/{documentId}", solutionId, documentId), new GenericType<Set<String>>(){});
    }

}

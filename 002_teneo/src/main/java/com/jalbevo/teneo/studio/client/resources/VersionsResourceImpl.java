/*
 * Reads the version history of a document and restores a document to a named version, each with
 * one call under versions.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.VersionInfo;
import com.jalbevo.teneo.studio.api.resources.VersionsResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * The implementation of the versions resource.
 */
public class VersionsResourceImpl extends AbstractResource implements VersionsResource {
    
    public VersionsResourceImpl(WebTarget webTarget) {
        super(webTarget.path("versions")); 
    }

    /**
     * The history comes back as a List, so the entries keep the order of the reply.
     */
    @Override
    public List<VersionInfo> getHistory(UUID solutionId, UUID documentId) throws ResourceException {
        return doGet(
                buildWebTarget("history/{solutionId}/{documentId}", solutionId, documentId),
                new GenericType<List<VersionInfo>>() { });
    }

    /**
     * A POST with no entity: the solution, document and version all travel in the path, and the
     * version string is sent as given.
     */
    @Override
    public void restore(UUID solutionId, UUID documentId, String version) throws ResourceException {
        doPost(buildWebTarget("restore/{solutionId}/{documentId}/{version}", solutionId, documentId, version));
    }
}

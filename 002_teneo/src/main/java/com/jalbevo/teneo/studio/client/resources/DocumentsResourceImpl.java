/*
 * Changes a document's inclusion and enabled state in a solution. Include, exclude, enable and
 * disable each send a POST with a null JSON body to the action name followed by the solution id
 * and document id.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.resources.DocumentsResource;

import java.util.UUID;

import javax.ws.rs.client.WebTarget;

/**
 * Implementation of the {@link DocumentsResource} resource interface.
 */
public class DocumentsResourceImpl extends AbstractResource implements DocumentsResource {

    public DocumentsResourceImpl(final WebTarget webTarget) {
        super(webTarget.path("documents"));
    }

    @Override
    public void include(final UUID solutionId, final UUID documentId) throws ResourceException {
        // For ids s and d this posts to documents/include/s/d. The response is closed unread, so
        // an error status fails the call only if a response filter throws.
        doPost(buildWebTarget("include/{solutionId}/{documentId}", solutionId, documentId));
    }

    @Override
    public void exclude(final UUID solutionId, final UUID documentId) throws ResourceException {
        doPost(buildWebTarget("exclude/{solutionId}/{documentId}", solutionId, documentId));
    }

    @Override
    public void enable(final UUID solutionId, final UUID documentId) throws ResourceException {
        doPost(buildWebTarget("enable/{solutionId}/{documentId}", solutionId, documentId));
    }

    @Override
    public void disable(final UUID solutionId, final UUID documentId) throws ResourceException {
        doPost(buildWebTarget("disable/{solutionId}/{documentId}", solutionId, documentId));
    }

}

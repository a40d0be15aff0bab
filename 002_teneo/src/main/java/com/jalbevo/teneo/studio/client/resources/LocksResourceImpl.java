package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.resources.LocksResource;

import java.util.UUID;

import javax.ws.rs.client.WebTarget;

/**
 * Implementation of {@link LocksResource}.
 */
public class LocksResourceImpl extends AbstractResource implements LocksResource {

    /*
     * The base WebTarget path for this resource.
     */
    public LocksResourceImpl(WebTarget webTarget) {
        super(webTarget.path("locks"));
    }

    /**
     * @see LocksResource#lock(java.util.UUID, java.util.UUID)
     */
    @Override
    public String lock(UUID solutionId, UUID documentId) throws ResourceException {
        // POST with no body. The returned string is the only value unlock needs later.
        return doPost(buildWebTarget("{solutionId}/{documentId}", solutionId, documentId), String.class);
    }

    /**
     * @see LocksResource#unlock(java.lang.String)
     */
    @Override
    public void unlock(String lockToken) throws ResourceException {
        // Unlocking takes only the token from lock, with no solution or document id.
        doDelete(buildWebTarget("{lockToken}", lockToken));
    }
}

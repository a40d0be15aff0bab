/*
 * REST client for the input-processors path. The constructor scopes the given target to that
 * segment, and the single call fetches a solution's custom settings template as a raw stream.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.resources.InputProcessorsResource;

import java.io.InputStream;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;

/**
 * Implementation of the {@link InputProcessorsResource} interface.
 */
public class InputProcessorsResourceImpl extends AbstractResource implements InputProcessorsResource {

    public InputProcessorsResourceImpl(final WebTarget webTarget) {
        // Every path built below is relative to this input-processors segment.
        super(webTarget.path("input-processors"));
    }

    @Override
    public InputStream getCustomSettingsTemplate(final UUID solutionId) throws ResourceException {
        return doGet(buildWebTarget("custom-settings-template/{solutionId}", solutionId), InputStream.class);
    }
}

/*
 * Fetches the templates for one language as a List decoded through GenericType, with the language
 * placed in the path under templates.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Template;
import com.jalbevo.teneo.studio.api.resources.TemplatesResource;

import java.util.List;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * The implementation of the templates resource.
 */
public class TemplatesResourceImpl extends AbstractResource implements TemplatesResource {

    public TemplatesResourceImpl(WebTarget webTarget) {
        super(webTarget.path("templates"));
    }

    @Override
    public List<Template> getTemplates(String language) throws ResourceException {
        // The language string fills the only path segment.
        return doGet(buildWebTarget("{language}", language), new GenericType<List<Template>>() {
        });
    }

}

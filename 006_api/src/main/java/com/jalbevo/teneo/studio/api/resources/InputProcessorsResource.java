/*
 * Declares a single operation that reads a solution's custom input processor settings template.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;

import java.io.InputStream;
import java.util.UUID;

/**
 * Resource for managing input processors
 */
public interface InputProcessorsResource {

    String PATH = "input-processors";

    String GET_CUSTOM_SETTINGS_TEMPLATE_PATH = "custom-settings-template/{solutionId}";
    String GET_CUSTOM_SETTINGS_TEMPLATE_SUMMARY = "Gets the custom input processor template from the solution.";

    /**
     * Returns the template as a raw InputStream rather than as a parsed model object.
     */
    InputStream getCustomSettingsTemplate(UUID solutionId) throws ResourceException;
}

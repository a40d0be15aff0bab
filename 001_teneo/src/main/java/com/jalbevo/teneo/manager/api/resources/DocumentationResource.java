/*
 * Declares one endpoint that returns the documentation URL as a String; GET_DOCUMENTATION_URL
 * holds the relative segment url, not a URL.
 */
package com.jalbevo.teneo.manager.api.resources;

import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;

public interface DocumentationResource {

    String PATH = "documentation";

    String GET_DOCUMENTATION_URL = "url";
    String GET_DOCUMENTATION_URL_SUMMARY = "Gets the documentation URL.";

    String getUrl() throws ResourceException;

}

/*
 * Reads the Manager's documentation address with one GET under the path the constructor appends,
 * logging the endpoint at debug level first.
 */
package com.jalbevo.teneo.manager.client.resources;

import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;
import com.jalbevo.teneo.manager.api.resources.DocumentationResource;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;

import org.slf4j.LoggerFactory;
import org.slf4j.Marker;

/**
 * {@link DocumentationResource} implementation.
 */
public class DocumentationResourceImpl extends AbstractResource implements DocumentationResource {

    public DocumentationResourceImpl(WebTarget pWebTarget, Marker pLogMarker) {
        super(LoggerFactory.getLogger(DocumentationResourceImpl.class), pWebTarget.path(PATH), pLogMarker);
    }

    @Override
    public String getUrl() throws ResourceException {
        logger.debug(marker, "{} called", GET_DOCUMENTATION_URL);
        try {
            // The reply is taken as a plain String without JSON parsing; any failure is caught and
            // the result of handleAndThrow is thrown in its place.
            return webTarget.path(GET_DOCUMENTATION_URL)
                    .request(MediaType.APPLICATION_JSON)
                    .get(String.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

}

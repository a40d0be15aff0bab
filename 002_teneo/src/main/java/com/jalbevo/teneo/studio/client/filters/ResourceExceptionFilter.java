package com.jalbevo.teneo.studio.client.filters;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.ErrorInfo;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientResponseContext;
import javax.ws.rs.client.ClientResponseFilter;
import javax.ws.rs.core.Response;

/**
 * Filter that will raise a {@link ResourceException} if the HTTP status code is one of the following:
 * <ul>
 * <li>{@link Response.Status#UNAUTHORIZED}</li>
 * <li>{@link Response.Status#BAD_REQUEST}</li>
 * <li>{@link Response.Status#INTERNAL_SERVER_ERROR}</li>
 * </ul>
 */
public class ResourceExceptionFilter implements ClientResponseFilter {

    /**
     * A single mapper is shared by all requests. It is used only to read error bodies into
     * ErrorInfo.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper();

    @Override
    public void filter(final ClientRequestContext requestContext, final ClientResponseContext responseContext) throws IOException {
        // toEnum yields null for codes outside Response.Status, so those codes pass through
        // unchanged.
        final Response.Status status = responseContext.getStatusInfo().toEnum();
        if (status == Response.Status.BAD_REQUEST || status == Response.Status.UNAUTHORIZED || status == Response.Status.INTERNAL_SERVER_ERROR) {
            // The body must be ErrorInfo JSON, or the parse error is thrown instead. Other
            // statuses, such as 404, pass through.
            throw new ResourceException(objectMapper.readValue(responseContext.getEntityStream(), ErrorInfo.class));
        }
    }

}

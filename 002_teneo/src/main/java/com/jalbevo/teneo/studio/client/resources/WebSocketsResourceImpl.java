/*
 * Client for the web-sockets endpoint; the constructor scopes the given target to that path before
 * any request is built.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.resources.WebSocketsResource;

import javax.ws.rs.client.WebTarget;

public class WebSocketsResourceImpl extends AbstractResource implements WebSocketsResource {
    public WebSocketsResourceImpl(WebTarget webTarget) {
        super(webTarget.path("web-sockets"));
    }

    @Override
    public String getToken() throws ResourceException {
        // Requests the token subresource by GET and returns the response body as a String.
        return doGet(buildWebTarget("token"), String.class);
    }
}

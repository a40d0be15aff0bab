package com.jalbevo.teneo.studio.client.filters;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.core.HttpHeaders;

/**
 * An HTTP filter responsible for adding the authorization header to the HTTP request before submitting to the Teneo Studio server. If an access token
 * exists, the filter will add it to the request, otherwise no authorization header will be set.
 * <br/>
 * The access token can be replaced at any time via the {@link #setAccessToken(String)} method.
 */
public class AuthorizationFilter implements ClientRequestFilter {

    /**
     * For example, the token "abc" is sent as the header value "Bearer abc".
     */
    private static final String AUTHORIZATION_FORMAT = "Bearer %s";

    private String accessToken;

    /**
     * Constructs the filter with an access token that can be changed later via the {@link #setAccessToken(String)} method.
     * <br/>
     * When the access token is set, each call to a Teneo Studio resource will have the token added to the authorization header.
     *
     * @param accessToken The access token, this can be {@code null} if you want to add it later via the {@link #setAccessToken(String)} method.
     */
    public AuthorizationFilter(final String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Changes the access token of this filter.
     *
     * @param accessToken The access token to set. When set, each call to a Teneo Studio resource will provide the token via the authorization header.
     */
    public synchronized void setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * This runs for every outgoing request. Only a null token suppresses the header, which is how
     * a logout stops sending it.
     */
    @Override
    public void filter(final ClientRequestContext clientRequestContext) {
        final String token;
        synchronized (this) {
            token = accessToken;
        }
        if (token != null) {
            // add appends to any Authorization value already on the request rather than replacing
            // it.
            clientRequestContext.getHeaders().add(HttpHeaders.AUTHORIZATION, String.format(AUTHORIZATION_FORMAT, token));
        }
    }
}

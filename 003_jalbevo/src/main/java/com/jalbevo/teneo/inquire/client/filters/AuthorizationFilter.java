package com.jalbevo.teneo.inquire.client.filters;

import com.jalbevo.teneo.commons.utilities.AuthorizationUtil;
import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;
import com.jalbevo.teneo.manager.client.TeneoManagerClient;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.core.HttpHeaders;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adds a Bearer Authorization header to every request. When a Teneo Manager client is given, the
 * token comes from it on each call; otherwise it comes from the field set by login and logout.
 */
public class AuthorizationFilter implements ClientRequestFilter {
    private static final Logger logger = LoggerFactory.getLogger(AuthorizationFilter.class);

    // The access token value can be changed in runtime in the login and logout API methods
    private String accessToken;
    private final TeneoManagerClient teneoManagerClient;

    public AuthorizationFilter(String accessToken, TeneoManagerClient teneoManagerClient) {
        this.accessToken = accessToken;
        this.teneoManagerClient = teneoManagerClient;
    }

    public synchronized void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public synchronized String getAccessToken() {
        return accessToken;
    }

    @Override
    public void filter(ClientRequestContext clientRequestContext) {

        String token = getAccessToken();

        if( teneoManagerClient != null ) {
            // The access token is retrieved from Teneo Manager for each call
            try {
                token = teneoManagerClient.getAccessToken();
            } catch (ResourceException exception) {
                // Teneo Manager client failure (e.g. user not authenticated)
                logger.error("Error getting access token. User not logged in", exception);
                // The request is not aborted here. It still goes out, only without an
                // Authorization header.
                return;
            }
        }

        // Add the Authorization Header with the token to all REST API calls
        if (token != null) {
            // A null token, for example after logout, means no header is added at all.
            clientRequestContext.getHeaders().putSingle(HttpHeaders.AUTHORIZATION, AuthorizationUtil.addBearerToToken(token));
        }
    }
}

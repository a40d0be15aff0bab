package com.jalbevo.teneo.manager.client.filter;

import com.jalbevo.teneo.commons.utilities.AuthorizationUtil;

import java.util.function.Supplier;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.core.HttpHeaders;

/**
 * Adds a Bearer Authorization header with the supplied access token to every request. No header is
 * added while the token is null.
 */
public class AuthorizationFilter implements ClientRequestFilter {

    private final Supplier<String> accessTokenSupplier;

    public AuthorizationFilter(Supplier<String> accessTokenSupplier) {
        this.accessTokenSupplier = accessTokenSupplier;
    }

    @Override
    public void filter(ClientRequestContext clientRequestContext) {
        String token = accessTokenSupplier.get();

        if (token != null) {
            clientRequestContext.getHeaders().add(HttpHeaders.AUTHORIZATION, AuthorizationUtil.addBearerToToken(token));
        }
    }
}

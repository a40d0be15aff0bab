/*
 * Wraps the auth endpoints and keeps the shared AuthorizationFilter in step with the session. The
 * token returned by login or by the delegated-login notification is stored in the filter, and
 * logout clears it.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Login;
import com.jalbevo.teneo.studio.api.resources.AuthResource;
import com.jalbevo.teneo.studio.client.filters.AuthorizationFilter;

import javax.ws.rs.client.WebTarget;

/**
 * Implementation of the {@link AuthResource} interface.
 */
public class AuthResourceImpl extends AbstractResource implements AuthResource {

    private final AuthorizationFilter authorizationFilter;

    public AuthResourceImpl(final WebTarget webTarget, final AuthorizationFilter authorizationFilter) {
        super(webTarget.path("auth"));
        this.authorizationFilter = authorizationFilter;
    }

    @Override
    public String login(final Login login) throws ResourceException {
        final var accessToken = doPost(buildWebTarget("login"), login, String.class);
        // This line is reached only when the POST did not throw, so a failed login leaves the
        // previous token in place.
        authorizationFilter.setAccessToken(accessToken);
        return accessToken;
    }

    @Override
    public void logout() throws ResourceException {
        // The token is cleared only after the call, so the logout request is sent while the old
        // token is still set in the filter.
        doPost(buildWebTarget("logout"));
        authorizationFilter.setAccessToken(null);
    }

    @Override
    public String startDelegatedLogin(final String token) throws ResourceException {
        // Returns the server's string as is and leaves the filter untouched.
        return doGet(buildWebTarget("login/delegated").queryParam("token", token), String.class);
    }

    @Override
    public String getDelegatedLoginNotification(final String token) throws ResourceException {
        final var accessToken = doGet(buildWebTarget("login/delegated/notification").queryParam("token", token), String.class);
        authorizationFilter.setAccessToken(accessToken);
        return accessToken;
    }
}

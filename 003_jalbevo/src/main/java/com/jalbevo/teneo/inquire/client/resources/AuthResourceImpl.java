/*
 * Client for the auth endpoints: it logs in and out with a username and password and keeps the
 * shared AuthorizationFilter's token in step, so later requests carry the current token. When a
 * Teneo Manager client supplies tokens instead, login and logout are refused up front. The user
 * info call works in both modes.
 */
package com.jalbevo.teneo.inquire.client.resources;

import com.jalbevo.teneo.inquire.api.exceptions.InquireException;
import com.jalbevo.teneo.inquire.api.models.Login;
import com.jalbevo.teneo.inquire.api.resources.AuthResource;
import com.jalbevo.teneo.inquire.client.filters.AuthorizationFilter;
import com.jalbevo.teneo.manager.api.models.common.User;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;

public class AuthResourceImpl extends AbstractResource implements AuthResource {

    /**
     * The filter instance shared with the client, so setting its token here affects every
     * following request.
     */
    private final AuthorizationFilter authorizationFilter;

    private final boolean hasTeneoManagerClient;

    /**
     * Creates the authentication resource
     *
     * @param webTarget web target
     * @param authorizationFilter authorization request filter
     * @param hasTeneoManagerClient flag to indicate that Teneo Manager Client is used
     */
    public AuthResourceImpl(WebTarget webTarget, AuthorizationFilter authorizationFilter, boolean hasTeneoManagerClient) {
        super(webTarget.path("auth"));
        this.authorizationFilter = authorizationFilter;
        this.hasTeneoManagerClient = hasTeneoManagerClient;
    }

    @Override
    public String login(String username, String password) throws InquireException {

        // Checked before any request, so nothing is sent when Teneo Manager supplies the tokens.
        if( hasTeneoManagerClient )
            throw new InquireException("Invalid call to login. As Teneo Manager client was given in the constructor, login and logout methods cannot be used");

        // The server replies with the bare token as text, which is stored in the filter before it
        // is returned.
        String accessToken = doPost(webTarget.path("login"), Entity.json(new Login(username, password)), String.class);

        authorizationFilter.setAccessToken(accessToken);

        return accessToken;
    }

    @Override
    public void logout() throws InquireException {

        if( hasTeneoManagerClient )
            throw new InquireException("Invalid call to login. As Teneo Manager client was given in the contructor, login and logout methods cannot be used");

        // The token is cleared only after the logout POST passes the status check; a failing
        // logout throws and leaves the old token in place.
        doPost(webTarget.path("logout"), null);

        authorizationFilter.setAccessToken(null);
    }

    @Override
    public User getUserInfo() throws InquireException {
        return doGet(webTarget.path("me"), User.class);
    }
}

package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Login;

/**
 * The resource exposes the authentication and authorization related REST resources.
 *
 */
public interface AuthResource {
    /**
     * The API path.
     */
    String PATH = "auth";

    /**
     * The login endpoint path.
     */
    String POST_LOGIN_PATH = "login";

    /**
     * The login endpoint summary.
     */
    String POST_LOGIN_SUMMARY = "Logs a user in and returns an access token.";

    /**
     * The logout endpoint path.
     */
    String POST_LOGOUT_PATH = "logout";

    /**
     * The logout endpoint summary.
     */
    String POST_LOGOUT_SUMMARY = "Logs a user out and invalidates the access token.";

    /**
     * The delegated login endpoint path.
     */
    String GET_LOGIN_DELEGATED_PATH = "login/delegated";

    /**
     * The delegated login endpoint summary.
     */
    String GET_LOGIN_DELEGATED_SUMMARY = "Starts the delegated login workflow and returns the URL " +
            "to be shown to the user.";

    /**
     * The delegated login notification endpoint path.
     */
    String GET_LOGIN_DELEGATED_NOTIFICATION_PATH = "login/delegated/notification";

    /**
     * The delegated login notification endpoint summary.
     */
    String GET_LOGIN_DELEGATED_NOTIFICATION_SUMMARY = "Gets the access token once the delegated " +
            "login finished. Long polling endpoint.";

    /**
     * The delegated login notification endpoint query parameters.
     */
    String QP_TOKEN = "token";

    /**
     * Logs in the user with the given credentials.
     *
     * @param login the user's credentials.
     * @return the access token to be used in the requests as an authorization header.
     * @throws ResourceException throw in case of resource call failure.
     */
    String login(Login login) throws ResourceException;

    /**
     * Logs out the currently logged in user.
     *
     * @throws ResourceException throw in case of resource call failure.
     */
    void logout() throws ResourceException;

    /**
     * Starts the delegated authorization.
     *
     * @param redirectUri the redirect URI where the browser should redirect back after successful
     *                    login.
     * @return the URI to be used in the user's browser.
     * @throws ResourceException throw in case of resource call failure.
     */
    String startDelegatedLogin(String redirectUri) throws ResourceException;

    /**
     * Gets the delegated login notification from the token. Long polling endpoint.
     *
     * @param token the token.
     * @return the access token or {@code null}, when it is not present yet.
     * @throws ResourceException throw in case of resource call failure.
     */
    String getDelegatedLoginNotification(String token) throws ResourceException;
}

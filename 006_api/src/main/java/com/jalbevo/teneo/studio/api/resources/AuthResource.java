package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.CurrentUser;
import com.jalbevo.teneo.studio.api.models.Login;

/**
 * Authentication resource.
 */
public interface AuthResource {

    String PATH = "auth";

    String POST_LOGIN_PATH = "login";
    /**
     * The token returned by login is the one logout invalidates and getUserInfo reads.
     */
    String POST_LOGIN_SUMMARY = "Logs a user in and returns an access token.";

    String POST_LOGOUT_PATH = "logout";
    String POST_LOGOUT_SUMMARY = "Logs a user out and invalidates the access token.";

    /**
     * Delegated login has two steps: startDelegatedLogin returns a URL for the user, then the
     * notification endpoint is polled until it returns the token.
     */
    String GET_LOGIN_DELEGATED_PATH = "login/delegated";
    String GET_LOGIN_DELEGATED_SUMMARY = "Starts the delegated login workflow and returns the URL to be shown to the user.";

    String GET_LOGIN_DELEGATED_NOTIFICATION_PATH = "login/delegated/notification";
    /**
     * Long polling: a single request may stay open until the delegated login finishes.
     */
    String GET_LOGIN_DELEGATED_NOTIFICATION_SUMMARY = "Gets the access token once the delegated login finished. Long polling endpoint.";

    String GET_USER_INFO_PATH = "me";
    /**
     * Answers for the token sent with the request, not for a user Id.
     */
    String GET_USER_INFO_SUMMARY = "Returns the current user info for the used token.";

    /**
     * Exchanges the user credentials for an access token.
     *
     * @param credentials The user login credentials.
     * @return The access token.
     */
    String login(Login credentials) throws ResourceException;

    /**
     * Logs the user out and invalidates the token.
     */
    void logout() throws ResourceException;

    /**
     * Starts the delegated login workflow.
     *
     * @param returnUri The URI to return to after the login.
     * @return The URL to be shown to the user.
     */
    String startDelegatedLogin(String returnUri) throws ResourceException;

    /**
     * Polls for the delegated login notification.
     *
     * @return The access token.
     */
    String getDelegatedLoginNotification(String notificationId) throws ResourceException;

    /**
     * Returns the current user info for the used token.
     *
     * @return The user info.
     */
    CurrentUser getUserInfo() throws ResourceException;
}

/*
 * Declares the login, logout and current-user endpoints, plus two delegated-login templates, as
 * paths relative to the auth base; login returns a String that the summary calls an access token,
 * and logout invalidates it.
 */
package com.jalbevo.teneo.inquire.api.resources;

import com.jalbevo.teneo.inquire.api.exceptions.InquireException;
import com.jalbevo.teneo.manager.api.models.common.User;

public interface AuthResource
{
    String PATH = "auth";

    String POST_LOGIN_PATH = "login";
    String POST_LOGIN_SUMMARY = "Logs a user in and returns an access token.";

    String POST_LOGOUT_PATH = "logout";
    String POST_LOGOUT_SUMMARY = "Logs a user out and invalidates the access token.";

    String GET_USER_INFO_PATH = "me";
    String GET_USER_INFO_SUMMARY = "Gets user information from Teneo Manager.";
    String GET_USER_INFO_DESCRIPTION = "Gets the information related with the current user.";

    /**
     * Delegated login is a two-step flow: this path redirects to the manager, then the
     * notification path below hands back the token once login is done.
     */
    String GET_LOGIN_DELEGATED_PATH = "login/delegated";
    String GET_LOGIN_DELEGATED_SUMMARY = "Starts the delegated login.";
    String GET_LOGIN_DELEGATED_DESCRIPTION = "Redirects the user to the delegated login endpoint of Teneo Manager.";

    String GET_LOGIN_DELEGATED_NOTIFICATION_PATH = "login/delegated/notification";
    String GET_LOGIN_DELEGATED_NOTIFICATION_SUMMARY = "Gets the access token for the delegated login.";
    String GET_LOGIN_DELEGATED_NOTIFICATION_DESCRIPTION = "This endpoint returns the delegated login access token once the user is logged in to Inquire.";

    /**
     * Takes the user's credentials and returns the token that logout later invalidates.
     */
    String login(String username, String password) throws InquireException;

    void logout() throws InquireException;

    User getUserInfo() throws InquireException;
}

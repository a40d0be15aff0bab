package com.jalbevo.teneo.manager.api.enums;

/**
 * Type of an OAuth2 token: an access token, a refresh token or an API token.
 */
public enum TokenType {

    ACCESS, REFRESH, API

}

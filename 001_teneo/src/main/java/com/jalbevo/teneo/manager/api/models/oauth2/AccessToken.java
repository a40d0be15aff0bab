package com.jalbevo.teneo.manager.api.models.oauth2;

import com.jalbevo.teneo.manager.api.enums.TokenType;

import java.util.Date;
import java.util.UUID;

/**
 * Access token information.
 */
public class AccessToken extends Token {

    /**
     * Stored as passed. Stays null when the default constructor is used.
     */
    private Date expiresAt;
    /**
     * False unless set through the parameterized constructor.
     */
    private boolean uiToken;

    /**
     * Default constructor.
     */
    public AccessToken() {

    }

    /**
     * Parameterized constructor.
     *
     * @param token Token.
     * @param type Token type.
     * @param clientType Client type.
     * @param clientId Client ID.
     * @param userId User ID.
     * @param userLogon Username.
     * @param expiresAt Expiration date.
     * @param pUiToken Whether is a UI token.
     */
    public AccessToken(String token, TokenType type, String clientType, UUID clientId, UUID userId, String userLogon, Date expiresAt, boolean pUiToken) {
        super(token, type, clientType, clientId, userId, userLogon);
        this.expiresAt = expiresAt;
        this.uiToken = pUiToken;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }

    public boolean isUiToken() {
        return uiToken;
    }

}

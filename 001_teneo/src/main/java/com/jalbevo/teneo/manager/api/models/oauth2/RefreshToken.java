package com.jalbevo.teneo.manager.api.models.oauth2;

import com.jalbevo.teneo.manager.api.enums.TokenType;

import java.util.Date;
import java.util.UUID;

/**
 * Refresh token information.
 */
public class RefreshToken extends Token {

    /**
     * Stored as passed. Stays null when the default constructor is used.
     */
    private Date expiresAt;

    /**
     * Default constructor.
     */
    public RefreshToken() {

    }

    /**
     * Parameterized constructor.
     *
     * @param token      Token.
     * @param type       Type.
     * @param clientType Client type.
     * @param clientId   Client ID.
     * @param userId     User ID.
     * @param userLogon  Username.
     * @param expiresAt  Expiration date.
     */
    public RefreshToken(String token, TokenType type, String clientType, UUID clientId, UUID userId, String userLogon, Date expiresAt) {
        // The inherited fields are set by the parent constructor. Only the expiry is kept here.
        super(token, type, clientType, clientId, userId, userLogon);
        this.expiresAt = expiresAt;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }

}

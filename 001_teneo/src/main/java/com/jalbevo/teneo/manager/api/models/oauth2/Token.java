/*
 * Holds a token's string, its TokenType, the owning client's type and id, and the user's id and
 * logon; fields are set only by the six-argument constructor, whose argument order callers must
 * match, and stay null after the no-arg one.
 */
package com.jalbevo.teneo.manager.api.models.oauth2;

import com.jalbevo.teneo.manager.api.enums.TokenType;

import java.util.UUID;

/**
 * Fields shared by the OAuth2 token models.
 */
public class Token {

    private String token;
    private TokenType type;
    private String clientType;
    private UUID clientId;
    private UUID userId;
    private String userLogon;

    public Token() {
    }

    /**
     * clientType is a free string, while type is limited to the TokenType constants.
     */
    public Token(String token, TokenType type, String clientType, UUID clientId, UUID userId, String userLogon) {
        this.token = token;
        this.type = type;
        this.clientType = clientType;
        this.clientId = clientId;
        this.userId = userId;
        this.userLogon = userLogon;
    }

    public String getToken() {
        return token;
    }

    public TokenType getType() {
        return type;
    }

    public String getClientType() {
        return clientType;
    }

    public UUID getClientId() {
        return clientId;
    }

    public UUID getUserId() {
        return userId;
    }

    public String getUserLogon() {
        return userLogon;
    }

}

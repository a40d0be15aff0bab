package com.jalbevo.teneo.manager.api.models.oauth2;

import com.jalbevo.teneo.manager.api.enums.TokenType;

import java.util.Date;
import java.util.UUID;

/**
 * Token information.
 */
public class TokenInfo extends Token {

    /**
     * Mutable through setExpiresAt, unlike AccessToken and RefreshToken, which have no setters.
     */
    private Date expiresAt;
    /**
     * False unless set through the constructor or setApiToken.
     */
    private boolean apiToken;

    /**
     * Default constructor.
     */
    public TokenInfo() {
    }

    /**
     * Parametrized constructor.
     *
     * @param pToken Token.
     * @param pType Token type.
     * @param pClientType Client type.
     * @param pClientId Client ID.
     * @param pUserId User ID.
     * @param pUserLogon User's logon.
     * @param pExpiresAt Expiration date.
     * @param pApiToken Whether is an API token.
     */
    public TokenInfo(String pToken, TokenType pType, String pClientType, UUID pClientId, UUID pUserId, String pUserLogon, Date pExpiresAt, boolean pApiToken) {
        super(pToken, pType, pClientType, pClientId, pUserId, pUserLogon);
        this.expiresAt = pExpiresAt;
        this.apiToken = pApiToken;
    }

    public Date getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(Date pExpiresAt) {
        expiresAt = pExpiresAt;
    }

    public boolean isApiToken() {
        return apiToken;
    }

    public void setApiToken(boolean pApiToken) {
        apiToken = pApiToken;
    }

}

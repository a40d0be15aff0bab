package com.jalbevo.teneo.manager.api.models.oauth2;

import com.jalbevo.teneo.manager.api.enums.TokenType;

import java.util.Objects;
import java.util.UUID;

/**
 * A {@link Token} for API access.
 */
public class ApiToken extends Token {

    private String name;
    private String description;

    /**
     * Default constructor.
     */
    public ApiToken() {
       // Leaves every inherited field unset, and name and description stay null.
       super();
    }

    /**
     * Parameterized constructor.
     *
     * @param token Token.
     * @param type Token type.
     * @param clientType Client type.
     * @param clientId Client ID.
     * @param userId User ID.
     * @param userLogon User's logon.
     * @param name Name.
     * @param description Description.
     */
    public ApiToken(String token, TokenType type, String clientType, UUID clientId, UUID userId, String userLogon, String name, String description) {
        super(token, type, clientType, clientId, userId, userLogon);
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ApiToken apiToken = (ApiToken) o;
        // Compares name and description plus every inherited field, read through the getters.
        return Objects.equals(name, apiToken.name) && Objects.equals(description, apiToken.description) && Objects.equals(getToken(), apiToken.getToken()) && Objects.equals(getType(), apiToken.getType()) && Objects.equals(getClientType(), apiToken.getClientType()) && Objects.equals(getClientId(), apiToken.getClientId()) && Objects.equals(getUserId(), apiToken.getUserId()) && Objects.equals(getUserLogon(), apiToken.getUserLogon());
    }

    @Override
    public int hashCode() {
        // Hashes only name and description. Equal tokens therefore still hash alike. Tokens that
        // differ only in inherited fields collide. The setters change this hash, so don't rename
        // an instance held in a hash-based collection.
        return Objects.hash(name, description);
    }
}

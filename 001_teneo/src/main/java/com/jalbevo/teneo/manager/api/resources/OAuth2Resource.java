package com.jalbevo.teneo.manager.api.resources;

import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;
import com.jalbevo.teneo.manager.api.models.oauth2.AccessToken;
import com.jalbevo.teneo.manager.api.models.oauth2.ApiToken;
import com.jalbevo.teneo.manager.api.models.oauth2.MaintenanceTaskStatus;
import com.jalbevo.teneo.manager.api.models.oauth2.OAuth2Client;
import com.jalbevo.teneo.manager.api.models.oauth2.RefreshToken;
import com.jalbevo.teneo.manager.api.models.oauth2.TokenInfo;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Contract of the OAuth2 resource. It holds the form field names, the grant and response types,
 * the sub-paths with their API doc texts, and the operations on tokens, clients and studio
 * maintenance tasks. Every sub-path is relative to PATH.
 */
public interface OAuth2Resource {

    String GRANT_TYPE = "grant_type";
    String CLIENT_ID = "client_id";
    /**
     * Not interchangeable with CLIENT_ID. This camel-case name matches the {clientId} placeholder
     * in the client paths, while CLIENT_ID is the snake-case field of the token form.
     */
    String CLIENTID = "clientId";
    String CLIENT_SECRET = "client_secret";
    String USERNAME = "username";
    String PASSWORD = "password";
    String ERROR = "error";
    String ERROR_DESCRIPTION = "error_description";
    String RESPONSE_TYPE = "response_type";
    String ACCESS_TOKEN = "access_token";
    String REFRESH_TOKEN = "refresh_token";
    String TOKEN = "token";
    String EXPIRES_IN = "expires_in";
    String REQUEST_RETRY_COUNT = "request_retry_count";
    String REQUEST_RETRY_DELAY = "request_retry_delay";
    String STATE = "state";

    /**
     * Values accepted in the grant_type field of a token request. Each constant carries its
     * lower-case wire form.
     */
    enum GrantType {

        PASSWORD("password"),
        REFRESH_TOKEN("refresh_token"),
        CLIENT_CREDENTIALS("client_credentials");

        private String grantType;

        GrantType(String pGrantType) {
            grantType = pGrantType;
        }

        /**
         * Returns the wire value sent in the grant_type field, not the constant name, so
         * CLIENT_CREDENTIALS prints as "client_credentials". Code that needs the constant name has
         * to call name().
         */
        @Override
        public String toString() {
            return grantType;
        }

        /**
         * Parses a grant_type value. This only works while every constant name is the upper-case
         * form of its wire value, so a constant and its wire string must be renamed together.
         */
        public static GrantType fromString(String pValue) {
            // Upper-casing maps the wire value onto the constant name, so "refresh_token" becomes
            // "REFRESH_TOKEN" and "Password" becomes "PASSWORD". Locale.ENGLISH keeps this
            // independent of the default locale. Under a Turkish locale the "i" in
            // "client_credentials" would upper-case to a dotted capital I, and no constant would
            // match. A null value throws NullPointerException, and any unknown value throws
            // IllegalArgumentException from valueOf.
            return valueOf(pValue.toUpperCase(Locale.ENGLISH));
        }

    }

    /**
     * Values of the response_type parameter. Unlike GrantType it has no fromString, and valueOf
     * expects the upper-case constant name, not the wire value.
     */
    enum ResponseType {

        CODE("code"),
        TOKEN("token");

        private String code;

        ResponseType(String pCode) {
            code = pCode;
        }

        @Override
        public String toString() {
            return code;
        }

    }


    // Resource path of the OAuth2 resource
    String PATH = "oauth2";

    String POST_TOKEN_PATH = "token";
    String POST_TOKEN_SUMMARY = "Main endpoint to obtain OAuth2 tokens.";
    /**
     * This text is HTML used as the endpoint's API description. The separators of the sample form
     * bodies are therefore written as &amp;, since a bare & would start an entity reference.
     */
    String POST_TOKEN_DESCRIPTION =
            "The OAuth2 token endpoint supports the following grant types:" +
                    "<ul>" +
                    "  <li>" +
                    "    <b>client_credentials:</b> this issues a client access_token which can be used by any Teneo component without the specification of any user." +
                    "    <p>" +
                    "      E.g. <code>grant_type=client_credentials&amp;client_id=123e4567-e89b-12d3-a456-426614174000" +
                    "&amp;client_secret=123e4567-e89b-12d3-a456-426614174000</code>" +
                    "    </p>" +
                    "  </li>" +
                    "  <li>" +
                    "    <b>password:</b> this issues a user access_token; the issued token has the user and the client as its context. " +
                    "This is commonly used by the Teneo components when a user logs in." +
                    "    <p>" +
                    "      E.g. <code>grant_type=password" +
                    "&amp;client_id=123e4567-e89b-12d3-a456-426614174000" +
                    "&amp;client_secret=123e4567-e89b-12d3-a456-426614174000" +
                    "&amp;username=user1" +
                    "&amp;password=pass1</code>" +
                    "    </p>" +
                    "  </li>" +
                    "  <li>" +
                    "    <b>refresh_token:</b> this issues a new access_token using a refresh_token. Access tokens expire at a certain " +
                    "point, so Teneo components use this type to obtain a new access_token without the need to ask for the user credentials " +
                    "again." +
                    "    <p>" +
                    "      E.g. <code>grant_type=refresh_token" +
                    "&amp;client_id=123e4567-e89b-12d3-a456-426614174000" +
                    "&amp;client_secret=123e4567-e89b-12d3-a456-426614174000" +
                    "&amp;refresh_token=123e4567-e89b-42d3-a456-556642440000</code>" +
                    "    </p>" +
                    "  </li>" +
                    "</ul>" +
                    "Note: in order to issue an admin token use the client_credentials gran type; apply the admin user as client_id and the " +
                    "password as client_secret. Both a user assigned the administrator role and the built-in admin user can be used for this purpose." +
                    "<p>" +
                    "E.g. <code>grant_type=client_credentials" +
                    "&amp;client_id=admin" +
                    "&amp;client_secret=admin_pass</code>" +
                    "    </p>";
    /**
     * The token request is a form body with the GRANT_TYPE, CLIENT_ID, CLIENT_SECRET, USERNAME,
     * PASSWORD and REFRESH_TOKEN fields. Which of them are needed depends on the grant type, as
     * listed in POST_TOKEN_DESCRIPTION.
     */
    String POST_TOKEN_CONSUMES = "application/x-www-form-urlencoded";

    String POST_REVOKE_PATH = "revoke";
    String POST_REVOKE_SUMMARY = "Revokes OAuth2 tokens.";
    String POST_REVOKE_CONSUMES = "application/x-www-form-urlencoded";

    /**
     * "delegated/saml2" is shared with the POST endpoint below. Both produce HTML, and only the
     * POST reads a form body.
     */
    String GET_DELEGATED_SAML2_PATH = "delegated/saml2";
    String GET_DELEGATED_SAML2_PRODUCES = "text/html";

    String POST_DELEGATED_SAML2_PATH = "delegated/saml2";
    String POST_DELEGATED_SAML2_PRODUCES = "text/html";
    String POST_DELEGATED_SAML2_CONSUMES = "application/x-www-form-urlencoded";

    String GET_DELEGATED_NOTIFICATION_PATH = "delegated/notification";
    String GET_DELEGATED_NOTIFICATION_SUMMARY = "Delegated login process notification endpoint.";

    String GET_ACCESS_TOKENS_PATH = "access-tokens";
    String GET_ACCESS_TOKENS_SUMMARY = "Gets a list of active access tokens.";

    /**
     * Takes no id, because the token described is the one sent with the request.
     */
    String GET_TOKEN_INFO_PATH = "token-info";
    String GET_TOKEN_INFO_SUMMARY = "Gets information about the used token.";

    /**
     * The URL comes back as bare text.
     */
    String GET_DELEGATED_START_LOGIN_URL_PATH = "delegated/start-login-url";
    String GET_DELEGATED_START_LOGIN_URL_SUMMARY = "Gets the URL to start the delegated login process (for the given access token).";
    String GET_DELEGATED_START_LOGIN_URL_PRODUCES = "text/plain";

    String GET_DELEGATED_SAML2_METADATA_PATH = "delegated/saml2/metadata";
    String GET_DELEGATED_SAML2_METADATA_SUMMARY = "Returns the SAML2 SP metadata information if delegated authentication is configured.";
    String GET_DELEGATED_SAML2_METADATA_PRODUCES = "text/xml";

    String GET_CLIENTS_PATH = "clients";
    String GET_CLIENTS_SUMMARY = "Gets the list of clients (for the used access token).";

    /**
     * The same path serves GET, PUT and DELETE. {clientId} binds to the UUID parameter of
     * getClient, updateClient and deleteClient.
     */
    String GET_CLIENT_PATH = "clients/{clientId}";
    String GET_CLIENT_SUMMARY = "Gets the specified client (for the used access token).";

    String POST_CLIENT_PATH = "clients";
    String POST_CLIENT_SUMMARY = "Creates a client with the given data.";

    String PUT_CLIENT_PATH = "clients/{clientId}";
    String PUT_CLIENT_SUMMARY = "Updates the specified client with the given data.";

    String DELETE_CLIENT_PATH = "clients/{clientId}";
    String DELETE_CLIENT_SUMMARY = "Deletes the specified client.";

    /**
     * The maintenance paths put {clientId} last, after the fixed begin or status segment. They
     * have more segments than "clients/{clientId}", so they can never be matched as a single
     * client.
     */
    String POST_STUDIO_ADMIN_MAINTENANCE_HOURLY_BEGIN_PATH = "clients/studio/admin/maintenance/hourly/begin/{clientId}";
    String POST_STUDIO_ADMIN_MAINTENANCE_HOURLY_BEGIN_SUMMARY = "Starts the hourly maintenance task on the specified studio client.";

    String GET_STUDIO_ADMIN_MAINTENANCE_HOURLY_STATUS_PATH = "clients/studio/admin/maintenance/hourly/status/{clientId}";
    String GET_STUDIO_ADMIN_MAINTENANCE_HOURLY_STATUS_SUMMARY = "Returns the hourly maintenance task status and last result for the specified studio client.";

    String POST_STUDIO_ADMIN_MAINTENANCE_DAILY_BEGIN_PATH = "clients/studio/admin/maintenance/daily/begin/{clientId}";
    String POST_STUDIO_ADMIN_MAINTENANCE_DAILY_BEGIN_SUMMARY = "Starts the daily maintenance task on the specified studio client.";

    String GET_STUDIO_ADMIN_MAINTENANCE_DAILY_STATUS_PATH = "clients/studio/admin/maintenance/daily/status/{clientId}";
    String GET_STUDIO_ADMIN_MAINTENANCE_DAILY_STATUS_SUMMARY = "Returns the daily maintenance task status and last result for the specified studio client.";

    String GET_TOKENS_TYPES_PATH = "tokens/types";
    String GET_TOKENS_TYPES_SUMMARY = "Gets the list of token types.";

    /**
     * Has the same shape as GET_CLIENT_PATH ("clients/{clientId}"). It stays reachable only while
     * the literal segment is matched ahead of the template. "types" is not a UUID, so it can never
     * name a client for getClient.
     */
    String GET_CLIENT_TYPES_PATH = "clients/types";
    String GET_CLIENT_TYPES_SUMMARY = "Gets the list of clients.";

    String GET_REFRESH_TOKENS_PATH = "refresh-tokens";
    String GET_REFRESH_TOKENS_SUMMARY = "Gets the list of refresh tokens.";

    String GET_API_TOKENS_PATH = "api-tokens";
    String GET_API_TOKENS_SUMMARY = "Gets the list of API tokens.";

    /**
     * Same string as GET_API_TOKENS_PATH, so POST creates a token and GET lists them.
     */
    String POST_API_TOKENS_PATH = "api-tokens";
    String POST_API_TOKENS_SUMMARY = "Creates a new API token.";

    /**
     * Shared by PUT, DELETE and GET. {apiTokenId} binds to a String id in updateApiToken,
     * deleteApiToken and getApiToken, unlike the UUID client and account ids.
     */
    String PUT_API_TOKENS_PATH = "api-tokens/{apiTokenId}";
    String PUT_API_TOKENS_SUMMARY = "Updates the specified API token.";

    String DELETE_API_TOKENS_PATH = "api-tokens/{apiTokenId}";
    String DELETE_API_TOKENS_SUMMARY = "Deletes the specified API token.";

    String GET_API_TOKEN_PATH = "api-tokens/{apiTokenId}";
    String GET_API_TOKEN_SUMMARY = "Gets the specified API token.";


    /**
     * Get the list of access tokens
     *
     * @return The list of access tokens
     * @throws ResourceException In case of any error
     */
    List<AccessToken> getAccessTokens() throws ResourceException;


    /**
     * Get information about the used token
     *
     * @return The TokenInfo object
     * @throws ResourceException In case of any error
     */
    TokenInfo getTokenInfo() throws ResourceException;

    /**
     * Get a list of clients (for the used access token).
     *
     * @return The list of clients
     * @throws ResourceException In case of any error
     */
    List<OAuth2Client> getClients() throws ResourceException;

    /**
     * Gets the specified client (for the used access token).
     *
     * @param clientId The id of the client to get
     * @return The client
     * @throws ResourceException In case of any error
     */
    OAuth2Client getClient(UUID clientId) throws ResourceException;

    /**
     * Creates a client with the given data.
     *
     * @param client The object containing the client data to create
     * @return The newly created client
     * @throws ResourceException In case of any error
     */
    OAuth2Client createClient(OAuth2Client client) throws ResourceException;

    /**
     * Updates the specified client with the given data.
     *
     * @param clientId The id of the client to update
     * @param client   The object containing the values to update
     * @return The updated client
     * @throws ResourceException In case of any error
     */
    OAuth2Client updateClient(UUID clientId, OAuth2Client client) throws ResourceException;

    /**
     * Deletes the specified client.
     *
     * @param clientId The id of the client to delete
     * @throws ResourceException In case of any error
     */
    void deleteClient(UUID clientId) throws ResourceException;

    /**
     * Starts the daily maintenance task on the specified studio client.
     *
     * @param clientId The id of the studio client
     * @throws ResourceException In case of any error
     */
    void beginStudioDailyMaintenance(UUID clientId) throws ResourceException;

    /**
     * Returns the daily maintenance task status and last result for the specified studio client.
     *
     * @param clientId The id of the studio client
     * @throws ResourceException In case of any error
     */
    MaintenanceTaskStatus getStudioDailyMaintenanceStatus(UUID clientId) throws ResourceException;

    /**
     * Starts the hourly maintenance task on the specified studio client.
     *
     * @param clientId The id of the studio client
     * @throws ResourceException In case of any error
     */
    void beginStudioHourlyMaintenance(UUID clientId) throws ResourceException;

    /**
     * Returns the hourly maintenance task status and last result for the specified studio client.
     *
     * @param clientId The id of the studio client
     * @throws ResourceException In case of any error
     */
    MaintenanceTaskStatus getStudioHourlyMaintenanceStatus(UUID clientId) throws ResourceException;

    /**
     * Gets a list of Token Types (string values).
     *
     * @return The list of token types
     * @throws ResourceException In case of any error
     */
    List<String> getTokenTypes() throws ResourceException;

    /**
     * Gets a list of Client Types (string values).
     *
     * @return The list of client types
     * @throws ResourceException In case of any error
     */
    List<String> getClientTypes() throws ResourceException;

    /**
     * Get the list of refresh tokens
     *
     * @return The list of refresh tokens
     * @throws ResourceException In case of any error
     */
    List<RefreshToken> getRefreshTokens() throws ResourceException;

    /**
     * Get the list of API tokens.
     *
     * @return The list of API tokens
     * @throws ResourceException In case of any error
     */
    List<ApiToken> getApiTokens() throws ResourceException;

    /**
     * Creates a new API Token
     *
     * @param apiToken The API token data to create
     * @return The created API token
     * @throws ResourceException In case of any error
     */
    ApiToken createApiToken(ApiToken apiToken) throws ResourceException;

    /**
     * Updates the specified API token.
     *
     * @param apiTokenId The id of the token to update
     * @param apiToken   The token data with the updated values
     * @return The updated API token
     * @throws ResourceException In case of any error
     */
    ApiToken updateApiToken(String apiTokenId, ApiToken apiToken) throws ResourceException;

    /**
     * Deletes a specified API Token.
     *
     * @param apiTokenId The id of the token to delete
     * @throws ResourceException In case of any error
     */
    void deleteApiToken(String apiTokenId) throws ResourceException;

    /**
     * Gets the specified API Token.
     *
     * @param apiTokenId The id of the token to get
     * @return The API Token
     * @throws ResourceException In case of any error
     */
    ApiToken getApiToken(String apiTokenId) throws ResourceException;

}

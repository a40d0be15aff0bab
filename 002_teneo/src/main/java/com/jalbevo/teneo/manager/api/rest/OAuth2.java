package com.jalbevo.teneo.manager.api.rest;

import com.jalbevo.teneo.manager.api.entity.oauth2.AccessToken;
import com.jalbevo.teneo.manager.api.entity.oauth2.OAuth2Client;
import com.jalbevo.teneo.manager.api.exception.RestException;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Endpoint for OAuth2 operations.
 */
public interface OAuth2 {

  /**
   * Field names as they appear on the wire in form-encoded requests, in lower-case snake_case.
   * They match the parameter names shown in POST_TOKEN_DESCRIPTION, so changing a value changes
   * what clients must send.
   */
  String GRANT_TYPE = "grant_type";
  String CLIENT_ID = "client_id";
  /**
   * This one is camelCase, unlike CLIENT_ID, because it names the {clientId} template in
   * GET_CLIENT_PATH, PUT_CLIENT_PATH and DELETE_CLIENT_PATH. The constant and those paths must
   * change together.
   */
  String CLIENTID = "clientId";
  String CLIENT_SECRET = "client_secret";
  String USERNAME = "username";
  String PASSWORD = "password";
  /**
   * These are the field names of an error reply. ErrorType.toString yields codes in the same
   * lower-case snake_case form.
   */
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
   * Base segment for this endpoint. The *_PATH values below have no leading slash and read as
   * relative to it, so the token endpoint is oauth2/token.
   */
  String PATH = "oauth2";

  String POST_AUTH_PATH = "auth";
  /**
   * This endpoint takes a form-encoded body like the token endpoint, but it answers with an HTML
   * page rather than JSON.
   */
  String POST_AUTH_CONSUMES = "application/x-www-form-urlencoded";
  String POST_AUTH_PRODUCES = "text/html";

  String POST_TOKEN_PATH = "token";
  String POST_TOKEN_SUMMARY = "Main endpoint to obtain OAuth2 tokens.";
  /**
   * The text is HTML, so every "&" in the sample queries is written as "&amp;". For example,
   * "&amp;client_id=" displays as "&client_id=". The parameter names and grant type values in it
   * repeat GRANT_TYPE, CLIENT_ID, USERNAME, PASSWORD and the GrantType codes, so renaming any of
   * those leaves this text stale.
   */
  String POST_TOKEN_DESCRIPTION = "" +
      "The OAuth2 token endpoint supports the following grant types:" +
      "<ul>" +
      "  <li>" +
      "    <b>client_credentials:</b> this issues a client access_token which can be " +
      "used by any Teneo component without the specification of any user." +
      "    <p>" +
      "      E.g. <code>grant_type=client_credentials" +
      "&amp;client_id=" +
      "123e4567-e89b-12d3-a456-426614174000" +
      "&amp;client_secret=" +
      "123e4567-e89b-12d3-a456-426614174000" +
      "</code>" +
      "    </p>" +
      "  </li>" +
      "  <li>" +
      "    <b>password:</b> this issues a user access_token; the issued token has the user " +
      "and the client as its context. This is commonly used by the Teneo components when " +
      "a user logs in." +
      "    <p>" +
      "      E.g. <code>grant_type=password" +
      "&amp;client_id=" +
      "123e4567-e89b-12d3-a456-426614174000" +
      "&amp;client_secret=" +
      "123e4567-e89b-12d3-a456-426614174000" +
      "&amp;username=user1" +
      "&amp;password=pass1" +
      "</code>" +
      "    </p>" +
      "  </li>" +
      "  <li>" +
      "    <b>refresh_token:</b> this issues a new access_token using a refresh_token. " +
      "Access tokens expire at a certain point, so Teneo components use this type to obtain " +
      "a new access_token without the need to ask for the user credentials again." +
      "    <p>" +
      "      E.g. <code>grant_type=refresh_token" +
      "&amp;client_id=" +
      "123e4567-e89b-12d3-a456-426614174000" +
      "&amp;client_secret=" +
      "123e4567-e89b-12d3-a456-426614174000" +
      "&amp;refresh_token=" +
      "123e4567-e89b-42d3-a456-556642440000" +
      "</code>" +
      "    </p>" +
      "  </li>" +
      "</ul>" +
      "Note: in order to issue an admin token use the client_credentials gran type; " +
      "apply the admin user as client_id and the password as client_secret. Both a user assigned " +
      "the administrator role and the built-in admin user can be used for this purpose." +
      "<p>" + "E.g. <code>grant_type=client_credentials" +
      "&amp;client_id=admin" +
      "&amp;client_secret=admin_pass" +
      "</code>" +
      "    </p>";
  /**
   * The request is form-encoded while the reply is JSON.
   */
  String POST_TOKEN_CONSUMES = "application/x-www-form-urlencoded";
  String POST_TOKEN_PRODUCES = "application/json";

  String POST_REVOKE_PATH = "revoke";
  String POST_REVOKE_SUMMARY = "Revokes OAuth2 tokens.";
  String POST_REVOKE_CONSUMES = "application/x-www-form-urlencoded";

  /**
   * This is the same relative path as POST_DELEGATED_SAML2_PATH. The two endpoints differ only by
   * HTTP method, and both reply with HTML.
   */
  String GET_DELEGATED_SAML2_PATH = "delegated/saml2";
  String GET_DELEGATED_SAML2_PRODUCES = "text/html";

  String POST_DELEGATED_SAML2_PATH = "delegated/saml2";
  String POST_DELEGATED_SAML2_PRODUCES = "text/html";

  String GET_DELEGATED_NOTIFICATION_PATH = "delegated/notification";
  String GET_DELEGATED_NOTIFICATION_SUMMARY = "Delegated login process notification endpoint.";
  String GET_DELEGATED_NOTIFICATION_PRODUCES = "application/json";

  String GET_ACCESS_TOKENS_PATH = "access-tokens";
  String GET_ACCESS_TOKENS_SUMMARY = "Gets a list of active access tokens.";
  String GET_ACCESS_TOKENS_PRODUCES = "application/json";

  String GET_ACCESS_TOKEN_INFO_PATH = "access-token-info";
  String GET_ACCESS_TOKEN_INFO_SUMMARY = "Gets information about the used access token.";
  String GET_ACCESS_TOKEN_INFO_PRODUCES = "application/json";

  String GET_DELEGATED_START_LOGIN_URL_PATH = "delegated/start-login-url";
  String GET_DELEGATED_START_LOGIN_URL_SUMMARY = "Gets the URL to start the delegated " +
      "login process (for the given access token).";
  String GET_DELEGATED_START_LOGIN_URL_PRODUCES = "text/plain";

  /**
   * This path is nested under delegated/saml2, so it stays distinct from the two endpoints bound
   * to that exact path. It replies with XML.
   */
  String GET_DELEGATED_SAML2_METADATA_PATH = "delegated/saml2/metadata";
  String GET_DELEGATED_SAML2_METADATA_SUMMARY = "Returns the SAML2 SP metadata information " +
      "if delegated authentication is configured.";
  String GET_DELEGATED_SAML2_METADATA_PRODUCES = "text/xml";

  String GET_CLIENTS_PATH = "clients";
  String GET_CLIENTS_SUMMARY = "Gets the list of clients (for the used access token).";
  String GET_CLIENTS_PRODUCES = "application/json";

  /**
   * GET, PUT and DELETE share this path and are told apart by HTTP method alone. GET_CLIENTS_PATH
   * and POST_CLIENT_PATH share "clients" in the same way.
   */
  String GET_CLIENT_PATH = "clients/{clientId}";
  String GET_CLIENT_SUMMARY = "Gets the specified client (for the used access token).";
  String GET_CLIENT_PRODUCES = "application/json";

  String POST_CLIENT_PATH = "clients";
  String POST_CLIENT_SUMMARY = "Creates a client with the given data.";
  String POST_CLIENT_PRODUCES = "application/json";
  String POST_CLIENT_CONSUMES = "application/json";

  String PUT_CLIENT_PATH = "clients/{clientId}";
  String PUT_CLIENT_SUMMARY = "Updates the specified client with the given data.";
  String PUT_CLIENT_PRODUCES = "application/json";
  String PUT_CLIENT_CONSUMES = "application/json";

  String DELETE_CLIENT_PATH = "clients/{clientId}";
  String DELETE_CLIENT_SUMMARY = "Deletes the specified client.";

  /**
   * Returns a list of active access tokens.
   *
   * @return access tokens.
   * @throws RestException if the REST operation fails.
   */
  List<AccessToken> getAccessTokens() throws RestException;

  /**
   * Returns information about the currently used access token.
   *
   * @return the access token information.
   * @throws RestException if the REST operation fails.
   */
  AccessToken getAccessTokenInfo() throws RestException;

  /**
   * Returns a list of clients.
   *
   * @return clients.
   * @throws RestException if the REST operation fails.
   */
  List<OAuth2Client> getClients() throws RestException;

  /**
   * Returns a specific client.
   *
   * @param clientId client ID.
   * @return client.
   * @throws RestException if the REST operation fails.
   */
  OAuth2Client getClient(UUID clientId) throws RestException;

  /**
   * Creates a client with the given data.
   *
   * @param client the client data.
   * @return the newly created client.
   * @throws RestException if the REST operation fails.
   */
  OAuth2Client createClient(OAuth2Client client) throws RestException;

  /**
   * Updates the specified client with the given data.
   *
   * @param clientId the client ID.
   * @param client all the client data.
   * @return the updated client.
   * @throws RestException if the REST operation fails.
   */
  OAuth2Client updateClient(UUID clientId, OAuth2Client client) throws RestException;

  /**
   * Deletes a client.
   *
   * @param clientId the client ID.
   * @throws RestException if the REST operation fails.
   */
  void deleteClient(UUID clientId) throws RestException;

  /**
   * Common grant types.
   */
  enum GrantType {

    /**
     * Each constant name is its wire code upper-cased. fromString relies on this, because it
     * resolves by name and not by the string field.
     */
    PASSWORD("password"),
    REFRESH_TOKEN("refresh_token"),
    CLIENT_CREDENTIALS("client_credentials");

    private String grantType;

    GrantType(String grantType) {
      this.grantType = grantType;
    }

    /**
     * Returns the wire code, such as "client_credentials", rather than the constant name.
     * Concatenation and form values therefore get the OAuth2 spelling.
     */
    @Override
    public String toString() {
      return grantType;
    }

    /**
     * Upper-cases the input and looks the constant up by name, so "refresh_token" and
     * "Refresh_Token" both give REFRESH_TOKEN. Locale.ENGLISH keeps "i" mapping to "I". Under a
     * Turkish default locale "client_credentials" would not match. An unknown value throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static GrantType fromString(String value) {
      return valueOf(value.toUpperCase(Locale.ENGLISH));
    }
  }

  /**
   * Common response types.
   */
  enum ResponseType {

    /**
     * toString gives the lower-case response_type value. There is no fromString here, so valueOf
     * needs an upper-cased name.
     */
    CODE("code"),
    TOKEN("token");

    private String code;

    ResponseType(String code) {
      this.code = code;
    }

    @Override
    public String toString() {
      return code;
    }
  }

  /**
   * OAuth2 error types.
   */
  enum ErrorType {

    /**
     * toString gives the lower-case error code. The constant names are those codes upper-cased.
     */
    INVALID_CLIENT("invalid_client"),
    UNAUTHORIZED_CLIENT("unauthorized_client"),
    INVALID_GRANT("invalid_grant"),
    INTERNAL_ERROR("internal_error"),
    INVALID_REQUEST("invalid_request"),
    NOT_IMPLEMENTED("not_implemented"),
    METHOD_NOT_ALLOWED("method_not_allowed");

    private String code;

    ErrorType(String code) {
      this.code = code;
    }

    @Override
    public String toString() {
      return code;
    }
  }
}

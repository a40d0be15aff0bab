/*
 * Wraps the Manager's OAuth2 endpoints as JAX-RS calls: listing access, refresh and API tokens,
 * reading token info and type names, managing OAuth2 clients and API tokens, and starting or
 * polling a client's daily and hourly studio maintenance. The constructor appends PATH to the
 * given target, and each method logs its endpoint template at debug level, adds its own path,
 * sends one request and maps the JSON reply. Paths with an id are filled through UriBuilder. Any
 * Throwable, from building the path, sending or mapping, is caught and the result of
 * handleAndThrow is thrown instead.
 */
package com.jalbevo.teneo.manager.client.resources;

import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;
import com.jalbevo.teneo.manager.api.models.oauth2.AccessToken;
import com.jalbevo.teneo.manager.api.models.oauth2.ApiToken;
import com.jalbevo.teneo.manager.api.models.oauth2.MaintenanceTaskStatus;
import com.jalbevo.teneo.manager.api.models.oauth2.OAuth2Client;
import com.jalbevo.teneo.manager.api.models.oauth2.RefreshToken;
import com.jalbevo.teneo.manager.api.models.oauth2.TokenInfo;
import com.jalbevo.teneo.manager.api.resources.OAuth2Resource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriBuilder;

import org.slf4j.LoggerFactory;
import org.slf4j.Marker;

/**
 * {@link OAuth2Resource} implementation.
 */
public class OAuth2ResourceImpl extends AbstractResource implements OAuth2Resource {

    /**
     * PATH is appended once here; every method below resolves its own path relative to it.
     */
    public OAuth2ResourceImpl(WebTarget pWebTarget, Marker pLogMarker) {
        super(LoggerFactory.getLogger(OAuth2ResourceImpl.class), pWebTarget.path(PATH), pLogMarker);
    }

    @Override
    public List<AccessToken> getAccessTokens() throws ResourceException {
        logger.debug(marker, "{} called", GET_ACCESS_TOKENS_PATH);
        try {
            // The anonymous GenericType subclass keeps List<AccessToken> at runtime, so each array
            // element becomes an AccessToken.
            return webTarget.path(GET_ACCESS_TOKENS_PATH)
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<AccessToken>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public TokenInfo getTokenInfo() throws ResourceException {
        logger.debug(marker, "{} called", GET_TOKEN_INFO_PATH);
        try {
            // Reads a single TokenInfo object; the request carries no id, query or body.
            return webTarget.path(GET_TOKEN_INFO_PATH)
                    .request(MediaType.APPLICATION_JSON)
                    .get(TokenInfo.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public List<OAuth2Client> getClients() throws ResourceException {
        logger.debug(marker, "{} called", GET_CLIENTS_PATH);
        try {
            // The client list is mapped through a GenericType subclass so each element becomes an
            // OAuth2Client.
            return webTarget.path(GET_CLIENTS_PATH)
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<OAuth2Client>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public OAuth2Client getClient(UUID clientId) throws ResourceException {
        logger.debug(marker, "{} called", GET_CLIENT_PATH);
        try {
            // build fills the template's parameter with clientId's string form, so a UUID becomes
            // its 36-character text; a null clientId makes build throw IllegalArgumentException,
            // which the catch below hands to handleAndThrow.
            return webTarget.path(UriBuilder.fromPath(GET_CLIENT_PATH).build(clientId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(OAuth2Client.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public OAuth2Client createClient(OAuth2Client client) throws ResourceException {
        logger.debug(marker, "{} called", POST_CLIENT_PATH);
        try {
            // Posts the client as JSON and returns the server's reply as a new OAuth2Client
            // object, not the argument.
            return webTarget.path(POST_CLIENT_PATH)
                    .request(MediaType.APPLICATION_JSON)
                    .post(Entity.entity(client, MediaType.APPLICATION_JSON_TYPE), OAuth2Client.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public OAuth2Client updateClient(UUID clientId, OAuth2Client client) throws ResourceException {
        logger.debug(marker, "{} called", PUT_CLIENT_PATH);
        try {
            // The id goes in the path and the changes in the JSON body; the returned object is the
            // server's reply, not the argument.
            return webTarget.path(UriBuilder.fromPath(PUT_CLIENT_PATH).build(clientId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(client, MediaType.APPLICATION_JSON_TYPE), OAuth2Client.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public void deleteClient(UUID clientId) throws ResourceException {
        logger.debug(marker, "{} called", DELETE_CLIENT_PATH);
        try {
            // No body is read, so the Response is closed right away to free its connection; the id
            // fills the path in the same way as in getClient.
            webTarget.path(UriBuilder.fromPath(DELETE_CLIENT_PATH).build(clientId).toString())
                    .request()
                    .delete()
                    .close();

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public void beginStudioDailyMaintenance(UUID clientId) throws ResourceException {
        logger.debug(marker, "{} called", POST_STUDIO_ADMIN_MAINTENANCE_DAILY_BEGIN_PATH);
        try {
            // post(null) sends the request with no entity; the reply is only closed, and the
            // task's progress is read through getStudioDailyMaintenanceStatus for the same
            // clientId.
            webTarget.path(UriBuilder.fromPath(POST_STUDIO_ADMIN_MAINTENANCE_DAILY_BEGIN_PATH).build(clientId).toString())
                    .request()
                    .post(null)
                    .close();

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public MaintenanceTaskStatus getStudioDailyMaintenanceStatus(UUID clientId) throws ResourceException {
        logger.debug(marker, "{} called", GET_STUDIO_ADMIN_MAINTENANCE_DAILY_STATUS_PATH);
        try {
            // Reads the status of the client's daily maintenance as one MaintenanceTaskStatus; the
            // id fills the path as in getClient.
            return webTarget.path(UriBuilder.fromPath(GET_STUDIO_ADMIN_MAINTENANCE_DAILY_STATUS_PATH).build(clientId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(MaintenanceTaskStatus.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public void beginStudioHourlyMaintenance(UUID clientId) throws ResourceException {
        logger.debug(marker, "{} called", POST_STUDIO_ADMIN_MAINTENANCE_HOURLY_BEGIN_PATH);
        try {
            // Same as the daily begin call but on the hourly path; progress is read through
            // getStudioHourlyMaintenanceStatus.
            webTarget.path(UriBuilder.fromPath(POST_STUDIO_ADMIN_MAINTENANCE_HOURLY_BEGIN_PATH).build(clientId).toString())
                    .request()
                    .post(null)
                    .close();

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public MaintenanceTaskStatus getStudioHourlyMaintenanceStatus(UUID clientId) throws ResourceException {
        logger.debug(marker, "{} called", GET_STUDIO_ADMIN_MAINTENANCE_HOURLY_STATUS_PATH);
        try {
            // Hourly counterpart of the daily status read, with the id filled in the same way.
            return webTarget.path(UriBuilder.fromPath(GET_STUDIO_ADMIN_MAINTENANCE_HOURLY_STATUS_PATH).build(clientId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(MaintenanceTaskStatus.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public List<String> getTokenTypes() throws ResourceException {
        logger.debug(marker, "{} called", GET_TOKENS_TYPES_PATH);
        try {
            // Token types arrive as plain strings, not as TokenType constants, so values outside
            // that enum pass through unchanged.
            return webTarget.path(GET_TOKENS_TYPES_PATH)
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<String>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public List<String> getClientTypes() throws ResourceException {
        logger.debug(marker, "{} called", GET_CLIENT_TYPES_PATH);
        try {
            // Client types are plain strings, matching the free-string clientType that Token
            // carries.
            return webTarget.path(GET_CLIENT_TYPES_PATH)
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<String>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public List<RefreshToken> getRefreshTokens() throws ResourceException {
        logger.debug(marker, "{} called", GET_REFRESH_TOKENS_PATH);
        try {
            // Refresh tokens are listed with no filter in the request; each element maps to a
            // RefreshToken.
            return webTarget.path(GET_REFRESH_TOKENS_PATH)
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<RefreshToken>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public List<ApiToken> getApiTokens() throws ResourceException {
        logger.debug(marker, "{} called", GET_API_TOKENS_PATH);
        try {
            // Lists every API token the server returns; one token by id is read through
            // getApiToken instead.
            return webTarget.path(GET_API_TOKENS_PATH)
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<ApiToken>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public ApiToken createApiToken(ApiToken apiToken) throws ResourceException {
        logger.debug(marker, "{} called", POST_API_TOKENS_PATH);
        try {
            // Posts the new API token as JSON; the returned ApiToken is the server's reply,
            // distinct from the argument.
            return webTarget.path(POST_API_TOKENS_PATH)
                    .request(MediaType.APPLICATION_JSON)
                    .post(Entity.entity(apiToken, MediaType.APPLICATION_JSON_TYPE), ApiToken.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public ApiToken updateApiToken(String apiTokenId, ApiToken apiToken) throws ResourceException {
        logger.debug(marker, "{} called", PUT_API_TOKENS_PATH);
        try {
            // apiTokenId is a String here, unlike the UUID client ids, so it fills the template as
            // given; a null id makes build throw IllegalArgumentException.
            return webTarget.path(UriBuilder.fromPath(PUT_API_TOKENS_PATH).build(apiTokenId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(apiToken, MediaType.APPLICATION_JSON_TYPE), ApiToken.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public void deleteApiToken(String apiTokenId) throws ResourceException {
        logger.debug(marker, "{} called", DELETE_API_TOKENS_PATH);
        try {
            // Closes the unread Response to release its connection, as deleteClient does.
            webTarget.path(UriBuilder.fromPath(DELETE_API_TOKENS_PATH).build(apiTokenId).toString())
                    .request()
                    .delete()
                    .close();

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    @Override
    public ApiToken getApiToken(String apiTokenId) throws ResourceException {
        logger.debug(marker, "{} called", GET_API_TOKEN_PATH);
        try {
            // The string id fills the path as in updateApiToken, and the reply maps to one
            // ApiToken.
            return webTarget.path(UriBuilder.fromPath(GET_API_TOKEN_PATH).build(apiTokenId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(ApiToken.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

}

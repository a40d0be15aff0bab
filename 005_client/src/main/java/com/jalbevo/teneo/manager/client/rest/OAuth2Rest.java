/*
 * Calls an HTTP service's oauth2 resources through a JAX-RS client: it reads access tokens and
 * creates, reads, updates and deletes OAuth2Client records. The constructor narrows the given
 * WebTarget to the oauth2 subpath and passes it, a class logger and the marker to AbstractRest.
 * Each method then appends its own relative path, asks for JSON and maps the reply to an entity or
 * a list. Each method logs its route template at debug level before the request. Any Throwable
 * raised while building or sending the request is handed to handleAndThrow, and the result is
 * thrown in its place.
 */
package com.jalbevo.teneo.manager.client.rest;

import com.jalbevo.teneo.manager.api.entity.oauth2.AccessToken;
import com.jalbevo.teneo.manager.api.entity.oauth2.OAuth2Client;
import com.jalbevo.teneo.manager.api.exception.RestException;
import com.jalbevo.teneo.manager.api.rest.OAuth2;

import java.util.ArrayList;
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
 * OAuth 2 REST Implementation
 */
public class OAuth2Rest extends AbstractRest implements OAuth2
{
    public OAuth2Rest(WebTarget pWebTarget, Marker pMarker)
    {
        // WebTarget.path returns a new target and leaves pWebTarget unchanged, so every request
        // here resolves under the base plus oauth2; for example path("clients") below reaches
        // <base>/oauth2/clients.
        super(LoggerFactory.getLogger(OAuth2Rest.class), pWebTarget.path("oauth2"), pMarker);
    }

    @Override
    public List<AccessToken> getAccessTokens() throws RestException
    {
        // The logged text is the route template, not the resolved URI, so no ids appear in these
        // debug lines.
        logger.debug(marker, "{} called", "access-tokens");
        try {
            // The anonymous GenericType subclass keeps the List<AccessToken> element type at
            // runtime so the JSON array can be mapped. The mapped list is then copied into a new
            // ArrayList, and that copy is returned.
            return new ArrayList<>(
                    webTarget.
                            path("access-tokens").
                            request("application/json").
                            get(new GenericType<List<AccessToken>>() {})
            );
        } catch (Throwable t) {
            // Failures from path building, transport, JSON mapping, or a non-2xx status all end up
            // here; JAX-RS get, post, put and delete raise a non-2xx status as a
            // WebApplicationException.
            throw handleAndThrow(t);
        }
    }

    @Override
    public AccessToken getAccessTokenInfo() throws RestException
    {
        logger.debug(marker, "{} called", "access-token-info");
        try {
            // A single object is mapped and returned directly, so there is no list to copy.
            return
                    webTarget.
                            path("access-token-info").
                            request("application/json").
                            get(AccessToken.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<OAuth2Client> getClients() throws RestException
    {
        logger.debug(marker, "{} called", "clients");
        try {
            return new ArrayList<>(
                    webTarget.
                            path("clients").
                            request("application/json").
                            get(new GenericType<List<OAuth2Client>>() {})
            );
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public OAuth2Client getClient(UUID pClientId) throws RestException
    {
        logger.debug(marker, "{} called", "clients/{clientId}");
        try {
            // UriBuilder fills {clientId} with the UUID's string form, for example
            // clients/123e4567-e89b-12d3-a456-426614174000. A null pClientId makes build throw
            // IllegalArgumentException before any request is sent, and the catch below passes it
            // on.
            return
                    webTarget.
                            path(UriBuilder.fromPath("clients/{clientId}").build(pClientId).toString()).
                            request("application/json").
                            get(OAuth2Client.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public OAuth2Client createClient(OAuth2Client pClient) throws RestException
    {
        logger.debug(marker, "{} called", "clients");
        try {
            // POST sends pClient as JSON to the collection path and returns the response body
            // mapped to a new OAuth2Client, not pClient itself.
            return
                    webTarget.
                            path("clients").
                            request("application/json").
                            post(Entity.entity(pClient, MediaType.valueOf("application/json")), OAuth2Client.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public OAuth2Client updateClient(UUID pClientId, OAuth2Client pClient) throws RestException
    {
        logger.debug(marker, "{} called", "clients/{clientId}");
        try {
            // The client is addressed only by pClientId in the path; any id held inside pClient is
            // sent in the body and is not compared with it.
            return
                    webTarget.
                            path(UriBuilder.fromPath("clients/{clientId}").build(pClientId).toString()).
                            request("application/json").
                            put(Entity.entity(pClient, MediaType.valueOf("application/json")), OAuth2Client.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public void deleteClient(UUID pClientId) throws RestException
    {
        logger.debug(marker, "{} called", "clients/{clientId}");
        try {
            // No media type is requested; any response body is read as text and discarded.
            webTarget.
                    path(UriBuilder.fromPath("clients/{clientId}").build(pClientId).toString()).
                    request().
                    delete(String.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }
}

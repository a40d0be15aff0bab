/*
 * Client-side proxy for the server's OAuth2 REST resource, covering access tokens and OAuth2
 * client records. Each method appends a relative path to a target rooted at "oauth2", sends one
 * JSON request through the JAX-RS client and maps the body to an api entity type. The base target,
 * logger and marker come from AbstractRest through the constructor. Each method logs its endpoint
 * template at debug level, and any Throwable it raises is passed to handleAndThrow, whose returned
 * exception is then thrown.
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

public class OAuth2Rest extends AbstractRest implements OAuth2 {

    /**
     * The target is narrowed to its "oauth2" child before being handed up, so every path below is
     * relative to it; WebTarget.path returns a new target, so the caller's target is left
     * unchanged.
     */
    public OAuth2Rest(WebTarget pWebTarget, Marker pMarker) {
        super(LoggerFactory.getLogger(OAuth2Rest.class), pWebTarget.path("oauth2"), pMarker);
    }

    @Override
    public List<AccessToken> getAccessTokens() throws RestException {
        logger.debug(marker, "{} called", "access-tokens");
        try {
            WebTarget target = webTarget.path("access-tokens");

            // The deserialized list is copied into an ArrayList, which gives callers a mutable
            // list; a null body would make the copy throw NullPointerException, which the catch
            // routes through handleAndThrow like any HTTP failure.
            return new ArrayList<>(target.request(MediaType.APPLICATION_JSON).get(new GenericType<List<AccessToken>>(){}));    
        } catch (Throwable pThrowable) {
            // Catching Throwable also covers the WebApplicationException that JAX-RS raises for
            // non-2xx responses; throwing the returned exception lets the compiler see that the
            // method never falls through without a value.
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public AccessToken getAccessTokenInfo() throws RestException {
        logger.debug(marker, "{} called", "access-token-info");
        try {
            WebTarget target = webTarget.path("access-token-info");
            return target.request(MediaType.APPLICATION_JSON).get(AccessToken.class);
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public List<OAuth2Client> getClients() throws RestException {
        logger.debug(marker, "{} called", "clients");
        try {
            WebTarget target = webTarget.path("clients");
            return new ArrayList<>(target.request(MediaType.APPLICATION_JSON).get(new GenericType<List<OAuth2Client>>(){}));    
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public OAuth2Client getClient(UUID pClientId) throws RestException {
        logger.debug(marker, "{} called", "clients/{clientId}");
        try {
            // UriBuilder puts the UUID's string form into the template, so id
            // 123e4567-e89b-12d3-a456-426614174000 yields
            // clients/123e4567-e89b-12d3-a456-426614174000 under oauth2; a null id makes build
            // throw IllegalArgumentException, which is caught below.
            WebTarget target = webTarget.path(
                UriBuilder.fromPath("clients/{clientId}").build(pClientId).toString()
            );
            
            return target.request(MediaType.APPLICATION_JSON).get(OAuth2Client.class);
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public OAuth2Client createClient(OAuth2Client pClient) throws RestException {
        logger.debug(marker, "{} called", "clients");
        try {
            WebTarget target = webTarget.path("clients");
            // The client is sent as a JSON body, and the server's reply is read back as a new
            // OAuth2Client, so the returned object reflects the server's response rather than
            // pClient.
            return target.request(MediaType.APPLICATION_JSON).post(Entity.entity(pClient, MediaType.valueOf(MediaType.APPLICATION_JSON)), OAuth2Client.class);
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public OAuth2Client updateClient(UUID pClientId, OAuth2Client pClient) throws RestException {
        logger.debug(marker, "{} called", "clients/{clientId}");
        try {
            WebTarget target = webTarget.path(
                UriBuilder.fromPath("clients/{clientId}").build(pClientId).toString()
            );
            // Uses the same template as getClient: the id travels in the path while pClient is the
            // JSON body of the PUT, and this method does not check that the two agree.
            return target.request(MediaType.APPLICATION_JSON).put(Entity.entity(pClient, MediaType.valueOf(MediaType.APPLICATION_JSON)), OAuth2Client.class);
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public void deleteClient(UUID pClientId) throws RestException {
        logger.debug(marker, "{} called", "clients/{clientId}");
        try {
            WebTarget target = webTarget.path(
                UriBuilder.fromPath("clients/{clientId}").build(pClientId).toString()
            );
            // No Accept type is requested; any response body is read as text and discarded.
            target.request().delete(String.class);
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }    
}

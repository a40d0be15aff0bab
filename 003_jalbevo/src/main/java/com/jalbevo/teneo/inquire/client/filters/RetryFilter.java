package com.jalbevo.teneo.inquire.client.filters;

import com.jalbevo.teneo.commons.utilities.AuthorizationUtil;
import com.jalbevo.teneo.manager.client.TeneoManagerClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientResponseContext;
import javax.ws.rs.client.ClientResponseFilter;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * On a 401 response, refreshes the tokens and sends the same request once more. The original
 * response's status, headers and body are then replaced with the new ones, so callers only see the
 * second answer.
 */
public class RetryFilter implements ClientResponseFilter {

    private static final Logger logger = LoggerFactory.getLogger(RetryFilter.class);

    private final TeneoManagerClient teneoManagerClient;

    public RetryFilter(TeneoManagerClient teneoManagerClient) {
        this.teneoManagerClient = teneoManagerClient;
    }

    /**
     *
     * This filter will check if response http status is UNAUTHORIZED(401) and retry the request,
     * refreshing the tokens first.
     *
     * @param clientRequestContext  available from Jersey
     * @param clientResponseContext available from Jersey
     * @throws IOException if the tokens could not be refreshed or the request could not be repeated
     */
    @Override
    public void filter(ClientRequestContext clientRequestContext, ClientResponseContext clientResponseContext) throws IOException {
        if( clientResponseContext.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode() ) {
            try {
                // The Teneo Manager client must be non-null. A null client fails here and, like
                // any other failure, reaches the caller as an IOException.
                teneoManagerClient.forceRefreshTokens();
                repeatRequest(clientRequestContext, clientResponseContext);
            } catch (Exception exception) {
                logger.error("Error retrying the request", exception);

                throw new IOException(exception);
            }
        }
    }

    /**
     * Repeats the current request and will update the original response.
     * @param clientRequestContext repeated request
     * @param clientResponseContext original request response
     * @throws IOException generic exception
     */
    private void repeatRequest(ClientRequestContext clientRequestContext, ClientResponseContext clientResponseContext) throws IOException {
        // Repeat the request
        WebTarget webTarget = clientRequestContext.getClient().target(clientRequestContext.getUri());
        Invocation.Builder builder = webTarget.request(clientRequestContext.getMediaType());
        // The original request headers are reused so that the second request matches the first.
        // putSingle replaces the stale Authorization value rather than adding a second one.
        MultivaluedMap<String, Object> headers = clientRequestContext.getHeaders();

        // Put the new token
        headers.putSingle(HttpHeaders.AUTHORIZATION, AuthorizationUtil.addBearerToToken(teneoManagerClient.getAccessToken()));
        builder.headers(headers);

        Invocation invocation;

        // Handles the possible request body
        if( clientRequestContext.getEntity() == null ) {
            // No request body
            invocation = builder.build(clientRequestContext.getMethod());
        } else {
            invocation = builder.build(clientRequestContext.getMethod(), Entity.entity(clientRequestContext.getEntity(), clientRequestContext.getMediaType()));
        }

        // Invoke the same request but now with the new token
        Response nextResponse = invocation.invoke();

        IOUtils.closeQuietly(clientResponseContext.getEntityStream());
        if( nextResponse.hasEntity() ) {
            // The whole body is read into memory, so it stays readable through the original
            // response context. Without an entity, the entity stream is replaced by an empty one.
            clientResponseContext.setEntityStream(IOUtils.toBufferedInputStream(nextResponse.readEntity(InputStream.class)));
        } else {
            clientResponseContext.setEntityStream(new ByteArrayInputStream(new byte[0]));
        }

        // Update the original response headers
        MultivaluedMap<String, String> responseHeaders = clientResponseContext.getHeaders();
        // Clearing first keeps headers that only the 401 response carried from mixing with the new
        // ones.
        responseHeaders.clear();
        responseHeaders.putAll(nextResponse.getStringHeaders());

        // Set the response status
        clientResponseContext.setStatus(nextResponse.getStatus());
        nextResponse.close();
    }
}

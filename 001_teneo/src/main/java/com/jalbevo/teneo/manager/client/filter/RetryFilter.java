package com.jalbevo.teneo.manager.client.filter;

import com.jalbevo.teneo.commons.utilities.AuthorizationUtil;
import com.jalbevo.teneo.manager.client.TeneoManagerClient;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Priority;
import javax.ws.rs.Priorities;
import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientResponseContext;
import javax.ws.rs.client.ClientResponseFilter;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * On a 401 response, refreshes the tokens of the Teneo Manager client and sends the same request
 * once more. The original response's status, headers and body are then replaced with the new ones.
 * Requests carrying the skip property (the token requests) are left alone. Response filters run
 * from the highest priority down, so this one runs before the ResourceExceptionFilter turns the 401
 * into an exception.
 */
@Priority(Priorities.USER + 1)
public class RetryFilter implements ClientResponseFilter {

    private static final Logger logger = LoggerFactory.getLogger(RetryFilter.class);

    private static final String SKIP_PROPERTY = "com.jalbevo.teneo.manager.RetryFilter.skip";

    private final TeneoManagerClient teneoManagerClient;

    public RetryFilter(TeneoManagerClient teneoManagerClient) {
        this.teneoManagerClient = teneoManagerClient;
    }

    @Override
    public void filter(ClientRequestContext clientRequestContext, ClientResponseContext clientResponseContext) throws IOException {
        if (clientRequestContext.getProperty(SKIP_PROPERTY) != null) {
            return;
        }

        if (clientResponseContext.getStatus() == Response.Status.UNAUTHORIZED.getStatusCode()) {
            try {
                teneoManagerClient.forceRefreshTokens();
                repeatRequest(clientRequestContext, clientResponseContext);
            } catch (Exception exception) {
                logger.error("Error retrying the request", exception);

                throw new IOException(exception);
            }
        }
    }

    private void repeatRequest(ClientRequestContext clientRequestContext, ClientResponseContext clientResponseContext) throws IOException {
        Invocation.Builder builder = clientRequestContext.getClient().target(clientRequestContext.getUri()).request();
        MultivaluedMap<String, Object> headers = clientRequestContext.getHeaders();

        headers.putSingle(HttpHeaders.AUTHORIZATION, AuthorizationUtil.addBearerToToken(teneoManagerClient.getAccessToken()));
        builder.headers(headers);

        Invocation invocation;

        if (clientRequestContext.getEntity() == null) {
            invocation = builder.build(clientRequestContext.getMethod());
        } else {
            invocation = builder.build(clientRequestContext.getMethod(), Entity.entity(clientRequestContext.getEntity(), clientRequestContext.getMediaType()));
        }

        Response nextResponse = invocation.invoke();

        if (nextResponse.hasEntity()) {
            clientResponseContext.setEntityStream(IOUtils.toBufferedInputStream(nextResponse.readEntity(InputStream.class)));
        }

        MultivaluedMap<String, String> responseHeaders = clientResponseContext.getHeaders();
        responseHeaders.clear();
        responseHeaders.putAll(nextResponse.getStringHeaders());

        clientResponseContext.setStatus(nextResponse.getStatus());
    }
}

package com.jalbevo.teneo.manager.client.filter;

import com.jalbevo.teneo.manager.client.TeneoManagerClient;

import java.io.IOException;

import javax.annotation.Priority;
import javax.ws.rs.Priorities;
import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientResponseContext;

/**
 * On a 401 response, refreshes the tokens of the Manager client and sends the same request
 * once more, as the Inquire client's retry filter does. Requests carrying the skip property (the
 * token requests) are left alone. Response filters run from the highest priority down, so this
 * one runs before the ResourceExceptionFilter turns the 401 into an exception.
 */
@Priority(Priorities.USER + 1)
public class RetryFilter extends com.jalbevo.teneo.inquire.client.filters.RetryFilter {

    private static final String SKIP_PROPERTY = "com.jalbevo.teneo.manager.RetryFilter.skip";

    public RetryFilter(TeneoManagerClient teneoManagerClient) {
        super(teneoManagerClient);
    }

    @Override
    public void filter(ClientRequestContext clientRequestContext, ClientResponseContext clientResponseContext) throws IOException {
        if (clientRequestContext.getProperty(SKIP_PROPERTY) == null) {
            super.filter(clientRequestContext, clientResponseContext);
        }
    }
}

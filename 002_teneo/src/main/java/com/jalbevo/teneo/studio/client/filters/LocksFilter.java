package com.jalbevo.teneo.studio.client.filters;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;

/**
 * An HTTP filter responsible for adding the lock tokens to the HTTP request before submitting to the Teneo Studio server. If there are lock tokens, the
 * filter will add them to the HTTP headers of the request, otherwise no lock tokens will be added.
 */
public class LocksFilter implements ClientRequestFilter {

    /**
     * This is a set, so a token added twice is sent only once. The order of the tokens in the
     * header is not defined.
     */
    private final Set<String> lockTokens = new HashSet<>();

    /**
     * Adds new lock tokens to the filter.
     *
     * @param lockTokens The list of lock tokens to add.
     */
    public void addLockTokens(final String... lockTokens) {
        // Locking on the set itself keeps add, remove and clear from interleaving with one
        // another.
        synchronized (this.lockTokens) {
            this.lockTokens.addAll(Arrays.asList(lockTokens));
        }
    }

    /**
     * Removes lock tokens from the filter.
     *
     * @param lockTokens The list of lock tokens to remove.
     */
    public void removeLockTokens(final String... lockTokens) {
        synchronized (this.lockTokens) {
            this.lockTokens.removeAll(Arrays.asList(lockTokens));
        }
    }

    /**
     * Clears all lock tokens from this filter.
     */
    public void clearLockTokens() {
        synchronized (lockTokens) {
            lockTokens.clear();
        }
    }

    @Override
    public void filter(ClientRequestContext clientRequestContext) {
        // Each token becomes its own LockToken header value. An empty set adds no header value.
        final Object[] tokens;
        synchronized (lockTokens) {
            tokens = lockTokens.toArray();
        }
        clientRequestContext.getHeaders().addAll("LockToken", tokens);
    }
}

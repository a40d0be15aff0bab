package com.jalbevo.teneo.studio.client.filters;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;

/**
 * An HTTP filter responsible for adding comment to the HTTP headers before submitting to the Teneo Studio server. If a comment is specified, the
 * filter will add this comment (Base64 encoded) to the HTTP Header, otherwise no comment will be added.
 * <br/>
 * Make sure you call the {@link #setComment(String)} method before performing a REST request.
 */
public class CommentFilter implements ClientRequestFilter {

    /**
     * This is a one-shot value: it is set before a request and used up by the next request that
     * passes through this filter.
     */
    private String comment;

    /**
     * Changes the comment to add to the HTTP headers.
     *
     * @param comment HTTP comment to add to the headers. Use {@code null} to clear the comment.
     */
    public void setComment(final String comment) {
        this.comment = comment;
    }

    @Override
    public void filter(ClientRequestContext clientRequestContext) {
        if (comment != null) {
            // Base64 over the UTF-8 bytes keeps non-ASCII text within header-safe characters. For
            // example, "ok" is sent as "b2s=".
            final String encodedComment = Base64.getEncoder().encodeToString(comment.getBytes(StandardCharsets.UTF_8));
            clientRequestContext.getHeaders().add("Comment", encodedComment);

            // Always clear the comment once added to the headers in order to ensure
            // that a comment always corresponds to a specific REST call
            comment = null;
        }
    }

}

package com.jalbevo.teneo.inquire.api.exceptions;

/**
 * Denotes that a solution is not valid.
 *
 */
public class InvalidSolutionException extends InquireException {

    /**
     * Takes a message only; no cause can be attached.
     */
    public InvalidSolutionException(String message) {
        super(message);
    }

}

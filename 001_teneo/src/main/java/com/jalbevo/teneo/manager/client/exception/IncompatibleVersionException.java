package com.jalbevo.teneo.manager.client.exception;

/**
 * The Manager server's version does not match the client's, or could not be read.
 */
public class IncompatibleVersionException extends Exception {

    private static final long serialVersionUID = 1L;

    public IncompatibleVersionException(String message) {
        super(message);
    }

}

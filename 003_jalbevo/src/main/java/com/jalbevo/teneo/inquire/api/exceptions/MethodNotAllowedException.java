package com.jalbevo.teneo.inquire.api.exceptions;

/**
 * An exception indicating a method is not allowed
 */
public class MethodNotAllowedException extends InquireException
{

    /**
     * Message only; no constructor takes a cause.
     */
    public MethodNotAllowedException(String message)
    {
        super(message);
    }

}

/*
 * Base unchecked exception for the API. Because it extends RuntimeException, subclasses need no
 * throws clauses, and each constructor passes its message and cause to the superclass.
 */
package com.jalbevo.teneo.inquire.api.exceptions;

/**
 * Base exception of the Inquire API.
 */
public class InquireException extends RuntimeException
{
    private static final long serialVersionUID = 1L;
    /**
     * Static and non-final, so reassigning it changes the default text for every later no-argument
     * construction.
     */
    private static String message = "Unexpected Inquire exception";

    public InquireException()
    {
        super(message);
    }

    public InquireException(String message)
    {
        super(message);
    }

    public InquireException(Throwable cause)
    {
        super(cause);
    }

    public InquireException(String message, Throwable cause)
    {
        super(message, cause);
    }

}

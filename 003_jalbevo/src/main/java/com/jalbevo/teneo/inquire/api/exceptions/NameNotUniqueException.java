package com.jalbevo.teneo.inquire.api.exceptions;

/**
 * Exception indicating that names are not unique when they are required to be
 */
public class NameNotUniqueException extends InquireException
{

    /**
     * Unchecked and message-only, unlike TqlException, which can carry a cause.
     */
    public NameNotUniqueException(String message)
    {
        super(message);
    }

}

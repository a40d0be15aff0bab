package com.jalbevo.teneo.inquire.api.exceptions;

/**
 * An exception indicating a resource was not found
 */
public class ResourceNotFoundException extends InquireException
{
    /**
     * Only a message constructor; no cause can be attached.
     */
    public ResourceNotFoundException(String message)
    {
        super(message);
    }

}

/*
 * Unchecked InquireException subtype that takes only a caller-supplied message.
 */
package com.jalbevo.teneo.inquire.api.exceptions;

public class PermissionException extends InquireException
{

    public PermissionException(String message)
    {
        super(message);
    }

}

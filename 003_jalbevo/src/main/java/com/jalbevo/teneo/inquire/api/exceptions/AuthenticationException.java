/*
 * Unchecked InquireException subtype that takes only a caller-supplied message.
 */
package com.jalbevo.teneo.inquire.api.exceptions;

public class AuthenticationException extends InquireException
{
    public AuthenticationException(String message)
    {
        super(message);
    }

}

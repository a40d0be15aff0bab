/*
 * Unchecked InquireException subtype that carries a message and optionally a cause.
 */
package com.jalbevo.teneo.inquire.api.exceptions;

public class TqlException extends InquireException
{
    public TqlException(String msg)
    {
        super(msg);
    }

    public TqlException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

}

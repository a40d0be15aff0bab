package com.jalbevo.teneo.inquire.api.exceptions;

/**
 * An exception indicating a Teneo Manager operation is not allowed
 */
public class TeneoManagerOperationNotAllowedException extends InquireException
{

    /**
     * @param message
     *            The exception message
     */
    public TeneoManagerOperationNotAllowedException(String message)
    {
        super(message);
    }

    /**
     * @param e
     *            The cause
     */
    public TeneoManagerOperationNotAllowedException(Throwable e)
    {
        // The message is taken from the cause's toString(), or null if the cause is null.
        super(e);
    }

}

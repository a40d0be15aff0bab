/*
 * Two fixed error constants, used as plain labels with no fields.
 */
package com.jalbevo.teneo.inquire.api.enums;

public enum InquireError
{
    UNKNOWN_EXCEPTION, INTERNAL_SERVER_ERROR;

}

package com.jalbevo.teneo.inquire.api.exceptions;

/**
 * This enumeration type represents various general exception types
 */
public enum InquireExceptionType
{

    /**
     * Plain constants; none of the shown exception classes reference them.
     */
    INVALID_QUERY, NAME_NOT_UNIQUE, AUTHENTICATION, PERMISSION, API_EXCEPTION, RESOURCE_NOT_FOUND, METHOD_NOT_ALLOWED;

}

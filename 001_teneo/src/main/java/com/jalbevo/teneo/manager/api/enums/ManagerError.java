package com.jalbevo.teneo.manager.api.enums;

/**
 * Errors of the Manager server, read from the "error" field of its error replies.
 */
public enum ManagerError {

    INTERNAL_SERVER_ERROR,
    invalid_grant

}

/*
 * Four HTTP verbs as plain constants, with no extra data or methods.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum HttpMethod {
    DELETE,
    GET,
    POST,
    PUT
}

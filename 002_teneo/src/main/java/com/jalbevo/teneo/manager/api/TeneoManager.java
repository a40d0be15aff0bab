/*
 * Holds shared string constants for a REST path and an authentication-type key with its value.
 */
package com.jalbevo.teneo.manager.api;

public class TeneoManager {

    public final static String REST_PATH = "rest";

    public final static String AUTHENTICATION_TYPE = "Authentication-Type";

    public final static String DELEGATED = "DELEGATED";

}

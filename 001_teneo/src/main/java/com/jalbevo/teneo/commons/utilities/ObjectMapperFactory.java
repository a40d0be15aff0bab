package com.jalbevo.teneo.commons.utilities;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Creates the ObjectMapper that the REST clients, servers and socket coders share in their setup.
 */
public final class ObjectMapperFactory {

    private ObjectMapperFactory() {
        super();
    }

    /**
     * Every call returns a new mapper, so a caller may register its own modules on it.
     */
    public static ObjectMapper createObjectMapper() {
        return new ObjectMapper();
    }
}

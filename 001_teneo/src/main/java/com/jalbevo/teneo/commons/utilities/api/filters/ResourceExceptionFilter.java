/*
 * A JAX-RS client response filter that turns every non-2xx response into a ResourceException. JSON
 * bodies are parsed into errorInfoClass by a mapper that uses ErrorInfoDeserializer. Other bodies
 * are read as UTF-8 text and tagged with the first constant of errorClass. The mapper is
 * configured once, in the constructor.
 */
package com.jalbevo.teneo.commons.utilities.api.filters;

import com.jalbevo.teneo.commons.utilities.ObjectMapperFactory;
import com.jalbevo.teneo.commons.utilities.api.deserializers.ErrorInfoDeserializer;
import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;
import com.jalbevo.teneo.commons.utilities.api.models.ErrorInfo;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientResponseContext;
import javax.ws.rs.client.ClientResponseFilter;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

public class ResourceExceptionFilter<T extends Enum<T>, U extends ErrorInfo<T>> implements ClientResponseFilter {

    private final ObjectMapper objectMapper;
    private final Class<T> errorClass;
    private final Class<U> errorInfoClass;

    public ResourceExceptionFilter(Class<T> errorClass, Class<U> errorInfoClass) {

        this.errorClass = errorClass;
        this.errorInfoClass = errorInfoClass;

        objectMapper = ObjectMapperFactory.createObjectMapper();
        SimpleModule module = new SimpleModule();
        // Without this, Jackson would not know which enum class the generic "error" field holds.
        module.addDeserializer(errorInfoClass, new ErrorInfoDeserializer<>(errorClass, errorInfoClass));
        objectMapper.registerModule(module);
    }

    /**
     * Only the 2xx family passes; for example, a 302 or a 404 both throw.
     */
    @Override
    public void filter(ClientRequestContext requestContext, ClientResponseContext responseContext) throws IOException {

        // Any non-successful response is turned into a ResourceException
        if (!Response.Status.Family.familyOf(responseContext.getStatus()).equals(Response.Status.Family.SUCCESSFUL)) {

            // getMediaType() is null when the response has no Content-Type. isCompatible compares
            // only type and subtype, so "application/json; charset=UTF-8" also matches.
            if (responseContext.getMediaType() != null && responseContext.getMediaType().isCompatible(MediaType.APPLICATION_JSON_TYPE)) {
                // If the body cannot be deserialized, an IOException from the mapper escapes
                // instead of a ResourceException.
                throw new ResourceException(objectMapper.readValue(responseContext.getEntityStream(), errorInfoClass));
            } else {
                // errorClass must declare at least one constant. For example, a 503 with the body
                // "Service Unavailable" yields that text as both message and description.
                throw new ResourceException(new String(responseContext.getEntityStream().readAllBytes(), StandardCharsets.UTF_8), errorClass.getEnumConstants()[0]);
            }

        }

    }

}

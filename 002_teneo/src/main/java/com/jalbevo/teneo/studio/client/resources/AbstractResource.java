package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Callable;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriBuilder;

import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.glassfish.jersey.media.multipart.MultiPart;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for all Teneo Studio REST-API resources providing utilities to call the server and handle errors.
 */
public class AbstractResource {

    /**
     * All subclasses share this logger. Each call logs its method and path at debug level, and
     * each failure at error level.
     */
    private static final Logger logger = LoggerFactory.getLogger(AbstractResource.class);

    /**
     * The base {@code WebTarget} for the REST API.
     */
    private final WebTarget webTarget;

    /**
     * Constructs the resource with the actual {@code WebTarget} to use for all HTTP calls.
     *
     * @param webTarget Target to the actual resource path in the REST API in the server.
     */
    public AbstractResource(final WebTarget webTarget) {
        // Subclasses pass a target already narrowed to their own segment, such as "auth". Every
        // path built below is relative to it.
        this.webTarget = webTarget;
    }

    /**
     * Builds a {@link WebTarget} that corresponds to this resource.
     *
     * @param path     Resource path to build.
     * @param pathArgs Path arguments to replace in the path
     * @return A properly built {@link WebTarget}.
     */
    protected WebTarget buildWebTarget(final String path, final Object... pathArgs) {
        // UriBuilder fills the placeholders in order of first appearance, and a '/' inside a value
        // is percent-encoded, so a value cannot add path segments. A missing or null value throws
        // IllegalArgumentException here. That happens before doRequest runs, so it is not turned
        // into a ResourceException.
        return webTarget.path(UriBuilder.fromPath(path).build(pathArgs).toString());
    }

    /**
     * Builds a request for the {@code JSON} media type.
     *
     * @param webTarget WebTarget operation to call in the server.
     * @return A request that handles {@code JSON} responses.
     */
    protected static Invocation.Builder buildRequest(final WebTarget webTarget) {
        // JSON is the Accept type for every helper that does not ask for another media type.
        return buildRequest(webTarget, MediaType.APPLICATION_JSON_TYPE);
    }

    /**
     * Builds a request for the given media type.
     *
     * @param webTarget WebTarget operation to call in the server.
     * @param mediaType Expected media type.
     * @return A request that handles responses of the given media type.
     */
    protected static Invocation.Builder buildRequest(final WebTarget webTarget, final MediaType mediaType) {
        // The media type given here becomes the Accept header of the request.
        return webTarget.request(mediaType);
    }

    /**
     * Builds a request for the {@code JSON} media type with query parameter.
     *
     * @param webTarget        WebTarget operation to call in the server.
     * @param queryParamName   Query parameter name.
     * @param queryParamValues Query parameter values.
     * @return A request that handles {@code JSON} responses.
     */
    protected static Invocation.Builder buildRequest(final WebTarget webTarget, final String queryParamName, final Object... queryParamValues) {
        // All values go into one repeated parameter. For example, ("id", a, b) gives "?id=a&id=b".
        return buildRequest(webTarget.queryParam(queryParamName, queryParamValues));
    }

    /**
     * Builds a request for the {@code JSON} media type for a path of this resource.
     *
     * @param path     Request path to build
     * @param pathArgs Path arguments to substitute in the request path.
     * @return A request that handles {@code JSON} responses.
     */
    protected Invocation.Builder buildRequest(final String path, final Object... pathArgs) {
        return buildRequest(buildWebTarget(path, pathArgs));
    }

    /**
     * Determines the media type to use based on the type of object to return.
     *
     * @param returnType Object to return.
     * @param <T>        Object type.
     * @return If the object derives from {@code InputStream}, then return value is {@code application/octet-stream}, otherwise, it
     * is {@code application/json}.
     */
    private static <T> MediaType determineMediaType(Class<T> returnType) {
        // Only InputStream and its subtypes switch to octet-stream. Other types, String and byte[]
        // included, still ask for JSON.
        return InputStream.class.isAssignableFrom(returnType) ? MediaType.APPLICATION_OCTET_STREAM_TYPE : MediaType.APPLICATION_JSON_TYPE;
    }

    /**
     * Performs a GET HTTP request to the given target and expects no response.
     *
     * @param webTarget Web Target with the path to call to in the REST API web server.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected void doGet(final WebTarget webTarget) throws ResourceException {
        logger.debug("Calling GET {}", webTarget.getUri().getPath());
        // The untyped get() returns a Response that is closed here and does not throw for an
        // error status. A non-2xx reply only fails this call if a response filter throws.
        doRequest(() -> { buildRequest(webTarget).get().close(); return null; });
    }

    /**
     * Performs a GET HTTP request to the path specified in the resource and returns the response object.
     *
     * @param <T>        Return type. When set to {@link InputStream}, the returned object can be used to read binary data.
     * @param webTarget  Web Target with the path to call to in the REST API web server.
     * @param returnType Object type that will be returned.
     * @return The object to be returned.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected <T> T doGet(final WebTarget webTarget, final Class<T> returnType) throws ResourceException {
        logger.debug("Calling GET {}", webTarget.getUri().getPath());
        // The typed get throws a WebApplicationException for any non-2xx status, and doRequest
        // turns that into a ResourceException.
        return doRequest(() -> buildRequest(webTarget, determineMediaType(returnType)).get(returnType));
    }

    /**
     * Performs a GET HTTP request to the path specified in the resource accepting the given media type and returns the response object.
     *
     * @param <T>        Return type. When set to {@link InputStream}, the returned object can be used to read binary data.
     * @param webTarget  Web Target with the path to call to in the REST API web server.
     * @param mediaType  Expected media type.
     * @param returnType Object type that will be returned.
     * @return The object to be returned.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected <T> T doGet(final WebTarget webTarget, final MediaType mediaType, final Class<T> returnType) throws ResourceException {
        logger.debug("Calling GET {}", webTarget.getUri().getPath());
        // The caller's media type takes the place of the one determineMediaType would choose.
        return doRequest(() -> buildRequest(webTarget, mediaType).get(returnType));
    }

    /**
     * Performs a GET HTTP request to the path specified in the resource and returns the response object.
     *
     * @param <T>          Return type.
     * @param webTarget    Web Target with the path to call to in the REST API web server.
     * @param genericClass Object type that will be returned.
     * @return The objects to be returned.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected <T> T doGet(final WebTarget webTarget, final GenericType<T> genericClass) throws ResourceException {
        logger.debug("Calling GET {}", webTarget.getUri().getPath());
        // This always asks for JSON. GenericType carries the full element type, such as
        // List<AutoTestSummary>, for reading the reply.
        return doRequest(() -> buildRequest(webTarget).get(genericClass));
    }

    /**
     * Performs a PUT HTTP request to the given target and expects no response.
     *
     * @param webTarget Web Target with the path to call to in the REST API web server.
     * @param body      The object to send to the server.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected void doPut(final WebTarget webTarget, final Object body) throws ResourceException {
        // Like the untyped GET, the returned Response is not checked here for its status.
        logger.debug("Calling PUT {}", webTarget.getUri().getPath());
        doRequest(() -> { buildRequest(webTarget).put(Entity.json(body)).close(); return null; });
    }

    /**
     * Performs a PUT HTTP request to the given target and expects no response.
     *
     * @param webTarget Web Target with the path to call to in the REST API web server.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected void doPut(final WebTarget webTarget) throws ResourceException {
        // The cast selects the Object overload. A bare null would be ambiguous between the Class
        // and GenericType overloads.
        doPut(webTarget, (Object) null);
    }

    /**
     * Performs a PUT HTTP request to the path specified in the resource and returns the response object.
     *
     * @param <T>        Return type. When set to {@link InputStream}, the returned object can be used to read binary data.
     * @param webTarget  Web Target with the path to call to in the REST API web server.
     * @param body       The object to send to the server.
     * @param returnType Object type that will be returned.
     * @return The object returned by the server.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected <T> T doPut(final WebTarget webTarget, final Object body, final Class<T> returnType) throws ResourceException {
        logger.debug("Calling PUT {}", webTarget.getUri().getPath());
        // Multipart bodies are sent as multipart/form-data. accept() adds the media type implied
        // by the return type, so an InputStream result also accepts octet-stream.
        if (body instanceof MultiPart) {
            return doRequest(
                    () -> buildRequest(webTarget, MediaType.MULTIPART_FORM_DATA_TYPE).accept(determineMediaType(returnType))
                            .put(Entity.entity(body, MediaType.MULTIPART_FORM_DATA_TYPE), returnType));
        } else {
            // Every other body, null included, is sent as JSON.
            return doRequest(() -> buildRequest(webTarget, determineMediaType(returnType)).put(Entity.json(body), returnType));
        }
    }

    /**
     * Performs a PUT HTTP request to the path specified in the resource and returns one object.
     *
     * @param <T>        Return type. When set to {@link InputStream}, the returned object can be used to read binary data.
     * @param webTarget  Web Target with the path to call to in the REST API web server.
     * @param returnType Object type that will be returned.
     * @return The object returned by the server.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected <T> T doPut(final WebTarget webTarget, final Class<T> returnType) throws ResourceException {
        // A null body is never a MultiPart, so this always takes the JSON branch.
        return doPut(webTarget, null, returnType);
    }

    /**
     * Performs a PUT HTTP request to the path specified in the resource and returns the response object.
     *
     * @param <T>          Return type.
     * @param webTarget    Web Target with the path to call to in the REST API web server.
     * @param body         The object to send to the server.
     * @param genericClass Object type that will be returned.
     * @return The object returned by the server.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected <T> T doPut(final WebTarget webTarget, final Object body, final GenericType<T> genericClass) throws ResourceException {
        logger.debug("Calling PUT {}", webTarget.getUri().getPath());
        if (body instanceof MultiPart) {
            // This matches the Class variant, except that the added Accept type is always JSON.
            return doRequest(() -> buildRequest(webTarget, MediaType.MULTIPART_FORM_DATA_TYPE).accept(MediaType.APPLICATION_JSON_TYPE)
                    .put(Entity.entity(body, MediaType.MULTIPART_FORM_DATA_TYPE), genericClass));
        } else {
            return doRequest(() -> buildRequest(webTarget).put(Entity.json(body), genericClass));
        }
    }

    /**
     * Performs a PUT HTTP request to the path specified in the resource and returns the response object.
     *
     * @param <T>          Return type.
     * @param webTarget    Web Target with the path to call to in the REST API web server.
     * @param genericClass Object type that will be returned.
     * @return The object returned by the server.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected <T> T doPut(final WebTarget webTarget, final GenericType<T> genericClass) throws ResourceException {
        return doPut(webTarget, null, genericClass);
    }

    /**
     * Performs a POST HTTP request to the given target and expects no response.
     *
     * @param webTarget Web Target with the path to call to in the REST API web server.
     * @param body      The object to send to the server.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected void doPost(final WebTarget webTarget, final Object body) throws ResourceException {
        logger.debug("Calling POST {}", webTarget.getUri().getPath());
        doRequest(() -> { buildRequest(webTarget).post(Entity.json(body)).close(); return null; });
    }

    /**
     * Performs a POST HTTP request to the given target and expects no response.
     *
     * @param webTarget Web Target with the path to call to in the REST API web server.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected void doPost(final WebTarget webTarget) throws ResourceException {
        // The cast is needed for the same overload reason as in doPut.
        doPost(webTarget, (Object) null);
    }

    /**
     * Performs a POST HTTP request to the path specified in the resource and returns the response object.
     *
     * @param <T>        Return type. When set to {@link InputStream}, the returned object can be used to read binary data.
     * @param webTarget  Web Target with the path to call to in the REST API web server.
     * @param body       The object to send to the server.
     * @param returnType Object type that will be returned.
     * @return The object returned by the server.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected <T> T doPost(final WebTarget webTarget, final Object body, final Class<T> returnType) throws ResourceException {
        logger.debug("Calling POST {}", webTarget.getUri().getPath());
        // This follows the same multipart or JSON split as the PUT variant.
        if (body instanceof MultiPart) {
            return doRequest(
                    () -> buildRequest(webTarget, MediaType.MULTIPART_FORM_DATA_TYPE).accept(determineMediaType(returnType))
                            .post(Entity.entity(body, MediaType.MULTIPART_FORM_DATA_TYPE), returnType));
        } else {
            // The Accept header follows the return type. For example, InputStream asks for
            // application/octet-stream.
            return doRequest(() -> buildRequest(webTarget, determineMediaType(returnType)).post(Entity.json(body), returnType));
        }
    }

    /**
     * Performs a POST HTTP request to the path specified in the resource and returns one object.
     *
     * @param <T>        Return type. When set to {@link InputStream}, the returned object can be used to read binary data.
     * @param webTarget  Web Target with the path to call to in the REST API web server.
     * @param returnType Object type that will be returned.
     * @return The object returned by the server.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected <T> T doPost(final WebTarget webTarget, final Class<T> returnType) throws ResourceException {
        return doPost(webTarget, null, returnType);
    }

    /**
     * Performs a POST HTTP request to the path specified in the resource and returns the response object.
     *
     * @param <T>          Return type.
     * @param webTarget    Web Target with the path to call to in the REST API web server.
     * @param body         The object to send to the server.
     * @param genericClass Object type that will be returned.
     * @return The object returned by the server.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected <T> T doPost(final WebTarget webTarget, final Object body, final GenericType<T> genericClass) throws ResourceException {
        logger.debug("Calling POST {}", webTarget.getUri().getPath());
        if (body instanceof MultiPart) {
            // JSON is the only accepted reply type for generic results, even for multipart bodies.
            return doRequest(() -> buildRequest(webTarget, MediaType.MULTIPART_FORM_DATA_TYPE).accept(MediaType.APPLICATION_JSON_TYPE)
                    .post(Entity.entity(body, MediaType.MULTIPART_FORM_DATA_TYPE), genericClass));
        } else {
            return doRequest(() -> buildRequest(webTarget).post(Entity.json(body), genericClass));
        }
    }

    /**
     * Performs a POST HTTP request to the path specified in the resource and returns the response object.
     *
     * @param <T>          Return type.
     * @param webTarget    Web Target with the path to call to in the REST API web server.
     * @param genericClass Object type that will be returned.
     * @return The object returned by the server.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected <T> T doPost(final WebTarget webTarget, final GenericType<T> genericClass) throws ResourceException {
        return doPost(webTarget, null, genericClass);
    }

    /**
     * Performs a DELETE HTTP request to the given target.
     *
     * @param webTarget Web Target with the path to call to in the REST API web server.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected void doDelete(final WebTarget webTarget) throws ResourceException {
        logger.debug("Calling DELETE {}", webTarget.getUri().getPath());
        // The untyped delete() does not throw for an error status on its own.
        doRequest(() -> { buildRequest(webTarget).delete().close(); return null; });
    }

    /**
     * Performs a DELETE HTTP request to the path specified in the resource and returns the response object.
     *
     * @param <T>        Return type. When set to {@link InputStream}, the returned object can be used to read binary data.
     * @param webTarget  Web Target with the path to call to in the REST API web server.
     * @param returnType Object type that will be returned.
     * @return The object returned by the server.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected <T> T doDelete(final WebTarget webTarget, final Class<T> returnType) throws ResourceException {
        logger.debug("Calling DELETE {}", webTarget.getUri().getPath());
        return doRequest(() -> buildRequest(webTarget, determineMediaType(returnType)).delete(returnType));
    }

    /**
     * Performs a DELETE HTTP request to the path specified in the resource and returns the response object.
     *
     * @param <T>          Return type.
     * @param webTarget    Web Target with the path to call to in the REST API web server.
     * @param genericClass Object type that will be returned.
     * @return The object returned by the server.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected <T> T doDelete(final WebTarget webTarget, final GenericType<T> genericClass) throws ResourceException {
        logger.debug("Calling DELETE {}", webTarget.getUri().getPath());
        return doRequest(() -> buildRequest(webTarget).delete(genericClass));
    }

    /**
     * Helper method that wraps all logic to call REST methods and produces better exceptions when the server responds with an error.
     *
     * @param request The Callable invocation to perform the HTTP request.
     * @param <T>     Return type. When set to {@link InputStream}, the returned object can be used to read binary data.
     * @return The object that corresponds to the expected return type.
     * @throws ResourceException If the server throws an exception during the execution.
     */
    protected <T> T doRequest(final Callable<T> request) throws ResourceException {
        try {
            // Failures from filters, from reading the entity and from error statuses all surface
            // from this call.
            return request.call();
        } catch (Throwable ex) {
            // Every Throwable is caught, Errors included, so callers only ever see a
            // ResourceException.
            throw wrapException(ex);
        }
    }

    /**
     * Wraps the input throwable in a {@link ResourceException}.
     * <p>
     * When the throwable or one of its causes is a {@link ResourceException}, that one is returned as is.
     *
     * @param throwable The exception to handle.
     * @return The nested {@link ResourceException} if any, or a new {@link ResourceException} that wraps the given {@code throwable}.
     */
    protected ResourceException wrapException(final Throwable throwable) {
        // Every failure that reaches here is logged at error level, even when the exception is
        // passed on unchanged.
        logger.error("Exception", throwable);
        final var ex = getNestedResourceException(throwable);
        // A ResourceException raised in a filter may arrive wrapped by the client. It is unwrapped
        // so that the server's ErrorInfo is kept.
        return ex != null ? ex : new ResourceException(throwable);
    }

    /**
     * This walks the cause chain and returns the first ResourceException it finds, or null when
     * the chain ends without one.
     */
    private ResourceException getNestedResourceException(final Throwable throwable) {
        if (ResourceException.class.isInstance(throwable)) {
            return (ResourceException) throwable;
        }
        final var cause = throwable.getCause();
        if (cause == null) {
            return null;
        } else {
            return getNestedResourceException(cause);
        }
    }

    /**
     * Builds an HTTP {@code multipart/form-data} form with the provided list of HTTP multi-parts.
     *
     * @param bodyParts List of {@code multipart/form-data} parts to include in the HTTP form; {@code null} parts are skipped.
     * @return A ready to use HTTP {@code multipart/form-data} form.
     */
    protected FormDataMultiPart buildMultiPartFormData(final FormDataBodyPart... bodyParts) {
        final var multiPart = new FormDataMultiPart();
        // Null parts are dropped and the rest keep their argument order. Passing no parts yields
        // an empty form.
        Arrays.stream(bodyParts).filter(Objects::nonNull).forEach(multiPart::bodyPart);
        return multiPart;
    }
}

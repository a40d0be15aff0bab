/*
 * Base class for the REST resource clients: it holds a WebTarget already narrowed to one resource
 * path and offers GET, POST, PUT and DELETE helpers. Each helper sends the request, passes the
 * Response to checkResponse, which turns any non-2xx reply into an InquireException subtype, and
 * then returns either the raw Response or its body read as a class or generic type. Subclasses
 * build each endpoint with buildWebTarget and then pick a helper overload. The Class overloads
 * choose the Accept type from the return type, while the GenericType and no-type overloads always
 * ask for JSON.
 */
package com.jalbevo.teneo.inquire.client.resources;

import com.jalbevo.teneo.inquire.api.exceptions.AuthenticationException;
import com.jalbevo.teneo.inquire.api.exceptions.InquireException;
import com.jalbevo.teneo.inquire.api.exceptions.InquireExceptionType;
import com.jalbevo.teneo.inquire.api.exceptions.NameNotUniqueException;
import com.jalbevo.teneo.inquire.api.exceptions.PermissionException;
import com.jalbevo.teneo.inquire.api.exceptions.ResourceNotFoundException;
import com.jalbevo.teneo.inquire.api.exceptions.TqlException;
import com.google.common.base.Strings;

import java.io.InputStream;
import java.util.Map;
import java.util.Objects;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;

import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;
import org.glassfish.jersey.media.multipart.MultiPart;

public abstract class AbstractResource {

    /**
     * Base target for this resource, already including the subclass's path segment; buildWebTarget
     * always starts from it.
     */
    protected final WebTarget webTarget;

    public AbstractResource(WebTarget webTarget) {
        this.webTarget = webTarget;
    }

    /**
     * Returns quietly for a 2xx status and otherwise always throws after closing the response. The
     * exception class comes first from a JSON body whose "type" field names an
     * InquireExceptionType, and only when that yields nothing from the HTTP status code.
     */
    private void checkResponse(Response response) throws InquireException {
        // Integer division maps 200 to 299 onto 2, so 204 passes while 301 or 404 do not.
        if( (response.getStatus() / 100) == 2 )
            // Positive response
            return;

        InquireException inquireException = null;

        // Buffering lets the body be read twice: once as a JSON map, and again as plain text if
        // the map read fails.
        response.bufferEntity();

        // Try to read the error type
        try {
            Map<String, Object> exceptionInfo = response.readEntity(new GenericType<Map<String, Object>>() {});

            if (exceptionInfo.containsKey("type")) {
                // A body that is not a JSON object, or a "type" value that is not an
                // InquireExceptionType constant (valueOf throws), lands in the catch and leaves
                // inquireException null.
                InquireExceptionType type = InquireExceptionType.valueOf(exceptionInfo.get("type").toString());

                // A missing or null message becomes an empty string.
                String message = Objects.toString(exceptionInfo.get("message"),"");

                switch (type) {
                    case INVALID_QUERY:
                        inquireException = new TqlException(message);
                        break;
                    case NAME_NOT_UNIQUE:
                        inquireException = new NameNotUniqueException(message);
                        break;
                    case AUTHENTICATION:
                        inquireException = new AuthenticationException(message);
                        break;
                    case PERMISSION:
                        inquireException = new PermissionException(message);
                        break;
                    case RESOURCE_NOT_FOUND:
                        inquireException = new ResourceNotFoundException(message);
                        break;
                    default:
                        inquireException = new InquireException(message);
                        break;
                }
            }
        } catch (Exception exception) {
            // Ignore this error
        }

        if( inquireException == null ) {
            // No "type" property was returned. Use standard status code to determine the exception to return

            String errorMessage = "";
            try {
                // Re-reads the buffered body as raw text, so a JSON error without a "type" field
                // becomes the message verbatim.
                errorMessage = response.readEntity(String.class);
            } catch (Exception exception2) {
                // Ignore this error
            }

            // An empty body is replaced by "HTTP Error Code " plus the status number and the
            // status info's string form in parentheses, e.g. for 404.
            if( Strings.isNullOrEmpty(errorMessage) ) {
                errorMessage = new StringBuilder("HTTP Error Code ").append(response.getStatus()).append(" (").append(response.getStatusInfo().toString()).append(").").toString();
            }

            // Only 401, 403 and 404 map to specific subtypes; any other code, such as 500, gives a
            // plain InquireException.
            switch (response.getStatus()) {
                case 401:
                    inquireException = new AuthenticationException(errorMessage);
                    break;
                case 403:
                    inquireException = new PermissionException(errorMessage);
                    break;
                case 404:
                    inquireException = new ResourceNotFoundException(errorMessage);
                    break;

                default:
                    inquireException = new InquireException(errorMessage);
            }
        }

        response.close();

        throw inquireException;
    }

    private static <T> MediaType determineMediaType(Class<T> returnType) {
        // Any InputStream subtype or byte[] asks for octet-stream; every other class asks for
        // JSON.
        return InputStream.class.isAssignableFrom(returnType) || byte[].class.equals(returnType) ? MediaType.APPLICATION_OCTET_STREAM_TYPE : MediaType.APPLICATION_JSON_TYPE;
    }

    protected Entity<MultiPart> getMultiPartEntity(InputStream data) {
        return getMultiPartEntity(data, MediaType.APPLICATION_OCTET_STREAM_TYPE);
    }

    protected Entity<MultiPart> getMultiPartEntity(InputStream data, MediaType mediaType) {
        // The stream becomes one form part named "file" with the given content type, sent as
        // multipart/form-data.
        FormDataBodyPart bodyPart = new FormDataBodyPart("file", data, mediaType);

        MultiPart multipart = new FormDataMultiPart().bodyPart(bodyPart);

        return Entity.entity(multipart, MediaType.MULTIPART_FORM_DATA_TYPE);
    }

    protected Response doGet(WebTarget webTarget) {
        return doGet(webTarget, MediaType.APPLICATION_JSON_TYPE);
    }

    protected <T> T doGet(WebTarget webTarget, Class<T> returnType) {
        return doGet(webTarget, determineMediaType(returnType)).readEntity(returnType);
    }

    protected <T> T doGet(WebTarget webTarget, GenericType<T> returnType) {
        return doGet(webTarget).readEntity(returnType);
    }

    protected Response doGet(WebTarget webTarget, MediaType acceptedMediaType) {
        // Uses the webTarget parameter, which shadows the field, so callers pass a target already
        // built with buildWebTarget.
        Response response = webTarget.request(acceptedMediaType).get();

        checkResponse(response);

        return response;
    }

    protected Response doPost(WebTarget webTarget, Entity<?> entity) {
        return doPost(webTarget, entity, MediaType.APPLICATION_JSON_TYPE);
    }

    protected <T> T doPost(WebTarget webTarget, Entity<?> entity, Class<T> returnType) {
        return doPost(webTarget, entity, determineMediaType(returnType)).readEntity(returnType);
    }

    protected <T> T doPost(WebTarget webTarget, Entity<?> entity, GenericType<T> returnType) {
        return doPost(webTarget, entity).readEntity(returnType);
    }

    protected Response doPost(WebTarget webTarget, Entity<?> entity, MediaType acceptedMediaType) {
        // The entity may be null for POSTs without a body.
        Response response = webTarget.request(acceptedMediaType).post(entity);

        checkResponse(response);

        return response;
    }

    protected Response doPut(WebTarget webTarget, Entity<?> entity) {
        return doPut(webTarget, entity, MediaType.APPLICATION_JSON_TYPE);
    }

    protected <T> T doPut(WebTarget webTarget, Entity<?> entity, Class<T> returnType) {
        return doPut(webTarget, entity, determineMediaType(returnType)).readEntity(returnType);
    }

    protected <T> T doPut(WebTarget webTarget, Entity<?> entity, GenericType<T> returnType) {
        return doPut(webTarget, entity).readEntity(returnType);
    }

    protected Response doPut(WebTarget webTarget, Entity<?> entity, MediaType acceptedMediaType) {
        Response response = webTarget.request(acceptedMediaType).put(entity);

        checkResponse(response);

        return response;
    }

    protected Response doDelete(WebTarget webTarget) {
        // DELETE always asks for JSON and returns the checked Response, so callers may read or
        // ignore the body.
        Response response = webTarget.request(MediaType.APPLICATION_JSON_TYPE).delete();

        checkResponse(response);

        return response;
    }

    protected WebTarget buildWebTarget( String path, Object... pathArgs ) {
        // Fills the {name} placeholders in order from pathArgs and appends the result to the base
        // target, e.g. ("adorners/{lds}/{adornerId}", "web", "a1") gives base/adorners/web/a1.
        return webTarget.path(UriBuilder.fromPath(path).build(pathArgs).toString());
    }
}

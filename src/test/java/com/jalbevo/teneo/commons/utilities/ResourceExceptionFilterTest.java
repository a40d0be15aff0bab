/*
 * Starts a servlet that replies with whatever status, content type and body the request asks for,
 * and reads those replies through a Jersey client with ResourceExceptionFilter registered for
 * AppError and AppErrorInfo. Each test checks what the filter makes of one error reply by looking
 * at the cause of the ProcessingException the client throws: a ResourceException carrying typed
 * error info, or a plain IOException when the body cannot be read.
 */
package com.jalbevo.teneo.commons.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.WebTarget;

import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;
import com.jalbevo.teneo.commons.utilities.api.filters.ResourceExceptionFilter;
import com.jalbevo.teneo.commons.utilities.api.models.ErrorInfo;

import standin.StandIn;

/** An error reply read by a Jersey client with the error filter, as the product clients join them. */
class ResourceExceptionFilterTest {

    /**
     * Lowercase constants, so JSON error codes such as not_found match them by name;
     * internal_error comes first, which the text-reply test relies on.
     */
    enum AppError { internal_error, not_found }

    /**
     * A concrete subclass gives the filter a class to deserialize JSON error bodies into.
     */
    public static class AppErrorInfo extends ErrorInfo<AppError> {
    }

    private static StandIn server;
    private static WebTarget target;

    @BeforeAll
    static void start() throws Exception {
        server = new StandIn("/");
        // The servlet echoes its inputs: status and type come from query parameters and the body
        // from a header, so one server covers every case.
        server.getContext().addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void doGet(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException {
                response.setStatus(Integer.parseInt(request.getParameter("status")));
                response.setContentType(request.getParameter("type"));
                response.getWriter().write(request.getHeader("body"));
            }
        }), "/*");
        server.start(0);
        Client client = JerseyUtilities.createClient();
        // The filter gets the enum and the info class so it can build ResourceExceptions with
        // typed errors.
        client.register(new ResourceExceptionFilter<>(AppError.class, AppErrorInfo.class));
        target = client.target(server.getUrl().toURI());
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    /**
     * Jersey wraps whatever the filter throws in a ProcessingException; its cause is the exception
     * under test.
     */
    private static Throwable fail(int status, String type, String body) {
        ProcessingException e = assertThrows(ProcessingException.class, () -> target.queryParam("status", status)
                .queryParam("type", type).request().header("body", body).get(String.class));
        return e.getCause();
    }

    @Test
    void jsonErrorBecomesResourceExceptionWithItsErrorInfo() {
        ResourceException exception = (ResourceException) fail(404, "application/json; charset=UTF-8", "{\"error\":\"not_found\",\"description\":\"no such thing\"}");
        assertEquals(AppError.not_found, exception.getError());
        assertEquals("no such thing", exception.getMessage());
        assertTrue(exception.getErrorInfo() instanceof AppErrorInfo);
    }

    @Test
    void textErrorTakesTheFirstErrorConstant() {
        // A plain-text body has no error code, so the first AppError constant is taken and the
        // text becomes the description; the 422 case shows this does not depend on the status.
        ResourceException exception = (ResourceException) fail(500, "text/plain", "it broke");
        assertEquals(AppError.internal_error, exception.getError());
        assertEquals("it broke", exception.getErrorInfo().getDescription());
        assertEquals(AppError.internal_error, ((ResourceException) fail(422, "text/plain", "odd")).getError());
    }

    @Test
    void unknownErrorCodeOrFieldIsAnIOException() {
        // An error code missing from AppError fails deserialization with this message, and an
        // unknown field fails the same way.
        Throwable cause = fail(400, "application/json", "{\"error\":\"no_such_code\"}");
        assertEquals("Error deserializing errorInfo object", cause.getMessage());
        assertEquals(java.io.IOException.class, cause.getClass());
        cause = fail(400, "application/json", "{\"error\":\"not_found\",\"extra\":1}");
        assertEquals(java.io.IOException.class, cause.getClass());
    }
}

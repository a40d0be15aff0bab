/*
 * Checks three rules the client relies on, each against servers the test starts itself. The poller
 * test expects voice results to be final at once, chat results to arrive in two steps, unknown
 * fields to throw from submit itself, and a cancelled query to fail on its next poll. The
 * parameterized test answers every request with a fixed status and body and expects the type field
 * to choose the exception before the HTTP status does. The last test revokes a Manager token
 * behind the client's back and expects the next call to succeed with a new token.
 */
package com.jalbevo.teneo.inquire.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.jalbevo.teneo.inquire.api.exceptions.InquireException;
import com.jalbevo.teneo.inquire.api.exceptions.PermissionException;
import com.jalbevo.teneo.inquire.client.resources.TqlResourceImpl;
import com.jalbevo.teneo.manager.client.TeneoManagerClient;

import standin.InquireStandIn;
import standin.ManagerStandIn;
import standin.StandIn;

/** The rules the Inquire client rests on: the query poller, error mapping and the Manager token retry. */
class InquireClientRulesTest {

    @Test
    void pollerFinalAtOncePartialThenFinalFailureCancelledAndNoContent() throws Exception {
        // Both resources close in reverse order at the end, the client before the server.
        try (StandIn inquire = InquireStandIn.start(0, null); TeneoInquireClient client = new TeneoInquireClient(inquire.getUrl())) {
            client.getAuth().login("admin", "admin");
            TqlResourceImpl tql = client.getTql();

            // submitQuery returns a poller holding the first batch; isFinished tells whether more
            // rows may follow.
            TqlResourceImpl.QueryPoller finalAtOnce = tql.submitQuery("voice", "list s.id", null);
            assertTrue(finalAtOnce.isFinished());
            assertEquals(2, count(finalAtOnce.getResults()));

            // chat answers in two steps: the first batch has 2 rows, and after poll, which returns
            // true here, getResults holds all 3.
            TqlResourceImpl.QueryPoller partial = tql.submitQuery("chat", "list s.id", null);
            assertFalse(partial.isFinished());
            assertEquals(2, count(partial.getResults()));
            assertTrue(partial.poll());
            assertEquals(3, count(partial.getResults()));

            // A query error is thrown by submitQuery itself rather than a later poll, as the base
            // InquireException and not a subclass, which the exact class check asserts.
            InquireException failure = assertThrows(InquireException.class, () -> tql.submitQuery("chat", "list s.nothing", null));
            assertEquals(InquireException.class, failure.getClass());
            assertEquals("Unknown fields [s.nothing]", failure.getMessage());

            TqlResourceImpl.QueryPoller cancelled = tql.submitQuery("chat", "list s.id", null);
            cancelled.cancel();
            // After cancel, the next poll throws with the message Query cancelled.
            assertEquals("Query cancelled", assertThrows(InquireException.class, cancelled::poll).getMessage());

            // An LDS the server does not know maps to PermissionException.
            assertThrows(PermissionException.class, () -> tql.submitQuery("missing", "list s.id", null));
        }
    }

    /**
     * Counts the rows by walking them once.
     */
    private static int count(Iterable<?> rows) {
        int count = 0;
        for (Object row : rows) {
            count++;
        }
        return count;
    }

    /** Error replies from a server that answers every request with the status and body given. */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "400 | {\"type\":\"INVALID_QUERY\",\"message\":\"m\"}      | TqlException              | m",
        "500 | {\"type\":\"AUTHENTICATION\",\"message\":\"m\"}     | AuthenticationException   | m",
        "500 | {\"type\":\"PERMISSION\",\"message\":\"m\"}         | PermissionException       | m",
        "500 | {\"type\":\"RESOURCE_NOT_FOUND\",\"message\":\"m\"} | ResourceNotFoundException | m",
        "401 | m                                                   | AuthenticationException   | m",
        "403 | m                                                   | PermissionException       | m",
        "404 | m                                                   | ResourceNotFoundException | m",
        "400 | {\"message\":\"m\"}                                 | InquireException          | HTTP Error Code 400 (Bad Request)."})
    void errorRepliesMapByTypeThenByStatus(int status, String body, String exception, String message) throws Exception {
        // Each CSV row gives status, body, expected exception name and message; in the last row
        // the JSON has no type, so mapping falls back to the status, and 400 yields a plain
        // InquireException whose message is built from the code and reason phrase.
        try (StandIn server = new StandIn("/")) {
            server.getContext().addServlet(new ServletHolder(new HttpServlet() {
                @Override
                protected void service(HttpServletRequest request, HttpServletResponse response) throws java.io.IOException {
                    response.setStatus(status);
                    // The body's first character decides the content type: JSON bodies go out as
                    // application/json, anything else as text/plain.
                    response.setContentType(body.startsWith("{") ? "application/json" : "text/plain");
                    response.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
                }
            }), "/*");
            server.start(0);
            try (TeneoInquireClient client = new TeneoInquireClient(server.getUrl())) {
                // getSharedQueries only serves to trigger a reply; the exception class is compared
                // by simple name with the CSV column.
                InquireException e = assertThrows(InquireException.class, () -> client.getTql().getSharedQueries("chat"));
                assertEquals(exception, e.getClass().getSimpleName());
                assertEquals(message, e.getMessage());
            }
        }
    }

    @Test
    void aRevokedManagerTokenIsRefreshedAndTheRequestSentAgainAfterA401() throws Exception {
        try (StandIn manager = new ManagerStandIn().start(0);
                StandIn inquire = InquireStandIn.start(0, manager.getUrl().toString())) {
            TeneoManagerClient managerClient = new TeneoManagerClient(manager.getUrl().toString(), "admin", "admin");
            // The client gets its token from managerClient instead of logging in.
            try (TeneoInquireClient client = new TeneoInquireClient(inquire.getUrl(), managerClient)) {
                // This first call shows the token works before it is revoked.
                assertEquals(2, client.getData().getListOfLds().size());
                String revoked = managerClient.getAccessToken();
                HttpClient http = HttpClient.newHttpClient();
                // The token is revoked at the Manager and its Inquire session logged out, so the
                // next Inquire request with it answers 401.
                http.send(HttpRequest.newBuilder(URI.create(manager.getUrl() + "/rest/oauth2/revoke"))
                        .header("Content-Type", "application/x-www-form-urlencoded")
                        .POST(HttpRequest.BodyPublishers.ofString("token=" + revoked)).build(), HttpResponse.BodyHandlers.discarding());
                http.send(HttpRequest.newBuilder(URI.create(inquire.getUrl() + "/rest/auth/logout"))
                        .header("Authorization", "Bearer " + revoked)
                        .POST(HttpRequest.BodyPublishers.noBody()).build(), HttpResponse.BodyHandlers.discarding());

                // The same call succeeds again and the token has changed, so the client fetched a
                // new one and resent the request.
                assertEquals(2, client.getData().getListOfLds().size());
                assertNotEquals(revoked, managerClient.getAccessToken());
            }
        }
    }
}

/*
 * Starts one servlet container under /app whose initializer registers VersionServlet at its
 * default mapping, a second VersionServlet built from a temporary manifest at /built/version, and
 * AppStatusServlet. Tests send plain HTTP requests and check bodies, status codes and CORS
 * headers: bare version text, verbose key=value listings, status codes that follow
 * AppStatusServlet.status, and an empty body on OPTIONS. All tests share this one server, so the
 * status test resets the static status to OK when it ends.
 */
package com.jalbevo.teneo.commons.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import javax.servlet.ServletContext;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandIn;

/**
 * The version and status servlets, registered by their own register methods in a servlet
 * container, as a web application starting them does.
 */
class ServletsTest {

    /** The application's status servlet, as a web application would write it. */
    public static class AppStatusServlet extends AbstractStatusServlet {
        private static final long serialVersionUID = 1L;
        /**
         * Volatile because the test thread writes it while container threads read it on each
         * request; static so tests can change what the registered instance reports.
         */
        static volatile Status status = Status.OK;

        @Override
        protected Status getStatusAndFillProps(Properties targetProps) {
            // Extra properties are filled only when a Properties object is given; the status is
            // returned either way.
            if (targetProps != null) {
                targetProps.put("Database", "up");
                // The verbose output still shows Status=OK, so the servlet's own Status entry wins
                // over this value.
                targetProps.put("Status", "overwritten");
            }
            return status;
        }

        static void register(ServletContext servletContext) {
            // Delegates to the inherited register with this class; the tests then reach it at
            // /status.
            register(servletContext, AppStatusServlet.class);
        }
    }

    private static final HttpClient http = HttpClient.newHttpClient();
    private static StandIn server;

    @BeforeAll
    static void start() throws Exception {
        // A build's manifest, read through Version(URL) and served at /built/version.
        Path manifest = Files.createTempFile("MANIFEST", ".MF");
        // Built-By is written so the verbose check can show that the listing leaves it out.
        Files.writeString(manifest, "Manifest-Version: 1.0\nTeneo-Build-Version: 7.2.1\nTeneo-Build-Branch: release\nBuilt-By: ci\n");
        Version built = new Version(manifest.toUri().toURL());
        server = new StandIn("/app");
        // Registration runs in a container initializer, so it happens when the context starts, as
        // a web application's own initializer would.
        server.getContext().addServletContainerInitializer((classes, context) -> {
            VersionServlet.register(context);
            context.addServlet("BuiltVersion", new VersionServlet(built)).addMapping("/built/version");
            AppStatusServlet.register(context);
        });
        server.start(0);
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    private static HttpResponse<String> send(String method, String path) throws Exception {
        // No request carries a body, so GET and OPTIONS are built the same way.
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.getUrl() + path))
                .method(method, HttpRequest.BodyPublishers.noBody()).build();
        return http.send(request, HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void versionAnswersPlainAndVerbose() throws Exception {
        HttpResponse<String> plain = send("GET", "/version");
        assertEquals(200, plain.statusCode());
        // The default servlet reports Version.getInstance(), not the manifest read above.
        assertEquals(Version.getInstance().getBuildVersion(), plain.body());
        assertTrue(plain.headers().firstValue("Content-Type").orElse("").startsWith("text/plain"));

        // A bare verbose parameter with no value switches to the listing, whose lines end in a
        // newline.
        String verbose = send("GET", "/version?verbose").body();
        assertTrue(verbose.contains("Teneo-Build-Version=" + Version.getInstance().getBuildVersion() + "\n"), verbose);
        assertTrue(verbose.contains("Teneo-Build-Branch="), verbose);

        assertEquals("7.2.1", send("GET", "/built/version").body());
        String built = send("GET", "/built/version?verbose").body();
        assertTrue(built.contains("Teneo-Build-Version=7.2.1\n") && built.contains("Teneo-Build-Branch=release\n"), built);
        // The listing from the manifest keeps only the Teneo-Build keys: Built-By is absent, and
        // so is any DEBUG entry.
        assertTrue(!built.contains("Built-By") && !built.contains("DEBUG"), built);
    }

    @Test
    void statusFollowsTheApplicationsStatus() throws Exception {
        AppStatusServlet.status = AbstractStatusServlet.Status.OK;
        HttpResponse<String> ok = send("GET", "/status");
        assertEquals(200, ok.statusCode());
        // An OK status answers 200 with an empty body.
        assertEquals("", ok.body());

        // verbose=false still gives the listing, so it is the parameter's presence, not its value,
        // that turns it on.
        String verbose = send("GET", "/status?verbose=false").body();
        assertTrue(verbose.contains("Status=OK\n"), verbose);
        assertTrue(verbose.contains("Database=up\n"), verbose);
        assertTrue(verbose.contains("Version=" + Version.getInstance().getBuildVersion() + "\n"), verbose);
        // Changing values are matched by pattern: a positive thread count and a start time ending
        // in Z.
        assertTrue(verbose.matches("(?s).*JVM-Threads-Current-Count=[1-9][0-9]*\n.*"), verbose);
        assertTrue(verbose.matches("(?s).*Application-Start-Time=[0-9T:-]+Z\n.*"), verbose);

        AppStatusServlet.status = AbstractStatusServlet.Status.ERROR;
        // ERROR maps to HTTP 500, and the listing then reports Status=ERROR.
        assertEquals(500, send("GET", "/status").statusCode());
        assertTrue(send("GET", "/status?verbose").body().contains("Status=ERROR\n"));
        // Restored so other tests on the shared server see OK again.
        AppStatusServlet.status = AbstractStatusServlet.Status.OK;
    }

    @Test
    void corsHeadersOnGetAndOptions() throws Exception {
        // Both methods must answer 200 with the same CORS headers.
        for (String method : new String[] {"GET", "OPTIONS"}) {
            HttpResponse<String> response = send(method, "/version");
            assertEquals(200, response.statusCode());
            assertEquals("*", response.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
            assertEquals("GET, OPTIONS", response.headers().firstValue("Access-Control-Allow-Methods").orElse(null));
        }
        // OPTIONS on the status servlet also returns an empty body.
        assertEquals("", send("OPTIONS", "/status").body());
    }
}

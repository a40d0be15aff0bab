/*
 * Runs SaveSharedQueriesApp against a fresh InquireStandIn server in each test, then uses a
 * separate logged-in client to check which saved results each LDS ends with and which session ids
 * they hold. Most tests go through main with a generated application.conf; one builds the app
 * directly and calls run for a single LDS. Each test starts and closes its own server, so saved
 * results from one test never carry into the next.
 */
package com.jalbevo.labs.inquire.savequeries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jalbevo.teneo.inquire.api.models.SavedResult;
import com.jalbevo.teneo.inquire.api.models.SharedQuery;
import com.jalbevo.teneo.inquire.client.TeneoInquireClient;
import com.typesafe.config.ConfigFactory;

import standin.InquireStandIn;
import standin.StandIn;

/** The program against the Inquire stand-in, started from its main or run. */
class SaveSharedQueriesAppTest {

    @TempDir
    Path dir;
    private StandIn inquire;
    private TeneoInquireClient client;

    @BeforeEach
    void start() throws Exception {
        inquire = InquireStandIn.start(0, null);
        client = new TeneoInquireClient(inquire.getUrl());
        // The checking client logs in with the same admin account the generated config gives the
        // app, so both act as the same user.
        client.getAuth().login("admin", "admin");
    }

    @AfterEach
    void stop() throws Exception {
        client.close();
        inquire.close();
        // main loads its config through config.file, so the property is cleared after every test
        // to keep it from steering later loads in the same JVM.
        System.clearProperty("config.file");
    }

    /** Runs main with an application.conf holding the given LDSs, parameters and cleanup flag. */
    private void main(String ldss, String parameters, boolean cleanup) throws Exception {
        Path conf = dir.resolve("application.conf");
        // The text is HOCON: ldss is spliced inside a list and parameters inside an object, so
        // callers pass comma-separated names such as "chat, voice" and key = value pairs.
        Files.writeString(conf, "backendUrl = \"" + inquire.getUrl() + "\"\nusername = admin\npassword = admin\n"
                + "lds = [" + ldss + "]\nparameters {" + parameters + "}\ncleanup = " + cleanup + "\n");
        // This must be set before the cache is cleared and main runs, because the fresh load reads
        // it.
        System.setProperty("config.file", conf.toString());
        // ConfigFactory.load() caches the first config it reads; each run starts as a new process.
        ConfigFactory.invalidateCaches();
        SaveSharedQueriesApp.main(new String[0]);
    }

    /**
     * Ids of the saved results stored under the LDS, sorted so the comparison does not depend on
     * the server's order.
     */
    private List<String> stored(String lds) {
        return client.getSavedResults().getSavedResults(lds).stream().map(SavedResult::getId).sorted().collect(Collectors.toList());
    }

    /**
     * Exports a saved result as JSON, reads it as a list of row maps and returns each row's s.id
     * in file order; try-with-resources closes the stream even if parsing fails.
     */
    private List<Object> sessionIds(String lds, String name) throws Exception {
        try (InputStream content = client.getSavedResults().exportSavedResult(lds, name, "json")) {
            List<Map<String, Object>> rows = new ObjectMapper().readValue(content, new TypeReference<>() {});
            return rows.stream().map(row -> row.get("s.id")).collect(Collectors.toList());
        }
    }

    @Test
    void savesEverySharedQueryUnderItsPublishedName() throws Exception {
        // With no parameters and cleanup off, the assertions expect sessions and channels to be
        // written and old-report, which no shared query names, to be kept.
        main("chat", "", false);

        assertEquals(List.of("channels", "old-report", "sessions"), stored("chat"));
        assertEquals(List.of("chat-1", "chat-2", "chat-3"), sessionIds("chat", "sessions"));
        assertEquals(List.of("chat-1", "chat-2", "chat-3"), sessionIds("chat", "channels"));
    }

    @Test
    void cleanupDeletesStoredResultsNoSharedQueryNames() throws Exception {
        // With cleanup on, old-report disappears from chat and voice ends with calls alone, so
        // anything no shared query names is deleted.
        main("chat, voice", "", true);

        assertEquals(List.of("channels", "sessions"), stored("chat"));
        assertEquals(List.of("calls"), stored("voice"));
    }

    @Test
    void isoDatesBecomeEpochMillisAndAFailingLdsLetsTheNextRun() throws Exception {
        // missing is listed first and is expected to fail, yet chat must still run; the ISO
        // strings are expected to become epoch milliseconds, and only chat-1 and chat-2 fall
        // inside that window.
        main("missing, chat", "from = \"2024-01-08T00:00:00Z\", to = \"2024-01-10T00:00:00+01:00\"", false);

        assertEquals(List.of("chat-1", "chat-2"), sessionIds("chat", "sessions"));
    }

    @Test
    void datesThatAreNotStringsPassUnchangedAndAnUnreadableDateStopsTheRun() throws Exception {
        // A numeric from is passed through as it is, and with it only voice-2 is returned.
        main("voice", "from = 1704931200000", false);
        assertEquals(List.of("voice-2"), sessionIds("voice", "calls"));

        // A to value that will not parse as an ISO instant makes main throw; chat still holds only
        // channels and old-report, without sessions, so the run stopped before saving anything.
        assertThrows(IllegalArgumentException.class, () -> main("chat", "to = \"last week\"", false));
        assertEquals(List.of("channels", "old-report"), stored("chat"));
    }

    @Test
    void cleanupSparesOnlyNamesASharedQueryStillHas() throws Exception {
        // Removing the channels shared query first means cleanup must delete the stored channels
        // result along with old-report, leaving only sessions.
        client.getTql().deleteSharedQuery("chat", "channels");

        // Builds the app directly with an empty parameter map and cleanup on, then runs it for
        // chat alone without any config file.
        new SaveSharedQueriesApp(inquire.getUrl().toString(), "admin", "admin", Map.of(), true).run("chat");

        assertEquals(List.of("sessions"), stored("chat"));
    }

    @Test
    void aFailingQueryEndsItsLdsWithoutCleanupAndTheNextLdsRuns() throws Exception {
        // Adds a voice shared query whose TQL text is expected to fail when executed.
        client.getTql().saveSharedQuery("voice", new SharedQuery(null, "broken", null, "list s.id :", null));

        main("voice, chat", "", true);

        // stale survives in voice because the failing query ended that LDS before cleanup, while
        // chat, listed next, is still cleaned.
        assertTrue(stored("voice").contains("stale"));
        assertEquals(List.of("channels", "sessions"), stored("chat"));
    }
}

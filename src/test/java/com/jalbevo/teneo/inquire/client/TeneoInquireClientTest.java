/*
 * Exercises each resource group of TeneoInquireClient (auth, TQL, data, import, saved results and
 * augmenters) against a fresh InquireStandIn server, with the client logged in as admin before
 * every test. Each test makes calls in sequence and checks both return values and what later reads
 * show, so the order of calls inside a test matters: later asserts depend on the state earlier
 * calls left on the server. The column helper flattens result rows into one field's values for
 * compact list comparisons.
 */
package com.jalbevo.teneo.inquire.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.jalbevo.teneo.inquire.api.exceptions.AuthenticationException;
import com.jalbevo.teneo.inquire.api.exceptions.InquireException;
import com.jalbevo.teneo.inquire.api.exceptions.NameNotUniqueException;
import com.jalbevo.teneo.inquire.api.exceptions.ResourceNotFoundException;
import com.jalbevo.teneo.inquire.api.mapadapter.Session;
import com.jalbevo.teneo.inquire.api.models.Adorner;
import com.jalbevo.teneo.inquire.api.models.Aggregator;
import com.jalbevo.teneo.inquire.api.models.AggregatorBucketInfo;
import com.jalbevo.teneo.inquire.api.models.AugmenterAction;
import com.jalbevo.teneo.inquire.api.models.AugmenterImportResult;
import com.jalbevo.teneo.inquire.api.models.AugmentersOverview;
import com.jalbevo.teneo.inquire.api.models.DeleteAdornerAction;
import com.jalbevo.teneo.inquire.api.models.SaveAdornerAction;
import com.jalbevo.teneo.inquire.api.models.SavedResult;
import com.jalbevo.teneo.inquire.api.models.SharedQuery;
import com.jalbevo.teneo.inquire.api.shared.AugmenterType;
import com.jalbevo.teneo.inquire.client.resources.AugmentersResourceImpl;
import com.jalbevo.teneo.inquire.client.resources.ImportResourceImpl;
import com.jalbevo.teneo.inquire.client.resources.SavedResultsResourceImpl;
import com.jalbevo.teneo.inquire.client.resources.TqlResourceImpl;
import com.jalbevo.teneo.manager.api.models.common.User;
import com.jalbevo.teneo.manager.api.models.common.YearWeekCount;
import com.jalbevo.teneo.manager.client.TeneoManagerClient;

import standin.InquireStandIn;
import standin.ManagerStandIn;
import standin.StandIn;

/** TeneoInquireClient against the Inquire stand-in. */
class TeneoInquireClientTest {

    private StandIn inquire;
    private TeneoInquireClient client;

    @BeforeEach
    void start() throws Exception {
        // A new server per test, so deleted queries or cleared LDSs do not carry into other tests.
        inquire = InquireStandIn.start(0, null);
        client = new TeneoInquireClient(inquire.getUrl());
        client.getAuth().login("admin", "admin");
    }

    @AfterEach
    void stop() throws Exception {
        // The client is closed before the server it talks to.
        client.close();
        inquire.close();
    }

    /**
     * Collects one field from each row in iteration order; a row without the field adds null.
     */
    private static List<Object> column(Iterable<Map<String, Object>> rows, String name) {
        List<Object> values = new ArrayList<>();
        rows.forEach(row -> values.add(row.get(name)));
        return values;
    }

    @Test
    void loginLogoutAndUserInfoAloneWithAStaticTokenOrThroughTheManager() throws Exception {
        // The setup login made admin the current user, and a wrong password throws
        // AuthenticationException.
        assertEquals("admin", client.getAuth().getUserInfo().getLogon());
        assertThrows(AuthenticationException.class, () -> client.getAuth().login("admin", "wrong"));

        // A second client logs in as analyst and hands its token to a third client built with that
        // token.
        try (TeneoInquireClient second = new TeneoInquireClient(inquire.getUrl())) {
            String token = second.getAuth().login("analyst", "analyst");
            try (TeneoInquireClient withToken = new TeneoInquireClient(inquire.getUrl(), token)) {
                assertEquals("analyst", withToken.getAuth().getUserInfo().getLogon());
                // Logging out through second ends the shared token, so the next call through
                // withToken fails.
                second.getAuth().logout();
                assertThrows(AuthenticationException.class, () -> withToken.getAuth().getUserInfo());
            }
        }

        // With a TeneoManagerClient, user info carries a name and an id, and a direct login is
        // rejected.
        try (StandIn manager = new ManagerStandIn().start(0);
                StandIn managed = InquireStandIn.start(0, manager.getUrl().toString());
                TeneoInquireClient viaManager = new TeneoInquireClient(managed.getUrl(),
                        new TeneoManagerClient(manager.getUrl().toString(), "admin", "admin"))) {
            User me = viaManager.getAuth().getUserInfo();
            assertEquals(List.of("admin", "Administrator", true), List.of(me.getLogon(), me.getName(), me.getId() != null));
            assertThrows(InquireException.class, () -> viaManager.getAuth().login("admin", "admin"));
        }
    }

    @Test
    void tqlExecuteAsyncAndSolutionRevisions() throws Exception {
        TqlResourceImpl tql = client.getTql();
        // executeQuery returns every row at once; duplicate values stay, in server order.
        assertEquals(List.of("web", "app", "web"), column(tql.executeQuery("chat", "list s.channel", null), "s.channel"));

        CompletableFuture<Iterable<Map<String, Object>>> result = new CompletableFuture<>();
        // The callback form reports rows through onSuccess; a CompletableFuture turns that into a
        // value the test waits on, bounded at 10 seconds so a lost callback fails instead of
        // hanging, and the from parameter narrows voice to voice-2.
        tql.submitQuery("voice", "list s.id", Map.of("from", 1704931200000L), new FutureCallback<>() {
            @Override
            public void onSuccess(Iterable<Map<String, Object>> rows) {
                result.complete(rows);
            }

            @Override
            public void onFailure(Throwable t) {
                result.completeExceptionally(t);
            }
        });
        assertEquals(List.of("voice-2"), column(result.get(10, TimeUnit.SECONDS), "s.id"));

        // Solution revisions come back as rows with a revision field.
        assertEquals(List.of(3, 7), column(tql.getSolutionRevisions("chat", null), "revision"));
    }

    @Test
    void sharedQueries() {
        TqlResourceImpl tql = client.getTql();
        // Published names are unique per LDS: a second save under ids throws
        // NameNotUniqueException even though its TQL differs.
        tql.saveSharedQuery("voice", new SharedQuery(null, "ids", "Session ids", "list s.id", null));
        assertThrows(NameNotUniqueException.class,
                () -> tql.saveSharedQuery("voice", new SharedQuery(null, "ids", null, "list s.channel", null)));
        // voice already had calls, so the list holds it plus ids.
        List<SharedQuery> queries = tql.getSharedQueries("voice");
        assertEquals(List.of("calls", "ids"), queries.stream().map(SharedQuery::getPublishedName).sorted().collect(Collectors.toList()));

        UUID id = queries.stream().filter(q -> q.getPublishedName().equals("ids")).findFirst().get().getId();
        // executeSharedQuery accepts either the query's UUID as text or its published name, as the
        // next line shows.
        assertEquals(List.of("voice-1", "voice-2"), column(tql.executeSharedQuery("voice", id.toString(), null), "s.id"));
        assertEquals(List.of("phone", "phone"), column(tql.executeSharedQuery("voice", "calls", null), "s.channel"));

        tql.deleteSharedQuery("voice", "ids");
        // Once deleted, running it by name gives ResourceNotFoundException.
        assertThrows(ResourceNotFoundException.class, () -> tql.executeSharedQuery("voice", "ids", null));
    }

    @Test
    void dataLdsListOverviewAndSession() {
        assertEquals(List.of("chat", "voice"), client.getData().getListOfLds());
        // chat's week counts come back as 2 then 1, three sessions in all.
        assertEquals(List.of(2L, 1L), client.getData().getLogDataSourceOverview("chat").getWeekCounts().stream()
                .map(YearWeekCount::getCount).collect(Collectors.toList()));

        Session session = client.getData().retrieveSession("chat", "chat-1");
        assertEquals("chat-1", session.getId());
        assertEquals(1704704400000L, session.getTimestamp());
        // Transaction ids are the session id with an index suffix, _0 then _1.
        assertEquals(List.of("chat-1_0", "chat-1_1"),
                session.getTransactions().stream().map(t -> t.getId()).collect(Collectors.toList()));
        assertEquals("opening hours", session.getTransactions().get(1).getEvents().get(0).getValue("userInput"));
    }

    @Test
    void importSyncErrorsWeeksAndClear() {
        ImportResourceImpl imports = client.getImport();
        imports.startSync("chat");
        // The count is read right after startSync, so the test relies on the sync being complete
        // by then.
        assertEquals(3, imports.getLogDataSourceStatus("chat").getImportedSessions());
        // chat-x shows up as an error entry, and clearing the errors empties that list.
        assertEquals("chat-x", imports.getErrorList("chat").getErrors().get(0).getSessionId());
        imports.clearLdsErrors("chat");
        assertTrue(imports.getErrorList("chat").getErrors().isEmpty());
        assertEquals(List.of("2024-02", "2024-03"), imports.getLogDataSourceWeeks("chat").getWeeks());
        // getLogArchiveOverview takes an archive UUID rather than an LDS name.
        assertEquals("2024-03", imports.getLogArchiveOverview(UUID.fromString("709efb70-ee10-492f-b64e-8e469403db1e")).getWeekCounts().get(1).getYearWeek());

        imports.cancelSync("chat");
        // An adorner is created first so the clear can be seen removing augmenters as well.
        client.getAugmenters().createAdorner("chat", Adorner.tql());
        imports.clearLogDataSource("chat");
        assertEquals(0, imports.getLogDataSourceStatus("chat").getImportedSessions());
        // Clearing the LDS also empties its shared queries, adorners and week list, not only its
        // sessions.
        assertEquals(List.of(0, 0), List.of(client.getTql().getSharedQueries("chat").size(), client.getAugmenters().getAdorners("chat").size()));
        assertTrue(imports.getLogDataSourceWeeks("chat").getWeeks().isEmpty());
    }

    @Test
    void savedResults() throws Exception {
        SavedResultsResourceImpl saved = client.getSavedResults();
        // createSavedResult returns the saved result, whose id is the name given.
        assertEquals("notes", saved.createSavedResult("voice", "notes", stream("first")).getId());
        // update replaces the content; stale was already stored on voice.
        saved.updateSavedResult("voice", "notes", stream("[{\"s.id\":\"voice-1\",\"s.tags\":[\"a\",\"b\"]}]"));
        assertEquals(List.of("notes", "stale"), saved.getSavedResults("voice").stream().map(SavedResult::getId).sorted().collect(Collectors.toList()));
        try (InputStream content = saved.exportSavedResult("voice", "notes", "json")) {
            // JSON export returns the stored bytes exactly as written.
            assertEquals("[{\"s.id\":\"voice-1\",\"s.tags\":[\"a\",\"b\"]}]", new String(content.readAllBytes(), StandardCharsets.UTF_8));
        }
        try (InputStream content = saved.exportSavedResult("voice", "notes", "csv")) {
            // CSV export writes a header from the keys and quotes the array value, doubling its
            // inner quotes: ["a","b"] becomes "[""a"",""b""]".
            assertEquals("s.id,s.tags\nvoice-1,\"[\"\"a\"\",\"\"b\"\"]\"\n", new String(content.readAllBytes(), StandardCharsets.UTF_8));
        }
        // The package is a zip with one entry per named result, here only notes, after which
        // getNextEntry returns null.
        try (ZipInputStream zip = new ZipInputStream(saved.exportSavedResultsPackage("voice", List.of("notes")))) {
            assertEquals("notes", zip.getNextEntry().getName());
            assertEquals(null, zip.getNextEntry());
        }
        saved.deleteSavedResult("voice", "notes");
        assertThrows(ResourceNotFoundException.class, () -> saved.exportSavedResult("voice", "notes", "json"));
    }

    private static InputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void augmenters() throws Exception {
        AugmentersResourceImpl augmenters = client.getAugmenters();
        Adorner greeting = Adorner.tql();
        greeting.setName("greeting");
        // createAdorner returns the new id, and getAdorner reads back its type and name.
        String adornerId = augmenters.createAdorner("chat", greeting);
        assertEquals(AugmenterType.TQL, augmenters.getAdorner("chat", adornerId).getType());
        assertEquals("greeting", augmenters.getAdorner("chat", adornerId).getName());
        Adorner renamed = Adorner.groovy();
        renamed.setName("greeting 2");
        // updateAdorner returns the same id even when the type changes from TQL to Groovy.
        assertEquals(adornerId, augmenters.updateAdorner("chat", adornerId, renamed));
        // testTqlAdorner runs an adorner without saving it, and the test expects 3 adornments for
        // chat.
        assertEquals(3, augmenters.testTqlAdorner("chat", Adorner.tql()).getAdornments().size());

        Aggregator aggregator = Aggregator.tql();
        // The bucket name set here is what getAggregators and listAggregatorBuckets later report.
        aggregator.setBucket("week");
        String aggregatorId = augmenters.createAggregator("chat", aggregator);
        assertEquals("week", augmenters.getAggregators("chat").get(0).getBucket());
        assertEquals(aggregatorId, augmenters.getAggregators("chat").get(0).getId());
        assertEquals(List.of("week"), augmenters.listAggregatorBuckets("chat").stream().map(AggregatorBucketInfo::getBucket).collect(Collectors.toList()));
        assertEquals(3, augmenters.testGroovyAggregator("chat", aggregator).getBuckets().get("week").size());

        // createAction only queues the action as WAITING; performAction runs it, returns the ids
        // it ran and leaves it FINISHED, after which chat has two adorners.
        AugmenterAction action = augmenters.createAction("chat", new SaveAdornerAction("chat", "groovy too", Adorner.groovy()));
        assertEquals(AugmenterAction.Status.WAITING, action.getStatus());
        assertEquals(List.of(action.getId()), augmenters.performAction("chat", action.getId()));
        assertEquals(AugmenterAction.Status.FINISHED, augmenters.getAction("chat", action.getId()).getStatus());
        assertEquals(2, augmenters.getAdorners("chat").size());
        assertEquals(2, augmenters.getAugmentersOverview("chat").getAdorners().size());

        // The export is read fully into memory so it can be uploaded again to voice.
        byte[] export = augmenters.exportAugmenters("chat").readAllBytes();
        List<AugmenterImportResult> imported = augmenters.importAugmenters("voice", new ByteArrayInputStream(export));
        assertEquals(3, imported.size());
        // Three augmenters are imported in order, and the aggregator comes last, keeping its id.
        assertEquals(aggregatorId, imported.get(2).getAugmenterId());
        assertEquals(1, augmenters.getAggregators("voice").size());

        // Enable and disable make actions; performing all runs only the waiting ones, in the order they were made.
        Adorner groovyToo = augmenters.getAdorners("chat").stream().filter(a -> !a.getId().equals(adornerId)).findFirst().get();
        // disableAdorner returns the id of the action it queued, not the adorner's id.
        String disable = augmenters.disableAdorner("chat", adornerId);
        String delete = augmenters.createAction("chat", new DeleteAdornerAction("chat", groovyToo)).getId();
        assertTrue(augmenters.getActions("chat").stream().anyMatch(a -> a.getId().equals(disable)));
        // Both queued actions run in creation order, disable before delete, which leaves only the
        // first adorner.
        assertEquals(List.of(disable, delete), augmenters.performActions("chat"));
        assertEquals(List.of(adornerId), augmenters.getAdorners("chat").stream().map(Adorner::getId).collect(Collectors.toList()));
        AugmentersOverview.Overview disabled = augmenters.getAugmentersOverview("chat").getAdorners().get(0);
        // While disabled, the adorner shows 3 sessions not applied and no applied versions, under
        // its updated name.
        assertEquals(List.of("greeting 2", 3L, 0), List.of(disabled.getName(), disabled.getNotApplied(), disabled.getApplied().size()));
        // The action enableAdorner queues is run at once; the overview then shows version 2
        // applied to 3 sessions.
        augmenters.performAction("chat", augmenters.enableAdorner("chat", adornerId));
        AugmentersOverview.Applied applied = augmenters.getAugmentersOverview("chat").getAdorners().get(0).getApplied().get(0);
        assertEquals(List.of("2", 3L), List.of(applied.getVersion(), applied.getCount()));

        // Each delete returns the id it removed.
        assertEquals(adornerId, augmenters.deleteAdorner("chat", adornerId));
        assertEquals(aggregatorId, augmenters.deleteAggregator("chat", aggregatorId));
        assertThrows(ResourceNotFoundException.class, () -> augmenters.getAdorner("chat", adornerId));
        // getSolutionRevisions here returns the revision numbers themselves, copied into a list to
        // compare with 3 and 7.
        assertEquals(ImmutableList.of(3L, 7L), ImmutableList.copyOf(augmenters.getSolutionRevisions("chat")));
    }

    @Test
    void serverVersion() {
        // The server reports one fixed version string.
        assertEquals("1.0.0-standin", client.getVersion());
    }
}

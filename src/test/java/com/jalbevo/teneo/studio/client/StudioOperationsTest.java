/*
 * Each test logs in, usually creates a solution, and then drives one group of TeneoStudioClient
 * resources through create, read, update and delete calls, checking what the backend sends back.
 * Slow operations are split into two calls: a begin... call returns a task UUID, and the matching
 * get...Result or get...Export call takes that UUID. Records the client cannot create on its own
 * (log data sources, sessions, errors, access roles, shared queries, customers) are written first
 * with STAND_IN.seed under a slash-separated key, and then read back through the client. Tests
 * that index with get(0), or that expect a list to be empty or to hold exactly one item, assume
 * the backend holds nothing else of that kind.
 */
package com.jalbevo.teneo.studio.client;

import static com.jalbevo.teneo.studio.client.Studio.STAND_IN;
import static com.jalbevo.teneo.studio.client.Studio.assertFails;
import static com.jalbevo.teneo.studio.client.Studio.login;
import static com.jalbevo.teneo.studio.client.Studio.solution;
import static com.jalbevo.teneo.studio.client.StudioDocumentsTest.stream;
import static com.jalbevo.teneo.studio.client.StudioDocumentsTest.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalbevo.teneo.engine.manager.api.enums.EngineStatusEnum;
import com.jalbevo.teneo.inquire.api.shared.AugmenterType;
import com.jalbevo.teneo.inquire.api.models.Adorner;
import com.jalbevo.teneo.inquire.api.models.Aggregator;
import com.jalbevo.teneo.inquire.api.models.AugmenterAction;
import com.jalbevo.teneo.inquire.api.models.AugmentersOverview;
import com.jalbevo.teneo.inquire.api.models.DeleteAdornerAction;
import com.jalbevo.teneo.inquire.api.models.LogDataSourceStatus;
import com.jalbevo.teneo.inquire.api.models.SaveAdornerAction;
import com.jalbevo.teneo.inquire.api.models.SavedResult;
import com.jalbevo.teneo.engine.manager.api.models.EngineAnswer;
import com.jalbevo.teneo.engine.manager.api.models.path.InputProcessorResultsPathElement;
import com.jalbevo.teneo.engine.manager.api.models.path.ProcessingErrorPathElement;
import com.jalbevo.teneo.manager.api.models.common.LdsAccessRole;
import com.jalbevo.teneo.studio.api.enums.ErrorCode;
import com.jalbevo.teneo.studio.api.enums.HttpMethod;
import com.jalbevo.teneo.studio.api.enums.Status;
import com.jalbevo.teneo.studio.api.enums.TaskStatus;
import com.jalbevo.teneo.studio.api.models.AutoTestSummary;
import com.jalbevo.teneo.studio.api.models.BatchRequest;
import com.jalbevo.teneo.studio.api.models.BatchResponse;
import com.jalbevo.teneo.studio.api.models.Customer;
import com.jalbevo.teneo.studio.api.models.EngineCondition;
import com.jalbevo.teneo.studio.api.models.EngineUserInput;
import com.jalbevo.teneo.studio.api.models.Entity;
import com.jalbevo.teneo.studio.api.models.GlobalVariable;
import com.jalbevo.teneo.studio.api.models.Library;
import com.jalbevo.teneo.studio.api.models.LibraryAssignment;
import com.jalbevo.teneo.studio.api.models.LogDataSource;
import com.jalbevo.teneo.studio.api.models.Overview;
import com.jalbevo.teneo.studio.api.models.SolutionLibraries;
import com.jalbevo.teneo.studio.api.models.SolutionRevision;
import com.jalbevo.teneo.studio.api.models.VersionInfo;
import com.jalbevo.teneo.studio.api.models.publish.PublishEnvironment;
import com.jalbevo.teneo.studio.api.models.publish.PublishOption;
import com.jalbevo.teneo.studio.api.models.publish.PublishTarget;
import com.jalbevo.teneo.studio.api.models.publish.PublishTargetStatus;
import com.jalbevo.teneo.studio.api.resources.LogDataSourcesResource;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;

/** Libraries, publishing, log data sources, solution logs, engine tryout, auto tests, batches, tasks, customers. */
class StudioOperationsTest {

    /**
     * Creates an entity with only a name set and returns the id the server gives it; each call
     * also adds one revision to the solution log, which the solution-log test counts on.
     */
    private static UUID entity(TeneoStudioClient client, UUID solutionId, String name) throws Exception {
        Entity entity = new Entity();
        entity.setName(name);
        return client.getEntities().createEntity(solutionId, entity).getId();
    }

    /**
     * The library is found through the language list and not through the import call, so get(0)
     * expects the import to be the only "en" library; the final empty list shows that the delete
     * removes the library even while it is assigned.
     */
    @Test
    void librariesAreImportedExportedAssignedAndDeleted() throws Exception {
        TeneoStudioClient client = login();
        UUID solutionId = solution(client);
        client.getLibraries().beginImportLibrary(stream("{\"name\":\"Colors\",\"version\":\"1\",\"language\":\"en\"}"));
        Library library = client.getLibraries().getLibraries("en").get(0);
        assertEquals("Colors", client.getLibraries().getFolder(library.getId(), "1").getName());
        // Before any update the new solution has no assignments, so the count checked below rises
        // from zero to exactly one.
        assertTrue(client.getLibraries().getSolutionLibraries(solutionId).getLibraryAssignments().isEmpty());
        assertEquals("Colors", client.getLibraries().getLibrary(library.getId(), "1").getName());
        // The export result is read as text, and the check only needs the quoted library name to
        // appear in the JSON.
        UUID task = client.getLibraries().beginExportLibrary(library.getId(), "1");
        assertTrue(text(client.getLibraries().getExportLibraryResult(task)).contains("\"Colors\""));

        LibraryAssignment assignment = new LibraryAssignment(library.getId(), "1", null);
        // Sends the solution's whole assignment list with one entry, naming the library at version
        // "1"; the remaining constructor arguments are left null.
        client.getLibraries().updateSolutionLibraries(solutionId, new SolutionLibraries(null, solutionId, List.of(assignment), null));
        // Reading the assignment set at version "1" and the assignments made from the library's
        // side must both lead back to this solution.
        assertEquals(solutionId, client.getLibraries().getSolutionLibrariesVersion(solutionId, "1").getSolutionId());
        assertEquals(solutionId, client.getLibraries().getAssignments(library.getId(), "1").get(0).getSolutionId());
        assertEquals(1, client.getLibraries().getLibraries("en").get(0).getNumberOfAssignments());
        client.getLibraries().deleteLibrary(library.getId(), "1");
        assertTrue(client.getLibraries().getLibraries("en").isEmpty());
    }

    /**
     * Builds an environment with one target, publishes it and then unpublishes it, checking the
     * published flag before and after and the environment's history.
     */
    @Test
    void publishEnvironmentsPublishAndUnpublish() throws Exception {
        TeneoStudioClient client = login();
        UUID solutionId = solution(client);
        PublishEnvironment environment = new PublishEnvironment();
        environment.setName("Production");
        UUID environmentId = client.getPublishEnvironments().createPublishEnvironment(solutionId, environment).getId();
        PublishTarget target = new PublishTarget();
        target.setName("web");
        target.setServer("bots.example");
        target.setPort("8443");
        target.setContextName("hello");
        UUID targetId = client.getPublishEnvironments().createPublishEnvironmentTarget(solutionId, environmentId, target).getId();
        assertEquals("web", client.getPublishEnvironments().getPublishEnvironmentTarget(solutionId, targetId).getName());
        // The environment lists the target made for it, whose server, port and context make the published URL.
        assertEquals(List.of(targetId), client.getPublishEnvironments().getPublishEnvironment(solutionId, environmentId).getTargets().stream()
                .map(PublishTarget::getId).collect(Collectors.toList()));
        assertEquals("http://bots.example:8443/hello", client.getPublishEnvironments().getPublishUrl(solutionId, environmentId));

        // A default PublishOption is enough; the same task id is then used to read both the webapp
        // result and the file result.
        UUID task = client.getPublishEnvironments().beginPublish(solutionId, environmentId, new PublishOption());
        assertTrue(client.getPublishEnvironments().getWebappPublishResult(task).iterator().next().isSuccess());
        // The file result is a stream, and the check only needs it to hold at least one byte.
        assertTrue(client.getPublishEnvironments().getFilePublishResult(task).readAllBytes().length > 0);
        assertTrue(client.getPublishEnvironments().getPublishEnvironment(solutionId, environmentId).isPublished());
        // The target status is looked up by the target's id and points back to the environment
        // that owns it.
        PublishTargetStatus status = client.getPublishEnvironments().getPublishEnvironmentTargetStatus(solutionId, targetId);
        assertEquals(environmentId, status.getEnvironmentId());
        assertTrue(status.isUp());
        // The status list covers the whole solution, and holds only this target because the
        // solution has no other environment.
        assertEquals(List.of(targetId), client.getPublishEnvironments().getPublishEnvironmentStatusForSolution(solutionId).stream()
                .map(PublishTargetStatus::getId).collect(Collectors.toList()));
        task = client.getPublishEnvironments().beginUnpublish(solutionId, environmentId);
        // This result is fetched but not inspected; the history size and the published flag
        // checked next depend on the unpublish.
        client.getPublishEnvironments().getWebappUnpublishResult(task);
        // Made, published and unpublished.
        assertEquals(3, client.getPublishEnvironments().getHistory(solutionId, environmentId).size());
        assertFalse(client.getPublishEnvironments().getPublishEnvironment(solutionId, environmentId).isPublished());
    }

    /**
     * Covers one log data source from end to end: adorners, overview, saved results, shared-query
     * history, status, augmenter tests, actions, aggregators, the lock and finally the clear.
     */
    @Test
    void logDataSourcesKeepAugmentersSavedResultsAndRunOverviews() throws Exception {
        TeneoStudioClient client = login();
        UUID logDataSourceId = UUID.randomUUID();
        UUID logArchiveId = UUID.randomUUID();
        // Random ids keep the seeded source apart from any other record; the logArchiveId given
        // here is what the overview reports later.
        STAND_IN.seed("log-data-sources/" + logDataSourceId, "{\"id\":\"" + logDataSourceId + "\",\"logArchiveId\":\"" + logArchiveId + "\",\"name\":\"chat\"}");
        assertTrue(client.getLogDataSources().getLogDataSources().stream().anyMatch(l -> l.getName().equals("chat")));
        LogDataSourcesResource sources = client.getLogDataSources();
        // Linked to a solution, the LDS's id still names no adorner: a create makes one of its own.
        UUID solutionId = solution(client);
        sources.linkLogDataSourceToSolution(solutionId, logDataSourceId);
        assertEquals(List.of("chat"), sources.getLogDataSourcesForSolution(solutionId).stream().map(LogDataSource::getName)
                .collect(Collectors.toList()));

        // The adorner id comes back as a String and not as a UUID; the TQL type is checked so that
        // the update below shows a real change of type.
        String adornerId = client.getLogDataSources().createAdorner(logDataSourceId, Adorner.tql());
        assertEquals(AugmenterType.TQL, client.getLogDataSources().getAdorner(logDataSourceId, adornerId).getType());
        // An update keeps the id and only swaps the content, here turning the type to GROOVY.
        assertEquals(adornerId, client.getLogDataSources().updateAdorner(logDataSourceId, adornerId, Adorner.groovy()));
        assertEquals(AugmenterType.GROOVY, client.getLogDataSources().getAdorners(logDataSourceId).get(0).getType());
        // A delete returns the id it removed, and the list is empty afterwards.
        assertEquals(adornerId, client.getLogDataSources().deleteAdorner(logDataSourceId, adornerId));
        assertTrue(client.getLogDataSources().getAdorners(logDataSourceId).isEmpty());

        // This one session (id s1, channel web) supplies the week count, the imported-session
        // count, the TQL adornment and the aggregator bucket that are checked later.
        STAND_IN.seed("log-data-sources/sessions/" + logDataSourceId + "/" + UUID.randomUUID(),
                "{\"id\":\"s1\",\"beginTime\":\"2024-01-08T09:00:00Z\",\"channel\":\"web\"}");
        // The overview is fetched with the task id that beginOverview returns.
        Overview overview = client.getLogDataSources().getOverview(client.getLogDataSources().beginOverview(logDataSourceId));
        assertEquals(logArchiveId, overview.getLogArchiveOverview().getLogArchiveId());
        // The first week count is the year-week the seeded session's beginTime falls in.
        assertEquals("2024-02", overview.getLogDataSourceOverview().getWeekCounts().get(0).getYearWeek());
        // The saved result's content is the CSV stream given at creation; exporting it as "csv"
        // returns that text unchanged.
        SavedResult savedResult = client.getLogDataSources().createSavedResult(logDataSourceId, new SavedResult(), stream("a,b"));
        assertEquals("a,b", text(client.getLogDataSources().exportSavedResult(logDataSourceId, savedResult.getId(), "csv")));
        // An update replaces the content, so the next export shows "c,d" and no longer "a,b".
        sources.updateSavedResult(logDataSourceId, savedResult.getId(), new SavedResult(), stream("c,d"));
        assertEquals("c,d", text(sources.exportSavedResult(logDataSourceId, savedResult.getId(), "csv")));
        // The package is a zip with one entry per requested id, named by that id and holding the
        // latest content.
        ZipInputStream results = new ZipInputStream(sources.exportSavedResultsPackage(logDataSourceId, List.of(savedResult.getId())));
        assertEquals(savedResult.getId(), results.getNextEntry().getName());
        assertEquals("c,d", text(results));
        UUID queryId = UUID.randomUUID();
        STAND_IN.seed("log-data-sources/shared-queries/" + logDataSourceId + "/" + queryId, "{\"id\":\"" + queryId + "\",\"name\":\"all\"}");
        // The first seed under a query key gives a history of one entry.
        assertEquals(1, sources.getHistory(logDataSourceId, queryId).size());
        // Seeding the same key again with another name adds a second version, so a restore has an
        // earlier version to return to.
        STAND_IN.seed("log-data-sources/shared-queries/" + logDataSourceId + "/" + queryId, "{\"id\":\"" + queryId + "\",\"name\":\"every\"}");
        sources.restore(logDataSourceId, queryId, "1");
        // Restoring version "1" appends a third entry (index 2) that carries the name from version
        // 1 and records "1" as its source.
        VersionInfo restored = sources.getHistory(logDataSourceId, queryId).get(2);
        assertEquals(List.of("all", "1"), List.of(restored.getName(), restored.getRestoredFrom()));

        // Status, errors, weeks and access roles come from the sessions, errors and roles held for the LDS.
        sources.clearLogDataSourceErrors(logDataSourceId);
        STAND_IN.seed("log-data-sources/errors/" + logDataSourceId + "/" + UUID.randomUUID(), "{\"sessionId\":\"s2\",\"yearWeek\":\"2024-02\"}");
        STAND_IN.seed("log-data-sources/access-roles/" + logDataSourceId + "/ann", "[\"TQL\"]");
        LogDataSourceStatus status = sources.getLogDataSourceStatus(logDataSourceId);
        // One session was seeded and one error was seeded, so both counts are 1; the clear above
        // keeps the error count from including anything written earlier.
        assertEquals(List.of(1, 1), List.of(status.getImportedSessions(), status.getFailedSessions()));
        assertEquals("s2", sources.getLogDataSourceErrors(logDataSourceId).getErrors().get(0).getSessionId());
        assertEquals(List.of("2024-02"), sources.getLogDataSourceWeeks(logDataSourceId).getWeeks());
        // The role list seeded for the user key comes back parsed as the LdsAccessRole enum.
        assertEquals(List.of(LdsAccessRole.TQL), sources.getAccessRoles(logDataSourceId).getAccessRoles());
        // A clear empties the error list, as the next line checks.
        sources.clearLogDataSourceErrors(logDataSourceId);
        assertTrue(sources.getLogDataSourceErrors(logDataSourceId).getErrors().isEmpty());

        // A test runs the augmenter's query on the sessions; actions, performed, save and delete augmenters.
        Adorner channel = Adorner.tql();
        channel.setName("channel");
        channel.setQuery("list s.channel");
        // Adornments are keyed first by session id and then by the name of the variable the query
        // lists; "list s.channel" on session s1 gives ["web"].
        assertEquals(List.of("web"), sources.testTqlAdorner(logDataSourceId, channel).getAdornments().get("s1").get("s.channel"));
        Aggregator daily = Aggregator.groovy();
        daily.setBucket("daily");
        daily.setQuery("list s.id");
        // Aggregator results are grouped by bucket name; bucket "daily" holds session s1 first.
        assertEquals("s1", sources.testGroovyAggregator(logDataSourceId, daily).getBuckets().get("daily").get(0).getId());
        // Creating an action only records it: the action gets an id, but the adorner is saved only
        // when the actions are performed.
        AugmenterAction save = sources.createAction(logDataSourceId, new SaveAdornerAction(null, channel));
        assertNotNull(save.getId());
        // performActions returns the ids of the adorners it saved, which are then the only
        // adorners listed.
        List<String> saved = sources.performActions(logDataSourceId);
        assertEquals(saved, sources.getAdorners(logDataSourceId).stream().map(Adorner::getId).collect(Collectors.toList()));
        // The augmenter export is a zip whose first entry path is "adorners/" + id + ".json".
        assertEquals("adorners/" + saved.get(0) + ".json", new ZipInputStream(sources.exportAugmenters(logDataSourceId)).getNextEntry().getName());
        // Buckets and the overview, as the Inquire stand-in works them out.
        String dailyId = sources.createAggregator(logDataSourceId, daily);
        assertEquals(List.of(dailyId), sources.listAggregatorBuckets(logDataSourceId).get(0).getAggregatorIds());
        // After the saved adorner is disabled, the overview is expected to report it by name with
        // a notApplied count of 1.
        sources.disableAdorner(logDataSourceId, saved.get(0));
        AugmentersOverview.Overview adorner = sources.getAugmentersOverview(logDataSourceId).getAdorners().get(0);
        assertEquals(List.of("channel", 1L), List.of(adorner.getName(), adorner.getNotApplied()));
        Adorner stored = sources.getAdorner(logDataSourceId, saved.get(0));
        // A delete action takes the stored adorner as read back from the server, not the local
        // channel object.
        AugmenterAction delete = sources.createAction(logDataSourceId, new DeleteAdornerAction(null, stored));
        // Performing a single action by its id returns the affected adorner ids, which here match
        // the ids from the save.
        assertEquals(saved, sources.performAction(logDataSourceId, delete.getId()));
        assertTrue(sources.getAdorners(logDataSourceId).isEmpty());
        String lock = client.getLogDataSources().lock(logDataSourceId, UUID.randomUUID());
        // The lock token is 36 characters drawn from lowercase hex and dashes, which is the length
        // of a UUID's text form.
        assertTrue(lock.matches("[0-9a-f-]{36}"));
        // A clear leaves the LDS without sessions.
        sources.clearLogDataSource(logDataSourceId);
        // With the sessions gone, a fresh overview has no week counts.
        assertTrue(sources.getOverview(sources.beginOverview(logDataSourceId)).getLogDataSourceOverview().getWeekCounts().isEmpty());
    }

    @Test
    void solutionLogsListTheRevisions() throws Exception {
        TeneoStudioClient client = login();
        UUID solutionId = solution(client);
        entity(client, solutionId, "Colors");
        // The root folder and the entity.
        assertEquals(2, client.getSolutionLogs().getSolutionLog(solutionId, 0L, 10L, null).getSolutionRevisions().size());
        // An offset of 1 skips the first revision, so exactly one is left, and it is revision
        // number 2; revision numbers therefore start at 1.
        List<SolutionRevision> revisions = client.getSolutionLogs().getSolutionLog(solutionId, 1L, 10L, new Date(0)).getSolutionRevisions();
        assertEquals(1, revisions.size());
        assertEquals(2, revisions.get(0).getRevisionNumber());
        assertTrue(client.getSolutionLogs().getAllSolutionLogs(0L, 10L, null).stream().anyMatch(l -> l.getSolutionId().equals(solutionId)));

        // Without offset and length, the whole log, in the order written: the root folder and the entities.
        List<String> written = new ArrayList<>();
        // Five more entities, whose ids are kept in creation order so they can be compared with
        // the log's order.
        for (String name : List.of("Red", "Green", "Blue", "Cyan", "Magenta")) {
            written.add(entity(client, solutionId, name).toString());
        }
        List<String> logged = new ArrayList<>();
        // Null offset, length and time give the whole log.
        for (SolutionRevision revision : client.getSolutionLogs().getSolutionLog(solutionId, null, null, null).getSolutionRevisions()) {
            // Each revision's data is Base64 text of gzip-compressed content; it is decoded,
            // decompressed and read as text.
            logged.add(text(new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(revision.getDataBase64())))));
        }
        // subList(2, 7) skips the root folder and the first entity; the regex drops everything up
        // to the last slash and everything from " version" on, so a text like "x/abc version 3"
        // becomes "abc".
        assertEquals(written, logged.subList(2, 7).stream().map(text -> text.replaceAll(".*/| version.*", "")).collect(Collectors.toList()));
        // A solution id that was never created gives ITEM_NOT_FOUND and not an empty log.
        assertFails(ErrorCode.ITEM_NOT_FOUND, () -> client.getSolutionLogs().getSolutionLog(UUID.randomUUID(), 0L, 10L, null));
    }

    /**
     * The engine is started for a solution that has one entity and one global variable, and inputs
     * go to it through one session until it is shut down.
     */
    @Test
    void engineTryoutAnswersInputs() throws Exception {
        TeneoStudioClient client = login();
        UUID solutionId = solution(client);
        UUID entityId = entity(client, solutionId, "Colors");
        GlobalVariable variable = new GlobalVariable();
        variable.setName("color");
        variable.setValue("blue");
        client.getGlobalVariables().createVariable(solutionId, variable);
        client.getEngines().startEngine(solutionId, false);
        // Engines are listed by the id of the solution they run.
        assertTrue(client.getEngines().getEngines().contains(solutionId));
        assertEquals(EngineStatusEnum.READY, client.getEngines().getEngineStatus(solutionId).getEngineStatus());
        // The new session already holds the global variable's value, "blue".
        assertEquals("blue", client.getEngines().startEngineSession(solutionId).getVariables().get(0).getValue());
        EngineAnswer answer = client.getEngines().getEngineResponseForInput(solutionId, new EngineUserInput("Which colors?", Map.of("channel", "web"), false));
        assertTrue(answer.getText().contains("Which colors?"));
        // The session keys are the keys of the metadata map sent with the input.
        assertEquals(Set.of("channel"), answer.getSessionKeys());
        assertEquals("color", answer.getSessionVariables().get(0).getName());
        assertEquals("web", answer.getMetadata().get(0).getValue());
        // Inputs are numbered per session starting at 1, and that number appears in the log
        // message, the answer text and the error text.
        assertEquals("Input 1: Which colors?", answer.getLogMessages().get(0).getMessage());
        // The first path element is an input-processor result whose changed annotation is named
        // after the entity.
        assertEquals("Colors", ((InputProcessorResultsPathElement) answer.getPath().get(0)).getChangedAnnotations().get(0).getName());
        assertTrue(client.getEngines().getEngineResponseForInput(solutionId, new EngineUserInput("Red", Map.of(), false)).getText().contains("input 2"));
        EngineAnswer empty = client.getEngines().getEngineResponseForInput(solutionId, new EngineUserInput("", Map.of(), false));
        // The empty input still takes number 3, and its path begins with a processing error
        // instead of processor results.
        assertEquals("Empty input 3", ((ProcessingErrorPathElement) empty.getPath().get(0)).getErrorMessage());
        // Lowercase "colors" is expected to match the trigger of the entity named "Colors".
        assertEquals(List.of(entityId), client.getEngines().getMatchingTriggersForInput(solutionId, new EngineUserInput("colors", Map.of(), false)));
        client.getEngines().stopEngineSession(solutionId);

        assertTrue(text(client.getEngines().getXmlExport(client.getEngines().beginXmlExport(solutionId))).contains("Colors"));
        // A trigger-matching condition runs as a task, and its result is the list of matching
        // entity ids.
        UUID task = client.getEngines().beginTriggerMatchingCondition(solutionId, new EngineCondition("Colors"));
        assertEquals(List.of(entityId), client.getEngines().getTriggerMatchingCondition(task));
        // The shutdown returns log messages, and at least one of them has level "ERROR".
        assertTrue(client.getEngines().shutdownEngine(solutionId).stream().anyMatch(message -> "ERROR".equals(message.getLevel())));
        // Once the engine is shut down, a new input gives ENGINE_NOT_FOUND.
        assertFails(ErrorCode.ENGINE_NOT_FOUND, () -> client.getEngines().getEngineResponseForInput(solutionId, new EngineUserInput("Hi", Map.of(), false)));
    }

    @Test
    void autoTestsRunAndExportTheirSummaries() throws Exception {
        TeneoStudioClient client = login();
        UUID solutionId = solution(client);
        // The boolean flags are passed positionally; the summary is then expected to be COMPLETED
        // at once, with no polling.
        client.getAutoTests().beginAutoTest(solutionId, Map.of(), true, false, true, false, false);
        AutoTestSummary summary = client.getAutoTests().getTestSummaries(solutionId).get(0);
        assertEquals(Status.COMPLETED, summary.getStatus());
        assertEquals(summary.getId(), client.getAutoTests().getTestSummary(solutionId, summary.getId(), true, true, false).getId());
        UUID task = client.getAutoTests().beginXlsExport(solutionId);
        // The exported sheet, read as text, contains the summary's id.
        assertTrue(text(client.getAutoTests().getXlsExport(task)).contains(summary.getId().toString()));
        UUID flowId = UUID.randomUUID();
        // This overload adds a flow id, and the summaries listed for that flow have flowScope set
        // to true.
        client.getAutoTests().beginAutoTest(solutionId, flowId, Map.of(), false, true, false, false, false);
        assertTrue(client.getAutoTests().getFlowTestSummaries(solutionId, flowId).get(0).getFlowScope());
    }

    @Test
    void batchRequestsAnswerOneResponseEach() throws Exception {
        TeneoStudioClient client = login();
        // Batch paths are resource paths relative to the API, here the entity collection of a new
        // solution.
        String entities = "entities/" + solution(client);
        // The requests are handled in list order, so the GET runs after the POST and lists the
        // entity that the POST created.
        UUID task = client.getBatchRequests().beginBatchRequest(List.of(new BatchRequest(HttpMethod.POST, entities, "{\"name\":\"Colors\"}"),
                new BatchRequest(HttpMethod.GET, entities, null)));
        List<BatchResponse> responses = client.getBatchRequests().getBatchRequestResult(task);
        assertEquals(2, responses.size());
        // Responses come back one per request and in the same order, so index 1 is the GET.
        assertTrue(responses.get(1).getBody().contains("\"Colors\""));
    }

    @Test
    void tasksAreListedReadAndCancelled() throws Exception {
        TeneoStudioClient client = login();
        UUID task = client.getSolutions().beginExportSolution(solution(client));
        // The export task is expected to be FINISHED on the first read, with no polling.
        assertEquals(TaskStatus.FINISHED, client.getTasks().getTask(task).getStatus());
        assertTrue(client.getTasks().getTasks().stream().anyMatch(t -> t.getId().equals(task)));
        // Cancelling a task that has already finished must not throw.
        client.getTasks().cancelTask(task);
        assertFails(ErrorCode.TASK_NOT_FOUND, () -> client.getTasks().getTask(UUID.randomUUID()));
    }

    @Test
    void customersAreListedAndSwitched() throws Exception {
        TeneoStudioClient client = login();
        UUID customerId = UUID.randomUUID();
        STAND_IN.seed("customers/" + customerId, "{\"id\":\"" + customerId + "\",\"name\":\"Acme\"}");
        // Only the seeded customer is listed, so index 0 is that customer.
        List<Customer> customers = client.getCustomers().getCustomers();
        assertEquals(List.of("Acme"), customers.stream().map(Customer::getName).collect(Collectors.toList()));
        client.getCustomers().switchCustomer(customers.get(0).getId());
        // Switching to an unknown customer id fails with CUSTOMER_NOT_FOUND.
        assertFails(ErrorCode.CUSTOMER_NOT_FOUND, () -> client.getCustomers().switchCustomer(UUID.randomUUID()));
    }
}

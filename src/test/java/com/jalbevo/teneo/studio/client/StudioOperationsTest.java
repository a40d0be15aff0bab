package com.jalbevo.teneo.studio.client;

import static com.jalbevo.teneo.studio.client.Studio.STAND_IN;
import static com.jalbevo.teneo.studio.client.Studio.assertFails;
import static com.jalbevo.teneo.studio.client.Studio.login;
import static com.jalbevo.teneo.studio.client.Studio.solution;
import static com.jalbevo.teneo.studio.client.StudioDocumentsTest.stream;
import static com.jalbevo.teneo.studio.client.StudioDocumentsTest.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalbevo.teneo.engine.manager.api.enums.EngineStatusEnum;
import com.jalbevo.teneo.inquire.api.shared.AugmenterType;
import com.jalbevo.teneo.inquire.api.models.Adorner;
import com.jalbevo.teneo.inquire.api.models.SavedResult;
import com.jalbevo.teneo.engine.manager.api.models.EngineAnswer;
import com.jalbevo.teneo.engine.manager.api.models.path.InputProcessorResultsPathElement;
import com.jalbevo.teneo.engine.manager.api.models.path.ProcessingErrorPathElement;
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
import com.jalbevo.teneo.studio.api.models.Overview;
import com.jalbevo.teneo.studio.api.models.SolutionLibraries;
import com.jalbevo.teneo.studio.api.models.SolutionRevision;
import com.jalbevo.teneo.studio.api.models.publish.PublishEnvironment;
import com.jalbevo.teneo.studio.api.models.publish.PublishOption;
import com.jalbevo.teneo.studio.api.models.publish.PublishTarget;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Jobs 25-33: libraries, publishing, log data sources, solution logs, engine tryout, auto tests, batches, tasks, customers. */
class StudioOperationsTest {

    private static UUID entity(TeneoStudioClient client, UUID solutionId, String name) throws Exception {
        Entity entity = new Entity();
        entity.setName(name);
        return client.getEntities().createEntity(solutionId, entity).getId();
    }

    @Test
    void librariesAreImportedExportedAssignedAndDeleted() throws Exception {
        TeneoStudioClient client = login();
        UUID solutionId = solution(client);
        client.getLibraries().beginImportLibrary(stream("{\"name\":\"Colors\",\"version\":\"1\",\"language\":\"en\"}"));
        Library library = client.getLibraries().getLibraries("en").get(0);
        assertEquals("Colors", client.getLibraries().getLibrary(library.getId(), "1").getName());
        UUID task = client.getLibraries().beginExportLibrary(library.getId(), "1");
        assertTrue(text(client.getLibraries().getExportLibraryResult(task)).contains("\"Colors\""));

        LibraryAssignment assignment = new LibraryAssignment(library.getId(), "1", null);
        client.getLibraries().updateSolutionLibraries(solutionId, new SolutionLibraries(null, solutionId, List.of(assignment), null));
        assertEquals(solutionId, client.getLibraries().getSolutionLibrariesVersion(solutionId, "1").getSolutionId());
        assertEquals(solutionId, client.getLibraries().getAssignments(library.getId(), "1").get(0).getSolutionId());
        client.getLibraries().deleteLibrary(library.getId(), "1");
        assertTrue(client.getLibraries().getLibraries("en").isEmpty());
    }

    @Test
    void publishEnvironmentsPublishAndUnpublish() throws Exception {
        TeneoStudioClient client = login();
        UUID solutionId = solution(client);
        PublishEnvironment environment = new PublishEnvironment();
        environment.setName("Production");
        UUID environmentId = client.getPublishEnvironments().createPublishEnvironment(solutionId, environment).getId();
        PublishTarget target = new PublishTarget();
        target.setName("web");
        UUID targetId = client.getPublishEnvironments().createPublishEnvironmentTarget(solutionId, environmentId, target).getId();
        assertEquals("web", client.getPublishEnvironments().getPublishEnvironmentTarget(solutionId, targetId).getName());

        UUID task = client.getPublishEnvironments().beginPublish(solutionId, environmentId, new PublishOption());
        assertTrue(client.getPublishEnvironments().getWebappPublishResult(task).iterator().next().isSuccess());
        assertTrue(client.getPublishEnvironments().getFilePublishResult(task).readAllBytes().length > 0);
        assertTrue(client.getPublishEnvironments().getPublishEnvironment(solutionId, environmentId).isPublished());
        task = client.getPublishEnvironments().beginUnpublish(solutionId, environmentId);
        client.getPublishEnvironments().getWebappUnpublishResult(task);
        assertFalse(client.getPublishEnvironments().getPublishEnvironment(solutionId, environmentId).isPublished());
        assertTrue(client.getPublishEnvironments().getPublishUrl(solutionId, environmentId).endsWith(environmentId.toString()));
    }

    @Test
    void logDataSourcesKeepAugmentersSavedResultsAndRunOverviews() throws Exception {
        TeneoStudioClient client = login();
        UUID logDataSourceId = UUID.randomUUID();
        UUID logArchiveId = UUID.randomUUID();
        STAND_IN.seed("log-data-sources/" + logDataSourceId, "{\"id\":\"" + logDataSourceId + "\",\"logArchiveId\":\"" + logArchiveId + "\",\"name\":\"chat\"}");
        assertTrue(client.getLogDataSources().getLogDataSources().stream().anyMatch(l -> l.getName().equals("chat")));

        String adornerId = client.getLogDataSources().createAdorner(logDataSourceId, Adorner.tql());
        assertEquals(AugmenterType.TQL, client.getLogDataSources().getAdorner(logDataSourceId, adornerId).getType());
        assertEquals(adornerId, client.getLogDataSources().updateAdorner(logDataSourceId, adornerId, Adorner.groovy()));
        assertEquals(AugmenterType.GROOVY, client.getLogDataSources().getAdorners(logDataSourceId).get(0).getType());
        assertEquals(adornerId, client.getLogDataSources().deleteAdorner(logDataSourceId, adornerId));
        assertTrue(client.getLogDataSources().getAdorners(logDataSourceId).isEmpty());

        STAND_IN.seed("log-data-sources/sessions/" + logDataSourceId + "/" + UUID.randomUUID(), "{\"beginTime\":\"2024-01-08T09:00:00Z\"}");
        Overview overview = client.getLogDataSources().getOverview(client.getLogDataSources().beginOverview(logDataSourceId));
        assertEquals(logArchiveId, overview.getLogArchiveOverview().getLogArchiveId());
        assertEquals("2024-02", overview.getLogDataSourceOverview().getWeekCounts().get(0).getYearWeek());
        SavedResult savedResult = client.getLogDataSources().createSavedResult(logDataSourceId, new SavedResult(), stream("a,b"));
        assertEquals("a,b", text(client.getLogDataSources().exportSavedResult(logDataSourceId, savedResult.getId(), "csv")));
        String lock = client.getLogDataSources().lock(logDataSourceId, UUID.randomUUID());
        assertTrue(lock.matches("[0-9a-f-]{36}"));
    }

    @Test
    void solutionLogsListTheRevisions() throws Exception {
        TeneoStudioClient client = login();
        UUID solutionId = solution(client);
        entity(client, solutionId, "Colors");
        // The root folder and the entity.
        assertEquals(2, client.getSolutionLogs().getSolutionLog(solutionId, 0L, 10L, null).getSolutionRevisions().size());
        List<SolutionRevision> revisions = client.getSolutionLogs().getSolutionLog(solutionId, 1L, 10L, new Date(0)).getSolutionRevisions();
        assertEquals(1, revisions.size());
        assertEquals(2, revisions.get(0).getRevisionNumber());
        assertTrue(client.getSolutionLogs().getAllSolutionLogs(0L, 10L, null).stream().anyMatch(l -> l.getSolutionId().equals(solutionId)));
    }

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
        assertTrue(client.getEngines().getEngines().contains(solutionId));
        assertEquals(EngineStatusEnum.READY, client.getEngines().getEngineStatus(solutionId).getEngineStatus());
        assertEquals("blue", client.getEngines().startEngineSession(solutionId).getVariables().get(0).getValue());
        EngineAnswer answer = client.getEngines().getEngineResponseForInput(solutionId, new EngineUserInput("Which colors?", Map.of("channel", "web"), false));
        assertTrue(answer.getText().contains("Which colors?"));
        assertEquals(Set.of("channel"), answer.getSessionKeys());
        assertEquals("color", answer.getSessionVariables().get(0).getName());
        assertEquals("web", answer.getMetadata().get(0).getValue());
        assertEquals("Input 1: Which colors?", answer.getLogMessages().get(0).getMessage());
        assertEquals("Colors", ((InputProcessorResultsPathElement) answer.getPath().get(0)).getChangedAnnotations().get(0).getName());
        assertTrue(client.getEngines().getEngineResponseForInput(solutionId, new EngineUserInput("Red", Map.of(), false)).getText().contains("input 2"));
        EngineAnswer empty = client.getEngines().getEngineResponseForInput(solutionId, new EngineUserInput("", Map.of(), false));
        assertEquals("Empty input 3", ((ProcessingErrorPathElement) empty.getPath().get(0)).getErrorMessage());
        assertEquals(List.of(entityId), client.getEngines().getMatchingTriggersForInput(solutionId, new EngineUserInput("colors", Map.of(), false)));
        client.getEngines().stopEngineSession(solutionId);

        assertTrue(text(client.getEngines().getXmlExport(client.getEngines().beginXmlExport(solutionId))).contains("Colors"));
        UUID task = client.getEngines().beginTriggerMatchingCondition(solutionId, new EngineCondition("Colors"));
        assertEquals(List.of(entityId), client.getEngines().getTriggerMatchingCondition(task));
        assertTrue(client.getEngines().shutdownEngine(solutionId).stream().anyMatch(message -> "ERROR".equals(message.getLevel())));
        assertFails(ErrorCode.ENGINE_NOT_FOUND, () -> client.getEngines().getEngineResponseForInput(solutionId, new EngineUserInput("Hi", Map.of(), false)));
    }

    @Test
    void autoTestsRunAndExportTheirSummaries() throws Exception {
        TeneoStudioClient client = login();
        UUID solutionId = solution(client);
        client.getAutoTests().beginAutoTest(solutionId, Map.of(), true, false, true, false, false);
        AutoTestSummary summary = client.getAutoTests().getTestSummaries(solutionId).get(0);
        assertEquals(Status.COMPLETED, summary.getStatus());
        assertEquals(summary.getId(), client.getAutoTests().getTestSummary(solutionId, summary.getId(), true, true, false).getId());
        UUID task = client.getAutoTests().beginXlsExport(solutionId);
        assertTrue(text(client.getAutoTests().getXlsExport(task)).contains(summary.getId().toString()));
    }

    @Test
    void batchRequestsAnswerOneResponseEach() throws Exception {
        TeneoStudioClient client = login();
        String entities = "entities/" + solution(client);
        UUID task = client.getBatchRequests().beginBatchRequest(List.of(new BatchRequest(HttpMethod.POST, entities, "{\"name\":\"Colors\"}"),
                new BatchRequest(HttpMethod.GET, entities, null)));
        List<BatchResponse> responses = client.getBatchRequests().getBatchRequestResult(task);
        assertEquals(2, responses.size());
        assertTrue(responses.get(1).getBody().contains("\"Colors\""));
    }

    @Test
    void tasksAreListedReadAndCancelled() throws Exception {
        TeneoStudioClient client = login();
        UUID task = client.getSolutions().beginExportSolution(solution(client));
        assertEquals(TaskStatus.FINISHED, client.getTasks().getTask(task).getStatus());
        assertTrue(client.getTasks().getTasks().stream().anyMatch(t -> t.getId().equals(task)));
        client.getTasks().cancelTask(task);
        assertFails(ErrorCode.TASK_NOT_FOUND, () -> client.getTasks().getTask(UUID.randomUUID()));
    }

    @Test
    void customersAreListedAndSwitched() throws Exception {
        TeneoStudioClient client = login();
        UUID customerId = UUID.randomUUID();
        STAND_IN.seed("customers/" + customerId, "{\"id\":\"" + customerId + "\",\"name\":\"Acme\"}");
        List<Customer> customers = client.getCustomers().getCustomers();
        assertEquals(List.of("Acme"), customers.stream().map(Customer::getName).collect(Collectors.toList()));
        client.getCustomers().switchCustomer(customers.get(0).getId());
        assertFails(ErrorCode.CUSTOMER_NOT_FOUND, () -> client.getCustomers().switchCustomer(UUID.randomUUID()));
    }
}

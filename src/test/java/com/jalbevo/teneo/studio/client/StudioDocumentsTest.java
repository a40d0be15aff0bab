/*
 * Exercises the client's resources end to end against the shared StudioStandIn. It covers login
 * and delegated login, the solution lifecycle (create, export, import, update, delete), folders
 * and document states, the stores for each kind of document, version history with stable marks,
 * and writes under a lock. Some records, such as flows, templates and a settings template, are
 * placed on the server directly with STAND_IN.seed under paths like flows/<solution id>/<id>.
 * Every test works in a solution of its own. The stream and text helpers at the end convert
 * between strings and UTF-8 byte streams for uploads and downloads.
 */
package com.jalbevo.teneo.studio.client;

import static com.jalbevo.teneo.studio.client.Studio.STAND_IN;
import static com.jalbevo.teneo.studio.client.Studio.assertFails;
import static com.jalbevo.teneo.studio.client.Studio.login;
import static com.jalbevo.teneo.studio.client.Studio.solution;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalbevo.teneo.studio.api.enums.ErrorCode;
import com.jalbevo.teneo.studio.api.models.Class;
import com.jalbevo.teneo.studio.api.models.Entity;
import com.jalbevo.teneo.studio.api.models.FileResource;
import com.jalbevo.teneo.studio.api.models.Folder;
import com.jalbevo.teneo.studio.api.models.GlobalListener;
import com.jalbevo.teneo.studio.api.models.GlobalScript;
import com.jalbevo.teneo.studio.api.models.GlobalScriptOrdering;
import com.jalbevo.teneo.studio.api.models.GlobalVariable;
import com.jalbevo.teneo.studio.api.models.Integration;
import com.jalbevo.teneo.studio.api.models.IntegrationMethod;
import com.jalbevo.teneo.studio.api.models.LanguageObject;
import com.jalbevo.teneo.studio.api.models.LanguageObjectCondition;
import com.jalbevo.teneo.studio.api.models.NluVariable;
import com.jalbevo.teneo.studio.api.models.ScriptedContext;
import com.jalbevo.teneo.studio.api.models.Solution;
import com.jalbevo.teneo.studio.api.models.SolutionProperties;
import com.jalbevo.teneo.studio.api.models.SuccessReport;
import com.jalbevo.teneo.studio.api.models.Template;
import com.jalbevo.teneo.studio.api.models.TriggerOrderGroup;
import com.jalbevo.teneo.studio.api.models.TriggerOrdering;
import com.jalbevo.teneo.studio.api.models.User;
import com.jalbevo.teneo.studio.api.models.Variable;
import com.jalbevo.teneo.studio.api.models.Login;
import com.jalbevo.teneo.studio.api.models.headers.FolderHeader;
import com.jalbevo.teneo.studio.api.models.headers.TriggerHeader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Auth, solutions, folders and documents, the document resources, versions, locks. */
class StudioDocumentsTest {

    /**
     * Builds an Entity with only its name set and everything else left at the defaults.
     */
    private static Entity entity(String name) {
        Entity entity = new Entity();
        entity.setName(name);
        return entity;
    }

    @Test
    void authLogsInOutAndDelegated() throws Exception {
        TeneoStudioClient client = new TeneoStudioClient(STAND_IN.getHost(), false);
        // A wrong password for a known user gives LOGIN_FAILED, not USER_NOT_LOGGED_IN.
        assertFails(ErrorCode.LOGIN_FAILED, () -> client.getAuth().login(new Login("ann", "wrong")));
        client.getAuth().login(new Login("ann", "secret"));
        // Success here shows the login took effect; the list itself is not checked.
        client.getSolutions().getSolutions(false);
        client.getAuth().logout();
        assertFails(ErrorCode.USER_NOT_LOGGED_IN, () -> client.getSolutions().getSolutions(false));

        // The same id, delegated-1, is passed to getDelegatedLoginNotification below; it ties this
        // client to the login that the URL completes.
        String url = client.getAuth().startDelegatedLogin("delegated-1");
        // The person opens the URL and logs in as ann; the client is told and keeps the token.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url + "ann")).build(), HttpResponse.BodyHandlers.discarding());
        // After this call the client holds the delegated token, which the next call's success
        // shows.
        client.getAuth().getDelegatedLoginNotification("delegated-1");
        client.getSolutions().getSolutions(false);
    }

    @Test
    void solutionsAreCreatedExportedImportedAndDeleted() throws Exception {
        TeneoStudioClient client = login();
        UUID solutionId = solution(client);
        UUID entityId = client.getEntities().createEntity(solutionId, entity("Colors")).getId();
        assertTrue(client.getSolutions().getSolutions(true).stream().anyMatch(s -> s.getId().equals(solutionId)));
        // The statistics count the one entity created above.
        assertEquals(1, client.getSolutions().getSolutionStatistics(solutionId).getNumberOfEntities());
        // The owner is listed as a user, and owners are set by their user ids.
        User owner = client.getSolutions().getSolutionOwners(solutionId).get(0);
        assertEquals("ann", owner.getUserFullName());
        // Setting the owners to ann's own user id returns the new owner list, still only ann.
        assertEquals(List.of("ann"), client.getSolutions().updateSolutionOwners(solutionId, List.of(owner.getUserId())).stream()
                .map(User::getUserFullName).collect(Collectors.toList()));
        // includeAll: another user's solution is listed only when all are asked for.
        UUID othersId = solution(new TeneoStudioClient(STAND_IN.getHost(), false, STAND_IN.issueApiToken("bob")));
        assertTrue(client.getSolutions().getSolutions(true).stream().anyMatch(s -> s.getId().equals(othersId)));
        assertTrue(client.getSolutions().getSolutions(false).stream().noneMatch(s -> s.getId().equals(othersId)));
        assertEquals(solutionId, client.getSolutions().getSolution(solutionId).getId());
        // The name comes first in SolutionProperties; the second value is left null.
        client.getSolutions().updateProperties(solutionId, new SolutionProperties("Demo", null));
        assertEquals("Demo", client.getSolutions().getProperties(solutionId).getName());

        // The export runs as a task: begin returns its id, and getExportSolutionResult turns that
        // id into a byte stream, read here in full.
        byte[] export = client.getSolutions().getExportSolutionResult(client.getSolutions().beginExportSolution(solutionId)).readAllBytes();
        // Passing the exported bytes as the stream imports them into a new solution, unlike the
        // null stream that Studio.solution passes.
        UUID task = client.getSolutions().beginCreateSolution(new ByteArrayInputStream(export), new Solution(), false, null);
        UUID copyId = client.getSolutions().getSolutionTaskResult(task).iterator().next().getDocumentId();
        // The copy holds the entity named Colors, read through its headers.
        assertEquals("Colors", client.getEntities().getEntityHeaders(copyId).get(0).getName());
        // The copy's documents have ids of their own.
        assertNotEquals(entityId, client.getEntities().getEntityHeaders(copyId).get(0).getId());

        // Updating with no stream and a blank Solution still runs as a task, whose first report
        // must say success.
        task = client.getSolutions().beginUpdateSolution(copyId, null, new Solution());
        assertTrue(client.getSolutions().getSolutionTaskResult(task).iterator().next().isSuccess());
        // Only the copy is deleted; reading it afterwards gives ITEM_NOT_FOUND.
        client.getSolutions().deleteSolution(copyId);
        assertFails(ErrorCode.ITEM_NOT_FOUND, () -> client.getSolutions().getSolution(copyId));
    }

    @Test
    void foldersNestAndRunTasksAndDocumentsChangeState() throws Exception {
        TeneoStudioClient client = login();
        UUID solutionId = solution(client);
        // Given only a solution id, getFolder returns the root folder, which the new folder is
        // placed under.
        Folder root = client.getFolders().getFolder(solutionId);
        Folder folder = new Folder();
        folder.setName("Greetings");
        folder.setParentId(root.getId());
        UUID folderId = client.getFolders().createFolder(solutionId, folder).getId();
        // The root's branches hold exactly the new folder, by id.
        assertEquals(List.of(folderId), client.getFolders().getFolder(solutionId).getBranches().stream().map(FolderHeader::getId).collect(Collectors.toList()));

        folder.setName("Hellos");
        // The same Folder object is sent again with only its name changed.
        client.getFolders().updateFolder(solutionId, folderId, folder);
        // The update's body has no id; the folder keeps its own.
        Folder renamed = client.getFolders().getFolder(solutionId, folderId);
        assertEquals(List.of("Hellos", folderId), List.of(renamed.getName(), renamed.getId()));
        // Version 1 is the folder as first created, so it keeps the old name after the rename.
        assertEquals("Greetings", client.getFolders().getFolderVersion(solutionId, folderId, "1").getName());
        // enable returns a task id, and getEnableResult resolves it into reports, the first of
        // which is for the folder itself.
        SuccessReport report = client.getFolders().getEnableResult(client.getFolders().enable(solutionId, folderId, true)).iterator().next();
        assertEquals(folderId, report.getDocumentId());
        assertTrue(report.isSuccess());

        // The third argument is the folder id, which puts the entity inside Greetings, as the leaf
        // read below confirms.
        Entity inFolder = new Entity(null, solutionId, folderId, "Colors", null, true, null, null, null, null, false, false, false, null);
        UUID entityId = client.getEntities().createEntity(solutionId, inFolder).getId();
        // Excluding and disabling are separate states: the folder's stats report the exclusion,
        // while the leaf and the entity report the disabled state.
        client.getDocuments().exclude(solutionId, entityId);
        client.getDocuments().disable(solutionId, entityId);
        // The folder shows the entity as a disabled leaf and holds an excluded document; the entity says it is disabled.
        Folder read = client.getFolders().getFolder(solutionId, folderId);
        // List.of rejects nulls, so a getter returning null throws NullPointerException here
        // instead of failing the comparison.
        assertEquals(List.of(entityId, false, 1, true, false), List.of(read.getLeaves().get(0).getId(), read.getLeaves().get(0).isEnabled(),
                read.getFolderStats().getEntityCount(), read.getFolderStats().isContainsExcluded(),
                client.getEntities().getEntity(solutionId, entityId).isEnabled()));
        // Enabling the solution's folders, deep, enables the entity, and its header says so.
        client.getFolders().getEnableResult(client.getFolders().enable(solutionId, true));
        // The solution holds one entity, so the first header is this one.
        assertTrue(client.getEntities().getEntityHeaders(solutionId).get(0).isEnabled());
        // An id with no document behind it gives DOCUMENT_NOT_FOUND, a different code from the
        // ITEM_NOT_FOUND that reads of missing items give.
        assertFails(ErrorCode.DOCUMENT_NOT_FOUND, () -> client.getDocuments().include(solutionId, UUID.randomUUID()));

        client.getFolders().deleteFolder(solutionId, folderId, true);
        assertTrue(client.getFolders().getFolder(solutionId).getBranches().isEmpty());
    }

    @Test
    void documentResourcesStoreTheirDocuments() throws Exception {
        TeneoStudioClient client = login();
        UUID solutionId = solution(client);
        // Each resource creates and reads back its kind of document.
        Class classModel = new Class();
        classModel.setName("Greeting");
        // Each create returns the stored document, and its id is what the reads use.
        UUID classId = client.getClasses().createClass(solutionId, classModel).getId();
        assertEquals("Greeting", client.getClasses().getClass(solutionId, classId).getName());
        LanguageObject languageObject = new LanguageObject();
        languageObject.setName("HELLO.SYN");
        // The condition is stored as given and read back as the same string.
        languageObject.setCondition(new LanguageObjectCondition("hello|hi"));
        languageObject.setVariables(List.of(new Variable("greeting", "hello")));
        // An NLU variable pairs a fresh UUID with a name; only the name is checked after the round
        // trip.
        languageObject.setNluVariables(List.of(new NluVariable(UUID.randomUUID(), "lang")));
        UUID languageObjectId = client.getLanguageObjects().createLanguageObject(solutionId, languageObject).getId();
        // The new language object is the only document of its kind in this solution, so it is the
        // first header.
        assertEquals("HELLO.SYN", client.getLanguageObjects().getLanguageObjectHeaders(solutionId).get(0).getName());
        languageObject = client.getLanguageObjects().getLanguageObject(solutionId, languageObjectId);
        assertEquals("hello|hi", languageObject.getCondition().getCondition());
        assertEquals("hello", languageObject.getVariables().get(0).getValue());
        assertEquals("lang", languageObject.getNluVariables().get(0).getName());
        GlobalVariable variable = new GlobalVariable();
        variable.setValue("0");
        // The variable, listener and scripted context are checked only by count further down, so
        // each store must hold exactly the one document created here.
        client.getGlobalVariables().createVariable(solutionId, variable);
        GlobalListener listener = new GlobalListener();
        listener.setName("count");
        client.getGlobalListeners().createListener(solutionId, listener);
        ScriptedContext context = new ScriptedContext();
        context.setScript("true");
        client.getScriptedContexts().createScriptedContext(solutionId, context);
        Integration integration = new Integration();
        integration.setName("Weather");
        // The method's first value is left null; only its name is read back.
        integration.setMethods(List.of(new IntegrationMethod(null, "forecast", "weather.today()")));
        UUID integrationId = client.getIntegrations().createIntegration(solutionId, integration).getId();
        assertEquals(1, client.getGlobalVariables().getVariables(solutionId).size());
        assertEquals(1, client.getGlobalListeners().getListeners(solutionId).size());
        assertEquals(1, client.getScriptedContexts().getScriptedContexts(solutionId).size());
        assertEquals(List.of(integrationId), client.getIntegrations().getIntegrations(solutionId).stream().map(Integration::getId).collect(Collectors.toList()));
        assertEquals("forecast", client.getIntegrations().getIntegration(solutionId, integrationId).getMethods().get(0).getName());

        // CRUD once, on global scripts: update, read a version, delete.
        GlobalScript script = new GlobalScript();
        script.setText("x = 1");
        UUID scriptId = client.getGlobalScripts().createScript(solutionId, script).getId();
        script.setText("x = 2");
        client.getGlobalScripts().updateScript(solutionId, scriptId, script);
        assertEquals("x = 2", client.getGlobalScripts().getScript(solutionId, scriptId).getText());
        // Version 1 still holds the text as created, before the update.
        assertEquals("x = 1", client.getGlobalScripts().getScriptVersion(solutionId, scriptId, "1").getText());
        client.getGlobalScripts().deleteScript(solutionId, scriptId);
        assertTrue(client.getGlobalScripts().getScripts(solutionId).isEmpty());
        client.getLanguageObjects().deleteLanguageObject(solutionId, languageObjectId, false);
        // A deleted language object can no longer be read, giving ITEM_NOT_FOUND.
        assertFails(ErrorCode.ITEM_NOT_FOUND, () -> client.getLanguageObjects().getLanguageObject(solutionId, languageObjectId));

        // Orderings: not yet written, they have empty lists; global scripts, prompt triggers and intent triggers.
        assertTrue(client.getGlobalListeners().getOrdering(solutionId).getPreIds().isEmpty()
                && client.getGlobalScripts().getOrdering(solutionId).getOnTopIds().isEmpty()
                && client.getIntentTriggerOrdering().getIntentTriggerOrdering(solutionId).getGroups().isEmpty()
                && client.getPromptTriggerOrdering().getPromptTriggerOrdering(solutionId).getGroups().isEmpty());
        // The ordering is written whole and must read back with the same ids.
        GlobalScriptOrdering scriptOrdering = new GlobalScriptOrdering();
        scriptOrdering.setOnTopIds(new LinkedHashSet<>(List.of(scriptId)));
        client.getGlobalScripts().updateOrdering(solutionId, scriptOrdering);
        assertEquals(scriptOrdering.getOnTopIds(), client.getGlobalScripts().getOrdering(solutionId).getOnTopIds());
        // The random group id is stored as the default even though no group of that id exists yet,
        // as the read of version 1 shows.
        UUID groupId = UUID.randomUUID();
        TriggerOrdering ordering = new TriggerOrdering();
        ordering.setDefaultGroupId(groupId);
        client.getPromptTriggerOrdering().updatePromptTriggerOrdering(solutionId, ordering);
        // The first write of the prompt ordering is its version 1, which already holds the default
        // group id.
        assertEquals(groupId, client.getPromptTriggerOrdering().getPromptTriggerOrderingVersion(solutionId, "1").getDefaultGroupId());
        // The same TriggerOrdering object is written as the intent ordering too.
        client.getIntentTriggerOrdering().updateIntentTriggerOrdering(solutionId, ordering);
        assertEquals(groupId, client.getIntentTriggerOrdering().getIntentTriggerOrdering(solutionId).getDefaultGroupId());
        // With no triggers in any group yet, no ids come back.
        assertTrue(client.getIntentTriggerOrdering().getIntentTriggerIdsFromSolutionFolder(solutionId, true).isEmpty());
        // A trigger lies in its flow's folder: in the solution's folders deep, not in the root folder itself.
        Folder folder = new Folder();
        folder.setName("Greetings");
        UUID folderId = client.getFolders().createFolder(solutionId, folder).getId();
        UUID greetingId = UUID.randomUUID();
        UUID triggerId = UUID.randomUUID();
        // The seeded flow record, stored under greetingId, names the Greetings folder, and that
        // record is how a trigger is placed in a folder.
        STAND_IN.seed("flows/" + solutionId + "/" + greetingId, "{\"id\":\"" + greetingId + "\",\"folderId\":\"" + folderId + "\"}");
        // The greetingId in the header ties the trigger to the seeded flow, so the trigger counts
        // as lying in Greetings.
        TriggerHeader trigger = new TriggerHeader(triggerId, null, "Hi", greetingId, "Greeting", null, true);
        // The one group reuses the id already set as default and holds the trigger.
        ordering.setGroups(List.of(new TriggerOrderGroup(groupId, "Default", List.of(trigger), Set.of(), false, false)));
        client.getIntentTriggerOrdering().updateIntentTriggerOrdering(solutionId, ordering);
        client.getPromptTriggerOrdering().updatePromptTriggerOrdering(solutionId, ordering);
        // In order: intent ids from the solution's folders with true, prompt ids from the root
        // with false, and prompt ids from Greetings with false; only the middle list is empty.
        assertEquals(List.of(List.of(triggerId), List.of(), List.of(triggerId)), List.of(
                client.getIntentTriggerOrdering().getIntentTriggerIdsFromSolutionFolder(solutionId, true),
                client.getPromptTriggerOrdering().getPromptTriggerIdsFromSolutionFolder(solutionId, false),
                client.getPromptTriggerOrdering().getPromptTriggerIdsFromFolder(solutionId, folderId, false)));

        // Uploads and downloads: file resources and the input processor settings template.
        FileResource file = new FileResource();
        file.setName("greeting.txt");
        // The content goes up as the stream, and the returned resource carries the id that the
        // later calls use.
        file = client.getFileResources().createFileResource(solutionId, stream("v1"), file);
        assertEquals("greeting.txt", client.getFileResources().getFileResource(solutionId, file.getId()).getName());
        // The update replaces the content, making v2 current while v1 stays readable as version 1.
        client.getFileResources().updateFileResource(solutionId, file.getId(), stream("v2"), file);
        assertEquals("v2", text(client.getFileResources().getFileResourceContent(solutionId, file.getId())));
        assertEquals("v1", text(client.getFileResources().getFileResourceContentVersion(solutionId, file.getId(), "1")));
        // The template is seeded as raw JSON and comes back as the same bytes, compared as text.
        STAND_IN.seed("input-processors/custom-settings-template/" + solutionId, "{\"language\":\"en\"}");
        assertEquals("{\"language\":\"en\"}", text(client.getInputProcessors().getCustomSettingsTemplate(solutionId)));

        UUID flowId = UUID.randomUUID();
        // The flow exists only as a seeded record; an empty JSON object is enough for deleteFlow
        // to find it.
        STAND_IN.seed("flows/" + solutionId + "/" + flowId, "{}");
        client.getFlowsResource().deleteFlow(solutionId, flowId, true);
        // A second delete of the same flow finds nothing and gives ITEM_NOT_FOUND.
        assertFails(ErrorCode.ITEM_NOT_FOUND, () -> client.getFlowsResource().deleteFlow(solutionId, flowId, true));
        UUID templateId = UUID.randomUUID();
        // Templates are seeded under a language code, here sv, which getTemplates then takes as
        // its argument.
        STAND_IN.seed("templates/sv/" + templateId, "{\"id\":\"" + templateId + "\",\"name\":\"Empty\"}");
        assertEquals(List.of("Empty"), client.getTemplates().getTemplates("sv").stream().map(Template::getName).collect(Collectors.toList()));
    }

    @Test
    void versionsAreKeptRestoredAndMarkedStable() throws Exception {
        TeneoStudioClient client = login();
        UUID solutionId = solution(client);
        Entity entity = client.getEntities().createEntity(solutionId, entity("Colours"));
        entity.setName("Colors");
        client.getEntities().updateEntity(solutionId, entity.getId(), entity);
        // Each write adds a version numbered as a string from 1: the create gives 1 and the update
        // gives 2.
        assertEquals(List.of("1", "2"), client.getVersions().getHistory(solutionId, entity.getId()).stream()
                .map(v -> v.getVersionNumber()).collect(Collectors.toList()));

        // Restoring version 1 brings back the old name, Colours.
        client.getVersions().restore(solutionId, entity.getId(), "1");
        assertEquals("Colours", client.getEntities().getEntity(solutionId, entity.getId()).getName());
        // Marks the entity's version 2 stable, recorded in the map under the entity id.
        client.getStableVersions().setDocumentStable(solutionId, entity.getId(), "2");
        assertEquals("2", client.getStableVersions().getStableVersions(solutionId).getDocumentIdToVersionMap().get(entity.getId()).getVersion());
        // Revision 3 of the solution (the root folder, then the entity's first two versions) holds the entity's version 2.
        client.getStableVersions().setSolutionStable(solutionId, 3);
        // For this document, only version 2 is stable.
        assertEquals(Set.of("2"), client.getStableVersions().getStableVersionsForDocument(solutionId, entity.getId()));
        // After unsetting, the map is empty, with no entry left from the earlier setDocumentStable
        // call either.
        client.getStableVersions().unsetSolutionStable(solutionId);
        assertTrue(client.getStableVersions().getStableVersions(solutionId).getDocumentIdToVersionMap().isEmpty());

        // A folder's documents, with its sub-folders', become stable, and no others; an engine started stable runs stable versions.
        Folder folder = new Folder();
        folder.setName("Colors");
        UUID folderId = client.getFolders().createFolder(solutionId, folder).getId();
        // Reusing the Folder with its parent set to the first folder creates a sub-folder, also
        // named Colors.
        folder.setParentId(folderId);
        UUID subFolderId = client.getFolders().createFolder(solutionId, folder).getId();
        UUID inSubFolder = client.getEntities().createEntity(solutionId,
                new Entity(null, solutionId, subFolderId, "Red", null, true, null, null, null, null, false, false, false, null)).getId();
        // Red lies in the sub-folder, not directly in folderId, and the entity from the start of
        // the test lies outside both, so the key set is just Red.
        client.getStableVersions().setFolderStable(solutionId, folderId, true);
        assertEquals(Set.of(inSubFolder), client.getStableVersions().getStableVersions(solutionId).getDocumentIdToVersionMap().keySet());
        GlobalVariable variable = new GlobalVariable();
        variable.setName("color");
        variable.setValue("red");
        variable = client.getGlobalVariables().createVariable(solutionId, variable);
        // With no version given, the mark falls on the variable's version at this point, value
        // red; the update to green that follows does not move it.
        client.getStableVersions().setDocumentStable(solutionId, variable.getId());
        variable.setValue("green");
        client.getGlobalVariables().updateVariable(solutionId, variable.getId(), variable);
        client.getEngines().startEngine(solutionId, true);
        // The session sees red, the stable version, not the green one written last; the solution
        // has only this one global variable, so get(0) is it.
        assertEquals("red", client.getEngines().startEngineSession(solutionId).getVariables().get(0).getValue());
    }

    @Test
    void lockTokenLetsTheLockHolderWriteWithAComment() throws Exception {
        TeneoStudioClient client = login();
        UUID solutionId = solution(client);
        Entity entity = client.getEntities().createEntity(solutionId, entity("Colors"));
        // The entity can now be written only with this token, so it is added to the client before
        // the update.
        String lockToken = client.getLocks().lock(solutionId, entity.getId());
        client.addLockTokens(lockToken);
        // Set after the create, the comment goes out with the next request, the update.
        client.setComment("Spelling");
        client.getEntities().updateEntity(solutionId, entity.getId(), entity);
        client.getLocks().unlock(lockToken);
        // History is oldest first: index 1, the update, has the comment, and index 0, the create,
        // has none.
        assertEquals("Spelling", client.getVersions().getHistory(solutionId, entity.getId()).get(1).getComment());
        assertNull(client.getVersions().getHistory(solutionId, entity.getId()).get(0).getComment());
    }

    /**
     * Also used by StudioClientRulesTest; the bytes are UTF-8, so text reads them back as the same
     * string.
     */
    static InputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads the stream to its end and decodes it as UTF-8; readAllBytes does not close the stream.
     */
    static String text(InputStream stream) throws Exception {
        return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    }
}

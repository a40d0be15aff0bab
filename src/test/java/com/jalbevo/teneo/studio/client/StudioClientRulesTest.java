/*
 * Checks, against the shared server, rules the client keeps across all its resources. These are
 * how error responses become ResourceException codes, how lock tokens added to the client let it
 * write locked documents, that a comment set on the client goes out with one request only, and
 * that a client built with an API token works without login until logout. Each test logs in or
 * builds its own client and creates its own solution, so the tests do not depend on one another.
 */
package com.jalbevo.teneo.studio.client;

import static com.jalbevo.teneo.studio.client.Studio.STAND_IN;
import static com.jalbevo.teneo.studio.client.Studio.assertFails;
import static com.jalbevo.teneo.studio.client.Studio.login;
import static com.jalbevo.teneo.studio.client.Studio.solution;
import static com.jalbevo.teneo.studio.client.StudioDocumentsTest.stream;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalbevo.teneo.studio.api.enums.ErrorCode;
import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Class;
import com.jalbevo.teneo.studio.api.models.Entity;
import com.jalbevo.teneo.studio.api.models.Solution;
import com.jalbevo.teneo.studio.api.models.VersionInfo;

import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** The rules the Studio client rests on: error mapping, lock tokens, the comment header and API tokens. */
class StudioClientRulesTest {

    @Test
    void errorInfoOf400And401And500BecomesTheResourceException() throws Exception {
        TeneoStudioClient client = login();
        ResourceException notFound = assertThrows(ResourceException.class, () -> client.getSolutions().getSolution(UUID.randomUUID()));
        assertEquals(ErrorCode.ITEM_NOT_FOUND, notFound.getErrorCode());
        // The ErrorInfo carries the server's details, which here start with the path under
        // solutions/ that was asked for.
        assertTrue(notFound.getErrorInfo().getDetails().startsWith("Not found: solutions/"));
        // A client that never logged in is refused with USER_NOT_LOGGED_IN.
        assertFails(ErrorCode.USER_NOT_LOGGED_IN, () -> new TeneoStudioClient(STAND_IN.getHost(), false).getSolutions().getSolutions(false));
        // A file that is no solution export fails on the server.
        assertFails(ErrorCode.UNKNOWN_EXCEPTION, () -> client.getSolutions().beginCreateSolution(stream("not json"), new Solution(), false, null));

        // Other statuses pass the filter: a typed call then fails without the server's ErrorInfo.
        ResourceException other = assertThrows(ResourceException.class,
                () -> new TeneoStudioClient(STAND_IN.getHost() + "/elsewhere", false).getSolutions().getSolutions(false));
        // With no ErrorInfo to map, the code falls back to UNKNOWN_EXCEPTION, and the status 404
        // still shows in the details.
        assertEquals(ErrorCode.UNKNOWN_EXCEPTION, other.getErrorCode());
        assertTrue(other.getErrorInfo().getDetails().contains("404"));
    }

    @Test
    void lockTokensAreAddedRemovedAndClearedForEveryResource() throws Exception {
        TeneoStudioClient client = login();
        UUID solutionId = solution(client);
        Entity entity = new Entity();
        UUID entityId = client.getEntities().createEntity(solutionId, entity).getId();
        Class classModel = new Class();
        UUID classId = client.getClasses().createClass(solutionId, classModel).getId();
        // Locking returns a token string. The lock goes with that token, not with the client, so
        // the same client is refused, as the next two lines show, until it presents the token.
        String entityLock = client.getLocks().lock(solutionId, entityId);
        String classLock = client.getLocks().lock(solutionId, classId);
        assertFails(ErrorCode.ALREADY_LOCKED, () -> client.getLocks().lock(solutionId, entityId));
        assertFails(ErrorCode.ALREADY_LOCKED, () -> client.getEntities().updateEntity(solutionId, entityId, entity));

        // Tokens accumulate: both are held at once, and each write succeeds on whichever document
        // its token matches.
        client.addLockTokens(entityLock, classLock);
        client.getEntities().updateEntity(solutionId, entityId, entity);
        client.getClasses().updateClass(solutionId, classId, classModel);
        // Removing one token leaves the other in place, so the class stays writable while the
        // entity is refused again.
        client.removeLockTokens(entityLock);
        assertFails(ErrorCode.ALREADY_LOCKED, () -> client.getEntities().updateEntity(solutionId, entityId, entity));
        client.getClasses().updateClass(solutionId, classId, classModel);
        // Every token is dropped, so the class lock blocks this client too; the lock itself stays
        // on the server until unlock.
        client.clearLockTokens();
        assertFails(ErrorCode.ALREADY_LOCKED, () -> client.getClasses().deleteClass(solutionId, classId, true));
        // Unlocking by token frees the class, so the delete then succeeds with no token held.
        client.getLocks().unlock(classLock);
        client.getClasses().deleteClass(solutionId, classId, true);
    }

    @Test
    void commentIsSentOnceBase64CodedWithTheNextRequest() throws Exception {
        TeneoStudioClient client = login();
        UUID solutionId = solution(client);
        // Non-ASCII letters and a symbol check that the comment survives the trip intact.
        client.setComment("Färger ✓");
        Entity entity = new Entity();
        UUID entityId = client.getEntities().createEntity(solutionId, entity).getId();
        client.getEntities().updateEntity(solutionId, entityId, entity);
        // History lists versions oldest first. The create took the comment and the update after it
        // has none, so a comment applies to one request only.
        assertEquals(java.util.Arrays.asList("Färger ✓", null), client.getVersions().getHistory(solutionId, entityId).stream()
                .map(VersionInfo::getComment).collect(Collectors.toList()));
    }

    @Test
    void apiTokenConstructorSkipsLogin() throws Exception {
        // The server issues the token for ann, and the client uses it with no login call.
        TeneoStudioClient client = new TeneoStudioClient(STAND_IN.getHost(), false, STAND_IN.issueApiToken("ann"));
        UUID solutionId = solution(client);
        assertTrue(client.getSolutions().getSolutions(true).stream().map(Solution::getId).collect(Collectors.toList()).contains(solutionId));
        // Logging out ends the token's use as well, so later calls fail just as for a client that
        // never logged in.
        client.getAuth().logout();
        assertFails(ErrorCode.USER_NOT_LOGGED_IN, () -> client.getSolutions().getSolutions(true));
    }
}

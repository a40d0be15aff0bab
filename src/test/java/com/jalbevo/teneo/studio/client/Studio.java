/*
 * Starts one StudioStandIn with user ann (password secret) when the class is first used, and
 * shares it through STAND_IN with the test classes in the package. The login, solution and
 * assertFails helpers are the first steps those tests repeat.
 */
package com.jalbevo.teneo.studio.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.jalbevo.teneo.studio.api.enums.ErrorCode;
import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Login;
import com.jalbevo.teneo.studio.api.models.Solution;

import java.util.UUID;

import org.junit.jupiter.api.function.Executable;

import standin.StudioStandIn;

/** The Studio stand-in the studio client tests share, started once, and what they all do first. */
final class Studio {

    /**
     * A static initializer runs once per class loader, so all tests share this one server and its
     * stored data; the tests stay apart by each creating fresh solutions.
     */
    static final StudioStandIn STAND_IN = start();

    private Studio() {
    }

    private static StudioStandIn start() {
        try {
            StudioStandIn studio = StudioStandIn.start(0);
            studio.addUser("ann", "secret");
            return studio;
        } catch (Exception e) {
            // An exception here fails class initialization: the first test to touch Studio gets
            // ExceptionInInitializerError, and later ones get NoClassDefFoundError.
            throw new IllegalStateException(e);
        }
    }

    static TeneoStudioClient login() throws ResourceException {
        // Each call returns a new client, logged in as the user that start added.
        TeneoStudioClient client = new TeneoStudioClient(STAND_IN.getHost(), false);
        client.getAuth().login(new Login("ann", "secret"));
        return client;
    }

    /** Creates a solution through a begin/result task and answers its id. */
    static UUID solution(TeneoStudioClient client) throws ResourceException {
        // The task id is resolved into reports, and the first report carries the new solution's
        // id; an empty result would throw NoSuchElementException.
        UUID task = client.getSolutions().beginCreateSolution(null, new Solution(), false, null);
        return client.getSolutions().getSolutionTaskResult(task).iterator().next().getDocumentId();
    }

    static void assertFails(ErrorCode errorCode, Executable call) {
        // assertThrows fails the test when the call returns normally or throws another type;
        // otherwise the exception's error code must match.
        assertEquals(errorCode, assertThrows(ResourceException.class, call).getErrorCode());
    }
}

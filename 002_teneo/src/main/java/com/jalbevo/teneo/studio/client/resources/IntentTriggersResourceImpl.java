/*
 * REST client for a solution's intent triggers, rooted at the intent-triggers path. The ordering
 * is read and replaced under ordering/{solutionId}. Auto ordering takes two steps: the begin call
 * posts the request and gets a task id back, and the result call later reads the outcome by that
 * id. The last two calls list trigger ids of a folder or of the solution.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.TriggerAutoOrderResult;
import com.jalbevo.teneo.studio.api.models.TriggerAutoOrdering;
import com.jalbevo.teneo.studio.api.models.TriggerOrdering;
import com.jalbevo.teneo.studio.api.resources.IntentTriggersResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * Implementation of the {@link IntentTriggersResource} interface.
 */
public class IntentTriggersResourceImpl extends AbstractResource implements IntentTriggersResource {

    public IntentTriggersResourceImpl(final WebTarget webTarget) {
        super(webTarget.path("intent-triggers"));
    }

    @Override
    public TriggerOrdering getIntentTriggerOrdering(final UUID solutionId) throws ResourceException {
        return doGet(buildWebTarget("ordering/{solutionId}", solutionId), TriggerOrdering.class);
    }

    @Override
    public TriggerOrdering updateIntentTriggerOrdering(final UUID solutionId, final TriggerOrdering ordering)
            throws ResourceException {
        return doPut(buildWebTarget("ordering/{solutionId}", solutionId), ordering, TriggerOrdering.class);
    }

    @Override
    public UUID beginIntentTriggerAutoOrdering(final UUID solutionId, final TriggerAutoOrdering autoOrdering)
            throws ResourceException {
        // The response body is decoded as the UUID of the started task; pass that UUID to
        // getIntentTriggerAutoOrderingResult.
        return doPost(buildWebTarget("ordering/auto-ordering/begin/{solutionId}", solutionId), autoOrdering, UUID.class);
    }

    @Override
    public TriggerAutoOrderResult getIntentTriggerAutoOrderingResult(final UUID taskId) throws ResourceException {
        // This call is addressed by task id alone, with no solution id in the path.
        return doGet(buildWebTarget("ordering/auto-ordering/result/{taskId}", taskId), TriggerAutoOrderResult.class);
    }

    @Override
    public TriggerOrdering getIntentTriggerOrderingVersion(final UUID solutionId, final String version)
            throws ResourceException {
        return doGet(buildWebTarget("ordering/{solutionId}/{version}", solutionId, version), TriggerOrdering.class);
    }

    @Override
    public List<UUID> getIntentTriggerIdsFromFolder(final UUID solutionId, final UUID folderId, final boolean isRecursive)
            throws ResourceException {
        // isRecursive is sent as the deep query parameter; for example, true gives ?deep=true.
        return doGet(buildWebTarget("{solutionId}/{folderId}", solutionId, folderId).queryParam("deep", isRecursive),
                new GenericType<List<UUID>>() {
                });
    }

    @Override
    public List<UUID> getIntentTriggerIdsFromSolutionFolder(final UUID solutionId, final boolean isRecursive)
            throws ResourceException {
        // Sends the same request as the folder variant, with the folder segment left out of the
        // path.
        return doGet(buildWebTarget("{solutionId}", solutionId).queryParam("deep", isRecursive), new GenericType<List<UUID>>() {
        });
    }
}

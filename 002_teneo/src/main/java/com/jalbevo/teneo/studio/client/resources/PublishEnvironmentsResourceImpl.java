/*
 * Client side of the publish environment endpoints: each method builds a path under
 * publish-environments from a template and the given ids, sends one HTTP call through the
 * inherited doGet, doPost, doPut or doDelete, and returns the decoded reply. Long work is split in
 * two steps. The begin calls return a UUID, and separate result calls fetch the outcome by a task
 * UUID, so a caller must begin first and read the result afterwards. Nothing is kept between calls
 * except the base target fixed in the constructor.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.enums.PublishEnvironmentType;
import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.SuccessReport;
import com.jalbevo.teneo.studio.api.models.publish.PublishEnvironment;
import com.jalbevo.teneo.studio.api.models.publish.PublishEnvironmentVersionInfo;
import com.jalbevo.teneo.studio.api.models.publish.PublishOption;
import com.jalbevo.teneo.studio.api.models.publish.PublishTarget;
import com.jalbevo.teneo.studio.api.models.publish.PublishTargetStatus;
import com.jalbevo.teneo.studio.api.resources.PublishEnvironmentsResource;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * The implementation of the publish environments resource.
 */
public class PublishEnvironmentsResourceImpl extends AbstractResource implements PublishEnvironmentsResource {

    /**
     * Every path below is relative to the publish-environments segment added here, so a template
     * of {solutionId} ends up as publish-environments/<solution id> under the given target.
     */
    public PublishEnvironmentsResourceImpl(WebTarget webTarget) {
        super(webTarget.path("publish-environments"));
    }

    /**
     * Starts a publish by posting the option as the body and returns the UUID from the reply; the
     * two placeholders are filled in the order passed, solution first and environment second.
     */
    @Override
    public UUID beginPublish(UUID solutionId, UUID publishEnvironmentId, PublishOption option) throws ResourceException {
        return doPost(
                buildWebTarget("publish/begin/{solutionId}/{environmentId}", solutionId, publishEnvironmentId),
                option,
                UUID.class);
    }

    /**
     * Unlike beginPublish, no entity is passed, so only the two ids in the path tell the server
     * what to unpublish.
     */
    @Override
    public UUID beginUnpublish(UUID solutionId, UUID publishEnvironmentId) throws ResourceException {
        return doPost(
                buildWebTarget("unpublish/begin/{solutionId}/{environmentId}", solutionId, publishEnvironmentId),
                UUID.class);
    }

    /**
     * Shares the {solutionId} path with getPublishEnvironments, and only the HTTP method tells
     * them apart: POST here, GET there. The reply is decoded as the environment the server
     * returns.
     */
    @Override
    public PublishEnvironment createPublishEnvironment(UUID solutionId, PublishEnvironment environment) throws ResourceException {
        return doPost(buildWebTarget("{solutionId}", solutionId), environment, PublishEnvironment.class);
    }

    /**
     * Uses the same path as getPublishEnvironment and deletePublishEnvironment, told apart by PUT;
     * the body is sent for the environment named by the second id.
     */
    @Override
    public PublishEnvironment updatePublishEnvironment(UUID solutionId, UUID publishEnvironmentId, PublishEnvironment environment) throws ResourceException {
        return doPut(buildWebTarget("{solutionId}/{environmentId}", solutionId, publishEnvironmentId), environment, PublishEnvironment.class);
    }

    /**
     * Here the second path segment is an environment id. Update, get and delete on targets put a
     * target id in that same slot, so what the segment means depends on the method.
     */
    @Override
    public PublishTarget createPublishEnvironmentTarget(UUID solutionId, UUID publishEnvironmentId, PublishTarget environmentTarget) throws ResourceException {
        return doPost(buildWebTarget("targets/{solutionId}/{environmentId}", solutionId, publishEnvironmentId), environmentTarget, PublishTarget.class);
    }

    @Override
    public PublishTarget updatePublishEnvironmentTarget(UUID solutionId, UUID targetId, PublishTarget environmentTarget) throws ResourceException {
        return doPut(buildWebTarget("targets/{solutionId}/{targetId}", solutionId, targetId), environmentTarget, PublishTarget.class);
    }

    @Override
    public void deletePublishEnvironment(UUID solutionId, UUID publishEnvironmentId) throws ResourceException {
        doDelete(buildWebTarget("{solutionId}/{environmentId}", solutionId, publishEnvironmentId));

    }

    @Override
    public void deletePublishEnvironmentTarget(UUID solutionId, UUID targetId) throws ResourceException {
        doDelete(buildWebTarget("targets/{solutionId}/{targetId}", solutionId, targetId));
    }

    /**
     * The reply is decoded as a plain String rather than as a model type.
     */
    @Override
    public String getPublishUrl(UUID solutionId, UUID publishEnvironmentId) throws ResourceException {
        return doGet(buildWebTarget("published-url/{solutionId}/{environmentId}", solutionId, publishEnvironmentId), String.class);
    }

    /**
     * Starts a status refresh for one environment and returns a UUID.
     * getPublishEnvironmentStatusUpdateResult reads outcomes keyed by a task UUID.
     */
    @Override
    public UUID beginUpdatePublishEnvironmentStatus(UUID solutionId, UUID environmentId) throws ResourceException {
        return doPost(buildWebTarget("status/update/begin/{solutionId}/{environmentId}", solutionId, environmentId), UUID.class);
    }

    /**
     * The anonymous GenericType subclass keeps the Collection element type at runtime, which a
     * plain class literal would lose to erasure; every list or collection reply in this class uses
     * the same device.
     */
    @Override
    public Collection<PublishTargetStatus> getPublishEnvironmentStatusForSolution(UUID solutionId) throws ResourceException {
        return doGet(buildWebTarget("status/{solutionId}", solutionId), new GenericType<Collection<PublishTargetStatus>>(){});
    }

    @Override
    public List<PublishEnvironment> getPublishEnvironments(UUID solutionId) throws ResourceException {
        return doGet(buildWebTarget("{solutionId}", solutionId), new GenericType<List<PublishEnvironment>>(){});
    }

    /**
     * The enum value fills the {type} segment, so its string form becomes part of the path; no
     * entity is passed.
     */
    @Override
    public PublishEnvironment createPreConfiguredPublishEnvironment(UUID solutionId, PublishEnvironmentType type) throws ResourceException {
        return doPost(buildWebTarget("pre-configured/{solutionId}/{type}", solutionId, type), PublishEnvironment.class);
    }

    @Override
    public PublishEnvironment getPublishEnvironment(UUID solutionId, UUID environmentId) throws ResourceException {
        return doGet(buildWebTarget("{solutionId}/{environmentId}", solutionId, environmentId), PublishEnvironment.class);

    }

    @Override
    public PublishTarget getPublishEnvironmentTarget(UUID solutionId, UUID targetId) throws ResourceException {
        return doGet(buildWebTarget("targets/{solutionId}/{targetId}", solutionId, targetId), PublishTarget.class);
    }

    @Override
    public PublishTargetStatus getPublishEnvironmentTargetStatus(UUID solutionId, UUID targetId) throws ResourceException {
        return doGet(buildWebTarget("status/{solutionId}/{targetId}", solutionId, targetId), PublishTargetStatus.class);
    }

    /**
     * Returns the version entries for one environment as a Collection, so the type itself promises
     * no order.
     */
    @Override
    public Collection<PublishEnvironmentVersionInfo> getHistory(UUID solutionId, UUID environmentId) throws ResourceException {
        return doGet(buildWebTarget("history/{solutionId}/{environmentId}", solutionId, environmentId), new GenericType<Collection<PublishEnvironmentVersionInfo>>() {});
    }

    /**
     * Webapp and file publishes have separate result paths: webapp results come back as
     * SuccessReport entries, file results as a raw stream.
     */
    @Override
    public Collection<SuccessReport> getWebappPublishResult(UUID taskId) throws ResourceException {
        return doGet(buildWebTarget("publish/webapp/result/{taskId}", taskId), new GenericType<Collection<SuccessReport>>(){});
    }

    @Override
    public Collection<SuccessReport> getWebappUnpublishResult(UUID taskId) throws ResourceException {
        return doGet(buildWebTarget("unpublish/webapp/result/{taskId}", taskId), new GenericType<Collection<SuccessReport>>(){});
    }

    /**
     * The stream is returned undecoded, so the caller reads it and should close it when done.
     */
    @Override
    public InputStream getFilePublishResult(UUID taskId) throws ResourceException {
        return doGet(buildWebTarget("publish/file/result/{taskId}", taskId), InputStream.class);
    }

    /**
     * Unlike the other result calls, this one asks for a List, so the reports keep the order in
     * which the reply lists them.
     */
    @Override
    public List<SuccessReport> getPublishEnvironmentStatusUpdateResult(UUID taskId) throws ResourceException {
        return doGet(buildWebTarget("status/update/result/{taskId}", taskId), new GenericType<List<SuccessReport>>(){});
    }

}

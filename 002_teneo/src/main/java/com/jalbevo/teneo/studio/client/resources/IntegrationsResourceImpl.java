/*
 * REST client for a solution's integrations, rooted at the integrations path. Each method fills a
 * path template with solution, integration or version values through buildWebTarget, then hands it
 * to the matching doGet, doPost, doPut or doDelete helper, which decodes the body. Create and list
 * calls address the solution path, and the other calls address one integration under it.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Integration;
import com.jalbevo.teneo.studio.api.models.IntegrationUsage;
import com.jalbevo.teneo.studio.api.resources.IntegrationsResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * Implementation of the {@link IntegrationsResource} interface.
 */
public class IntegrationsResourceImpl extends AbstractResource implements IntegrationsResource {

    public IntegrationsResourceImpl(final WebTarget webTarget) {
        super(webTarget.path("integrations"));
    }

    @Override
    public Integration createIntegration(final UUID solutionId, final Integration integration) throws ResourceException {
        // Posts to the bare solution path, the same path that getIntegrations reads as a list; the
        // response body is decoded as an Integration.
        return doPost(buildWebTarget("{solutionId}", solutionId), integration, Integration.class);
    }

    @Override
    public Integration updateIntegration(final UUID solutionId, final UUID integrationId, final Integration integration)
            throws ResourceException {
        return doPut(buildWebTarget("{solutionId}/{integrationId}", solutionId, integrationId), integration, Integration.class);
    }

    @Override
    public Integration getIntegration(final UUID solutionId, final UUID integrationId) throws ResourceException {
        return doGet(buildWebTarget("{solutionId}/{integrationId}", solutionId, integrationId), Integration.class);
    }

    @Override
    public Integration getIntegrationVersion(final UUID solutionId, final UUID integrationId, final String version)
            throws ResourceException {
        // The version string is filled in as a third path segment, after the integration id.
        return doGet(buildWebTarget("{solutionId}/{integrationId}/{version}", solutionId, integrationId, version), Integration.class);
    }

    @Override
    public void deleteIntegration(final UUID solutionId, final UUID integrationId, final boolean ignoreWarnings)
            throws ResourceException {
        // ignoreWarnings is sent as the ignore-warnings query parameter; for example, true gives
        // ?ignore-warnings=true.
        doDelete(buildWebTarget("{solutionId}/{integrationId}", solutionId, integrationId).queryParam("ignore-warnings", ignoreWarnings));
    }

    @Override
    public List<Integration> getIntegrations(final UUID solutionId) throws ResourceException {
        // An anonymous GenericType subclass keeps the List element type, which a plain List.class
        // would lose to erasure.
        return doGet(buildWebTarget("{solutionId}", solutionId), new GenericType<List<Integration>>() {
        });
    }

    @Override
    public List<IntegrationUsage> getIntegrationsUsage(final UUID solutionId) throws ResourceException {
        // Reads usage for the whole solution under the usage segment, again through a GenericType
        // to keep the element type.
        return doGet(buildWebTarget("usage/{solutionId}", solutionId), new GenericType<List<IntegrationUsage>>() {
        });
    }
}

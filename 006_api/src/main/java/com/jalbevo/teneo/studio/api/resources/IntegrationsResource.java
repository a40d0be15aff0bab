/*
 * Declares the operations on a solution's integrations: create, update, read the current or a
 * named version, delete, list all, and list usage. Each operation has a relative path template
 * whose brace placeholders name its parameters, plus a summary constant. The usage route starts
 * with the literal segment "usage". That keeps it apart from the per-integration templates, which
 * start with the solution id.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Integration;
import com.jalbevo.teneo.studio.api.models.IntegrationUsage;

import java.util.List;
import java.util.UUID;

/**
 * Resource for managing integrations.
 *
 */
public interface IntegrationsResource {

    String PATH = "integrations";

    String POST_INTEGRATION_PATH = "{solutionId}";
    String POST_INTEGRATION_SUMMARY = "Creates an integration.";

    /**
     * PUT_INTEGRATION_PATH, GET_INTEGRATION_PATH and DELETE_INTEGRATION_PATH hold the same string,
     * so only the operation distinguishes them.
     */
    String PUT_INTEGRATION_PATH = "{solutionId}/{integrationId}";
    String PUT_INTEGRATION_SUMMARY = "Updates the specified integration.";

    String GET_INTEGRATION_PATH = "{solutionId}/{integrationId}";
    String GET_INTEGRATION_SUMMARY = "Gets the integration.";

    String GET_INTEGRATION_VERSION_PATH = "{solutionId}/{integrationId}/{version}";
    String GET_INTEGRATION_VERSION_SUMMARY = "Gets the specified version of the integration.";

    String DELETE_INTEGRATION_PATH = "{solutionId}/{integrationId}";
    String DELETE_INTEGRATION_SUMMARY = "Deletes the specified integration.";

    String GET_INTEGRATIONS_PATH = "{solutionId}";
    String GET_INTEGRATIONS_SUMMARY = "Gets all integrations.";

    String GET_INTEGRATIONS_USAGE_PATH = "usage/{solutionId}";
    String GET_INTEGRATIONS_USAGE_SUMMARY = "Gets usages for all integrations.";

    Integration createIntegration(UUID solutionId, Integration integration) throws ResourceException;

    Integration updateIntegration(UUID solutionId, UUID integrationId, Integration integration)
            throws ResourceException;

    Integration getIntegration(UUID solutionId, UUID integrationId) throws ResourceException;

    Integration getIntegrationVersion(UUID solutionId, UUID integrationId, String version)
            throws ResourceException;

    /**
     * ignoreWarnings has no placeholder in DELETE_INTEGRATION_PATH, so this flag is not part of
     * the path.
     */
    void deleteIntegration(UUID solutionId, UUID integrationId, boolean ignoreWarnings)
            throws ResourceException;

    List<Integration> getIntegrations(UUID solutionId) throws ResourceException;

    /**
     * Returns IntegrationUsage entries for the whole solution rather than for one integration,
     * since the template carries only solutionId.
     */
    List<IntegrationUsage> getIntegrationsUsage(UUID solutionId) throws ResourceException;

}

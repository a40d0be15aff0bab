/*
 * Starts auto-tests and XLS exports and reads test summaries under the auto-tests base path. Both
 * begin overloads post the initial-variables map as the JSON body, send the five test switches as
 * query parameters rendered as true or false, and read back a UUID. The export is started by a
 * POST that returns a UUID. It is then downloaded as raw bytes from a result path keyed by a task
 * UUID.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.AutoTestSummary;
import com.jalbevo.teneo.studio.api.resources.AutoTestsResource;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * Implementation of the {@link AutoTestsResource} interface.
 */
public class AutoTestsResourceImpl extends AbstractResource implements AutoTestsResource {

    public AutoTestsResourceImpl(final WebTarget webTarget) {
        super(webTarget.path("auto-tests"));
    }

    @Override
    public UUID beginAutoTest(final UUID solutionId, final Map<String, String> initialVariablesConfiguration, final boolean stable,
                              final boolean flowScope, final boolean matchRequirementsTriggerTests, final boolean transitionTests, final boolean urlTests)
            throws ResourceException {
        // With all switches false, the target becomes
        // auto-tests/begin/<solutionId>?stable=false&flow-scope=false&trigger-tests=false&transition-tests=false&url-tests=false.
        // A null id makes UriBuilder throw IllegalArgumentException here, before doRequest runs,
        // so it is not wrapped in a ResourceException.
        return doPost(
                buildWebTarget("begin/{solutionId}", solutionId).queryParam("stable", stable).queryParam("flow-scope", flowScope)
                        .queryParam("trigger-tests", matchRequirementsTriggerTests).queryParam("transition-tests", transitionTests)
                        .queryParam("url-tests", urlTests), initialVariablesConfiguration, UUID.class);
    }

    @Override
    public UUID beginAutoTest(final UUID solutionId, final UUID documentId, final Map<String, String> initialVariablesConfiguration, final boolean stable,
                              final boolean flowScope, final boolean matchRequirementsTriggerTests, final boolean transitionTests, final boolean urlTests)
            throws ResourceException {
        // Same call with the document id as a second path segment; ids fill the template in
        // argument order, so swapping them addresses a different path.
        return doPost(
                buildWebTarget("begin/{solutionId}/{documentId}", solutionId, documentId).queryParam("stable", stable)
                        .queryParam("flow-scope", flowScope).queryParam("trigger-tests", matchRequirementsTriggerTests)
                        .queryParam("transition-tests", transitionTests).queryParam("url-tests", urlTests), initialVariablesConfiguration, UUID.class);
    }

    @Override
    public UUID beginXlsExport(final UUID solutionId) throws ResourceException {
        // Posts a null JSON body; only the returned UUID is used.
        return doPost(buildWebTarget("summaries/export-xls/begin/{solutionId}", solutionId), UUID.class);
    }

    @Override
    public InputStream getXlsExport(final UUID taskId) throws ResourceException {
        // Asking for InputStream makes the request accept application/octet-stream, and the caller
        // gets the unparsed body, which it must close.
        return doGet(buildWebTarget("summaries/export-xls/result/{taskId}", taskId), InputStream.class);
    }

    @Override
    public List<AutoTestSummary> getTestSummaries(final UUID solutionId) throws ResourceException {
        // The anonymous GenericType subclass keeps the list element type at runtime, so each JSON
        // element is read as an AutoTestSummary.
        return doGet(buildWebTarget("summaries/{solutionId}", solutionId), new GenericType<List<AutoTestSummary>>() {
        });
    }

    @Override
    public List<AutoTestSummary> getFlowTestSummaries(final UUID solutionId, final UUID flowId) throws ResourceException {
        return doGet(buildWebTarget("summaries/flow/{solutionId}/{flowId}", solutionId, flowId), new GenericType<List<AutoTestSummary>>() {
        });
    }

    @Override
    public AutoTestSummary getTestSummary(final UUID solutionId, final UUID summaryId, final boolean ignoreSkipped, final boolean ignoreSuccess,
                                          final boolean ignoreWarnings) throws ResourceException {
        return doGet(
                buildWebTarget("summaries/{solutionId}/{summaryId}", solutionId, summaryId).queryParam("ignore-skipped", ignoreSkipped)
                        .queryParam("ignore-success", ignoreSuccess).queryParam("ignore-warnings", ignoreWarnings), AutoTestSummary.class);
    }
}

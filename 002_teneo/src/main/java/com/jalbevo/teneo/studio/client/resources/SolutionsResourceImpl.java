/*
 * Client for the endpoints under solutions. Creation, update and export are long operations: each
 * starts with a begin call that returns a UUID, and getSolutionTaskResult or
 * getExportSolutionResult later reads an outcome by task UUID. Create and update send a multipart
 * form from createMultiPartFormData, with the raw data as a file part and the solution model as a
 * JSON part. The remaining calls are single requests whose replies are decoded into the solution
 * models.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Solution;
import com.jalbevo.teneo.studio.api.models.SolutionProperties;
import com.jalbevo.teneo.studio.api.models.SolutionStatistics;
import com.jalbevo.teneo.studio.api.models.SuccessReport;
import com.jalbevo.teneo.studio.api.models.User;
import com.jalbevo.teneo.studio.api.resources.SolutionsResource;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;

import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.MultiPart;

/**
 * The implementation of the solutions resource.
 */
public class SolutionsResourceImpl extends AbstractResource implements SolutionsResource {

    public SolutionsResourceImpl(WebTarget webTarget) {
        super(webTarget.path("solutions"));
    }

    /**
     * The reply is read through an anonymous GenericType so the List keeps its Solution element
     * type after erasure.
     */
    @Override
    public List<Solution> getSolutions(boolean includeAll) throws ResourceException {
        // The owned flag is always sent, as true or false: true when not all are included.
        return doGet(buildWebTarget("").queryParam("owned", !includeAll), new GenericType<List<Solution>>() {
        });
    }

    @Override
    public Solution getSolution(UUID solutionId) throws ResourceException {
        return doGet(buildWebTarget("{solutionId}", solutionId), Solution.class);
    }

    /**
     * keep-id is always sent as true or false, while template-id is passed to queryParam as given.
     * The form carries whichever of data and solution are non-null.
     */
    @Override
    public UUID beginCreateSolution(InputStream data, Solution solution, boolean keepSolutionId, UUID templateId) throws ResourceException {
        return doPost(
                buildWebTarget("begin").queryParam("keep-id", keepSolutionId).queryParam("template-id", templateId),
                createMultiPartFormData(data, solution),
                UUID.class);
    }

    @Override
    public Collection<SuccessReport> getSolutionTaskResult(UUID taskId) throws ResourceException {
        return doGet(
                buildWebTarget("result/{taskId}", taskId),
                new GenericType<Collection<SuccessReport>>() {
        });
    }

    /**
     * Uses PUT on begin/{solutionId} with the same multipart form as creation, but without the
     * keep-id or template-id parameters.
     */
    @Override
    public UUID beginUpdateSolution(UUID solutionId, InputStream data, Solution solution) throws ResourceException {
        return doPut(
                buildWebTarget("begin/{solutionId}", solutionId),
                createMultiPartFormData(data, solution),
                UUID.class);
    }

    @Override
    public void deleteSolution(UUID solutionId) throws ResourceException {
        doDelete(buildWebTarget("{solutionId}", solutionId));
    }

    @Override
    public SolutionProperties getProperties(UUID solutionId) throws ResourceException {
        return doGet(buildWebTarget("properties/{solutionId}", solutionId), SolutionProperties.class);
    }

    /**
     * The version fills its own segment after the solution id, next to the plain properties path
     * used by getProperties and updateProperties.
     */
    @Override
    public SolutionProperties getPropertiesVersion(UUID solutionId, String version) throws ResourceException {
        return doGet(buildWebTarget("properties/{solutionId}/{version}", solutionId, version), SolutionProperties.class);
    }

    /**
     * The PUT reply is decoded as SolutionProperties.
     */
    @Override
    public SolutionProperties updateProperties(UUID solutionId, SolutionProperties properties) throws ResourceException {
        return doPut(buildWebTarget("properties/{solutionId}", solutionId), properties, SolutionProperties.class);
    }

    @Override
    public SolutionStatistics getSolutionStatistics(UUID solutionId) throws ResourceException {
        return doGet(buildWebTarget("statistics/{solutionId}", solutionId), SolutionStatistics.class);
    }

    @Override
    public List<User> getSolutionOwners(UUID solutionId) throws ResourceException {
        return doGet(
                buildWebTarget("owners/{solutionId}", solutionId),
                new GenericType<List<User>>() {
        });
    }

    /**
     * Sends only the owner ids as the body but decodes the reply as a List of User objects.
     */
    @Override
    public List<User> updateSolutionOwners(UUID solutionId, List<UUID> ownerIds) throws ResourceException {
        return doPut(
                buildWebTarget("owners/{solutionId}", solutionId),
                ownerIds,
                new GenericType<List<User>>() {
        });
    }

    @Override
    public UUID beginExportSolution(UUID solutionId) throws ResourceException {
        return doPost(
                buildWebTarget("export/begin/{solutionId}", solutionId),
                UUID.class);

    }

    /**
     * Returns the export as a raw stream keyed by task UUID; the caller reads it and should close
     * it.
     */
    @Override
    public InputStream getExportSolutionResult(UUID taskId) throws ResourceException {
        return doGet(buildWebTarget("export/result/{taskId}", taskId), InputStream.class);
    }

    /**
     * Builds the multipart body for create and update: the data stream becomes a part named file
     * with the octet-stream type, and the solution becomes a part named solution sent as JSON. A
     * null argument leaves its part null, and both parts go to buildMultiPartFormData as they are,
     * file first.
     */
    private MultiPart createMultiPartFormData(InputStream data, Solution solution) {
        FormDataBodyPart file = null;
        FormDataBodyPart sol = null;
        if(data != null) {
            file = new FormDataBodyPart("file", data, MediaType.APPLICATION_OCTET_STREAM_TYPE);
        }
        if(solution != null) {
            sol = new FormDataBodyPart("solution", solution, MediaType.APPLICATION_JSON_TYPE);
        }
        return buildMultiPartFormData(file, sol);
    }
}

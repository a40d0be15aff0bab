/*
 * Client-side wrapper for the saved-results endpoints: each method builds a target under the
 * saved-results path with the inherited helpers and sends one request. Responses come back as
 * SavedResult models, lists of them, or raw streams. Create and update use the same path shape and
 * a multipart body but differ in HTTP verb (POST versus PUT). The package export adds one query
 * value per requested id and reads the zip body as a stream, rewrapping any exception.
 */
package com.jalbevo.teneo.inquire.client.resources;

import com.jalbevo.teneo.inquire.api.exceptions.InquireException;
import com.jalbevo.teneo.inquire.api.models.SavedResult;
import com.jalbevo.teneo.inquire.api.resources.SavedResultsResource;

import java.io.InputStream;
import java.util.List;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;

public class SavedResultsResourceImpl extends AbstractResource implements SavedResultsResource {

    /**
     * Every request path in this class is resolved relative to the "saved-results" segment
     * appended to the given base target.
     */
    public SavedResultsResourceImpl(WebTarget webTarget) {
        super(webTarget.path("saved-results"));
    }

    public SavedResult createSavedResult(String ldsName, String savedResultId, InputStream data) throws InquireException {
        return doPost(
                buildWebTarget("{lds}/{savedResultId}", ldsName, savedResultId),
                getMultiPartEntity(data),
                SavedResult.class
        );
    }

    public SavedResult updateSavedResult(String ldsName, String savedResultId, InputStream data) throws InquireException {
        return doPut(
                buildWebTarget("{lds}/{savedResultId}", ldsName, savedResultId),
                getMultiPartEntity(data),
                SavedResult.class
        );
    }

    public List<SavedResult> getSavedResults(String ldsName) throws InquireException {
        // The anonymous GenericType subclass keeps the element type at runtime so the body can be
        // read as List<SavedResult> rather than a raw list.
        return doGet(
                buildWebTarget("{lds}", ldsName),
                new GenericType<List<SavedResult>>(){}
        );
    }

    public void deleteSavedResult(String ldsName, String savedResultId) throws InquireException {
        doDelete(buildWebTarget("{lds}/{savedResultId}", ldsName, savedResultId));
    }

    public InputStream exportSavedResult(String ldsName, String savedResultId, String format) throws InquireException {
        // The export format is passed as a query parameter and the body is returned unread as a
        // stream.
        return doGet(
                buildWebTarget("export/{lds}/{savedResultId}", ldsName, savedResultId)
                        .queryParam("format", format),
                InputStream.class
        );
    }

    public InputStream exportSavedResultsPackage(String ldsName, List<String> savedResultIds) throws InquireException {
        try {
            WebTarget webTarget = buildWebTarget("export-package/{lds}", ldsName);
            // A null or empty list sends no id parameter at all; otherwise repeated queryParam
            // calls add values under one name, e.g. ids a and b give
            // saved-result-ids=a&saved-result-ids=b.
            if (savedResultIds != null && ! savedResultIds.isEmpty())  {
                for (String id : savedResultIds) {
                    // WebTarget instances are immutable in JAX-RS, so each queryParam result must
                    // be reassigned or the value is lost.
                    webTarget = webTarget.queryParam("saved-result-ids", id);
                }
            }
            return doGet(webTarget, new MediaType("application", "zip"))
                    .readEntity(InputStream.class);
        }
        catch (Exception ex) {
            // Catching Exception means an InquireException raised by the helpers is also rewrapped
            // under this message, with the original kept as the cause.
            throw new InquireException("Unexpected error generating zip", ex);
        }
    }
}

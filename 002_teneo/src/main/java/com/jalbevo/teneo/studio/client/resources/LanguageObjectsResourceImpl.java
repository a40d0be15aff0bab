/*
 * Client calls for the language objects of a solution, each turning one operation into an HTTP
 * request under the language-objects segment that the constructor appends to the given WebTarget.
 * Each method builds a relative target from a path template and its id arguments through the
 * inherited buildWebTarget. It then passes that target to the inherited doGet, doPost, doPut or
 * doDelete, which carry out the request and declare ResourceException. The class declares no
 * fields of its own, so its calls need no fixed order.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.LanguageObject;
import com.jalbevo.teneo.studio.api.models.headers.FolderLeafHeader;
import com.jalbevo.teneo.studio.api.resources.LanguageObjectsResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * Represents the web resource for language object management.
 */
public class LanguageObjectsResourceImpl extends AbstractResource implements LanguageObjectsResource {

    /*
     * The base WebTarget path for this resource.
     */
    public LanguageObjectsResourceImpl(WebTarget webTarget) {
        // Every template used below is relative to this segment, so a create for solution S is
        // built from the {solutionId} template under language-objects.
        super(webTarget.path("language-objects"));
    }

    /**
     * @see LanguageObjectsResource#createLanguageObject(java.util.UUID, com.jalbevo.teneo.studio.api.models.LanguageObject)
     */
    @Override
    public LanguageObject createLanguageObject(UUID solutionId, LanguageObject languageObject) throws ResourceException {
        // Create posts to the solution-level path with no object id and returns the LanguageObject
        // decoded from the reply, not the argument passed in.
        return doPost(buildWebTarget("{solutionId}", solutionId), languageObject, LanguageObject.class);
    }

    /**
     * @see LanguageObjectsResource#updateLanguageObject(java.util.UUID, java.util.UUID, com.jalbevo.teneo.studio.api.models.LanguageObject)
     */
    @Override
    public LanguageObject updateLanguageObject(
            UUID solutionId, 
            UUID languageObjectId, 
            LanguageObject languageObject) throws ResourceException {
        // Update, get and delete share the {solutionId}/{languageObjectId} path and differ only by
        // HTTP method; update sends the whole object as the PUT body.
        return doPut(buildWebTarget("{solutionId}/{languageObjectId}", solutionId, languageObjectId), languageObject, LanguageObject.class);
    }

    /**
     * @see LanguageObjectsResource#getLanguageObject(java.util.UUID, java.util.UUID)
     */
    @Override
    public LanguageObject getLanguageObject(UUID solutionId, UUID languageObjectId) throws ResourceException {
        return doGet(buildWebTarget("{solutionId}/{languageObjectId}", solutionId, languageObjectId), LanguageObject.class);
    }

    /**
     * 
     * @see LanguageObjectsResource#getLanguageObjectVersion(UUID, UUID, String)
     */
    @Override
    public LanguageObject getLanguageObjectVersion(UUID solutionId, UUID languageObjectId, String version) throws ResourceException {
        // The version is a free String filling a third path segment, unlike the UUID ids, and
        // nothing here checks its format before the request.
        return doGet(buildWebTarget("{solutionId}/{languageObjectId}/{version}", solutionId, languageObjectId, version), LanguageObject.class);
    }

    /**
     * @see LanguageObjectsResource#deleteLanguageObject(java.util.UUID, java.util.UUID, boolean)
     */
    @Override
    public void deleteLanguageObject(UUID solutionId, UUID languageObjectId, boolean force) throws ResourceException {
        // force is sent as a query parameter, so the request carries force=true or force=false on
        // every call and never leaves it out.
        doDelete(buildWebTarget("{solutionId}/{languageObjectId}", solutionId, languageObjectId)
                .queryParam("force", force));
    }

    /**
     * The literal headers segment comes before the solution id, which keeps this path apart from
     * the {solutionId}/{languageObjectId} routes.
     */
    @Override
    public List<FolderLeafHeader> getLanguageObjectHeaders(UUID solutionId) throws ResourceException {
        // The anonymous GenericType subclass keeps List<FolderLeafHeader> at runtime, which a
        // class literal cannot express because of type erasure.
        return doGet(buildWebTarget("headers/{solutionId}", solutionId), new GenericType<List<FolderLeafHeader>>() {});
    }

}

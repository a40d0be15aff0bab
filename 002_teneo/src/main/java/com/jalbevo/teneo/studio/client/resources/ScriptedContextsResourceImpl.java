/*
 * Sends scripted context requests under scripted-contexts: each method builds a path from the
 * solution id and, where needed, a context id or version, then makes one HTTP call and returns the
 * decoded reply. Create and list share one path, and get, update and delete share another, so the
 * HTTP method alone tells them apart.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.ScriptedContext;
import com.jalbevo.teneo.studio.api.resources.ScriptedContextsResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * The implementation of the scripted contexts resource.
 */
public class ScriptedContextsResourceImpl extends AbstractResource implements ScriptedContextsResource {

    public ScriptedContextsResourceImpl(WebTarget webTarget) {
        super(webTarget.path("scripted-contexts"));        
    }

    @Override
    public ScriptedContext createScriptedContext(UUID solutionId, ScriptedContext scriptedContext) throws ResourceException {
        return doPost(buildWebTarget("{solutionId}", solutionId), scriptedContext, ScriptedContext.class);
    }

    @Override
    public ScriptedContext updateScriptedContext(UUID solutionId, UUID scriptedContextId, ScriptedContext scriptedContext) throws ResourceException {
        return doPut(buildWebTarget("{solutionId}/{scriptedContextId}", solutionId, scriptedContextId), scriptedContext, ScriptedContext.class);
    }

    @Override
    public ScriptedContext getScriptedContext(UUID solutionId, UUID scriptedContextId) throws ResourceException {
        return doGet(buildWebTarget("{solutionId}/{scriptedContextId}", solutionId, scriptedContextId), ScriptedContext.class);
    }

    /**
     * The version string gets its own path segment after the context id and is sent as given.
     */
    @Override
    public ScriptedContext getScriptedContextVersion(UUID solutionId, UUID scriptedContextId, String version) throws ResourceException {
        return doGet(buildWebTarget("{solutionId}/{scriptedContextId}/{version}", solutionId, scriptedContextId, version), ScriptedContext.class);
    }

    /**
     * The force flag is always sent as a query parameter, true or false, so every delete request
     * states it explicitly.
     */
    @Override
    public void deleteScriptedContext(UUID solutionId, UUID scriptedContextId, boolean force) throws ResourceException {
        doDelete(buildWebTarget("{solutionId}/{scriptedContextId}", solutionId, scriptedContextId).queryParam("force", force));
    }

    /**
     * The anonymous GenericType keeps the List element type through erasure, so the reply decodes
     * as ScriptedContext objects.
     */
    @Override
    public List<ScriptedContext> getScriptedContexts(UUID solutionId) throws ResourceException {
        return doGet(buildWebTarget("{solutionId}", solutionId), new GenericType<List<ScriptedContext>>(){});
    }  
    
}

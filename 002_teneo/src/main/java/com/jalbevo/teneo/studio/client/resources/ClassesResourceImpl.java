/*
 * Reads, creates, updates and deletes a solution's class models under the classes base path,
 * addressing one class by solution id and class id segments. Class here is the imported model
 * type, not java.lang.Class, so Class.class names the model.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Class;
import com.jalbevo.teneo.studio.api.resources.ClassesResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * Implementation of the {@link ClassesResource} resource interface.
 */
public class ClassesResourceImpl extends AbstractResource implements ClassesResource {

    public ClassesResourceImpl(final WebTarget webTarget) {
        super(webTarget.path("classes"));
    }

    @Override
    public List<Class> getClasses(final UUID solutionId) throws ResourceException {
        return doGet(buildWebTarget("{solutionId}", solutionId), new GenericType<List<Class>>() {
        });
    }

    @Override
    public Class getClass(final UUID solutionId, final UUID classId) throws ResourceException {
        return doGet(buildWebTarget("{solutionId}/{classId}", solutionId, classId), Class.class);
    }

    @Override
    public Class getClassVersion(final UUID solutionId, final UUID classId, final String version) throws ResourceException {
        // UriBuilder percent-encodes the version when filling the template, so a value containing
        // a slash stays one path segment.
        return doGet(buildWebTarget("{solutionId}/{classId}/{version}", solutionId, classId, version), Class.class);
    }

    @Override
    public Class createClass(final UUID solutionId, final Class classModel) throws ResourceException {
        // Create posts to the solution path alone, while update puts to the class path; both send
        // the model as JSON and read the stored model back.
        return doPost(buildWebTarget("{solutionId}", solutionId), classModel, Class.class);
    }

    @Override
    public Class updateClass(final UUID solutionId, final UUID classId, final Class classModel) throws ResourceException {
        return doPut(buildWebTarget("{solutionId}/{classId}", solutionId, classId), classModel, Class.class);
    }

    @Override
    public void deleteClass(final UUID solutionId, final UUID classId, final boolean force) throws ResourceException {
        // force is sent as force=true or force=false; the response is closed unread.
        doDelete(buildWebTarget("{solutionId}/{classId}", solutionId, classId).queryParam("force", force));
    }
}

/*
 * Lists tasks, reads one by UUID, or cancels one, each with a single call under tasks; cancelling
 * is a POST with no entity to cancel/{taskId}.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Task;
import com.jalbevo.teneo.studio.api.resources.TasksResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * The implementation of the tasks resource.
 */
public class TasksResourceImpl extends AbstractResource implements TasksResource {

    public TasksResourceImpl(WebTarget webTarget) {
        super(webTarget.path("tasks"));
    }

    @Override
    public List<Task> getTasks() throws ResourceException {
        // The empty path sends the request to the tasks segment itself.
        return doGet(buildWebTarget(""), new GenericType<List<Task>>(){});
    }

    @Override
    public Task getTask(UUID taskId) throws ResourceException {
        return doGet(buildWebTarget("{taskId}", taskId), Task.class);
    }

    /**
     * Returns nothing; only the task id in the path is sent.
     */
    @Override
    public void cancelTask(UUID taskId) throws ResourceException {
        doPost(buildWebTarget("cancel/{taskId}", taskId));
    }

}

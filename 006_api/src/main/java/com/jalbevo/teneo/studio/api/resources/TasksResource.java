package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Task;

import java.util.List;
import java.util.UUID;

/**
 * Tasks resource.
 */
public interface TasksResource {
	/** Resource path for all paths defined in this API. */
	public static final String PATH = "tasks";
	
	/** Path and summary of the GET /tasks path. */
	public static final String GET_TASKS_PATH = "";
	/**
	 * An empty path means a GET on the "tasks" root. It lists the current tasks of the customer or
	 * account.
	 */
	public static final String GET_TASKS_SUMMARY = "Gets the list of tasks.";
	
	/** Path and summary of the GET /tasks/{taskId} path. */
	public static final String GET_TASK_PATH = "{taskId}";
	public static final String GET_TASK_SUMMARY = "Gets the specified task.";
	
	/** Path and summary of the POST /tasks/cancel/{taskId} path. */
	public static final String POST_CANCEL_TASK_PATH = "cancel/{taskId}";
	/**
	 * The literal "cancel" prefix and the POST method keep this route apart from GET "{taskId}".
	 * It takes the task ids returned by the begin* methods.
	 */
	public static final String POST_CANCEL_TASK_SUMMARY = "Cancels a task.";
	
	/**
	 * Returns all current tasks.
	 * 
	 * @return all the customer/account current tasks.
	 * @throws ResourceException
	 */	
	List<Task> getTasks() throws ResourceException;

	/**
	 * Returns the specified task.
	 * 
	 * @param taskId id of the task.
	 * @return task information.
	 * @throws ResourceException
	 */	
	Task getTask(UUID taskId) throws ResourceException;
	
	/**
	 * Cancels a task.
	 * 
	 * @param taskId id of the task.
	 * @throws ResourceException
	 */	
	void cancelTask(UUID taskId) throws ResourceException;
}

/*
 * Declares the operations that carry changes from a master solution into a local solution, with
 * each route path and summary kept as a constant next to its operation. Long-running work is split
 * into begin/result pairs: beginGetMasterChanges and beginUpdateLocalSolution return a task id,
 * and that id is then passed to getGetMasterChangesResult or getUpdateLocalSolutionResult.
 * getMasterChanges and resetLocalDocumentToMasterState each work on a single document in one call.
 * Every method reports failure through ResourceException.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.headers.ChangeDocumentHeader;
import com.jalbevo.teneo.studio.api.models.reports.Report;

import java.util.List;
import java.util.UUID;

/**
 * Master-local solution resource.
 */
public interface MasterLocalResource {

	String PATH = "master-local";

	/**
	 * The {solutionId} and {documentId} placeholders line up with the two UUID parameters of
	 * getMasterChanges.
	 */
	String GET_MASTER_CHANGES_PATH = "changes/{solutionId}/{documentId}";
	String GET_MASTER_CHANGES_SUMMARY =
			"Gets the list of changes made to the master solution that can be applied to "
			+ "the specified local solution for the specified document.";

	String POST_MASTER_CHANGES_BEGIN_PATH = "changes/begin/{solutionId}";
	String POST_MASTER_CHANGES_BEGIN_SUMMARY =
			"Starts an asynchronous task to collect the changes made "
			+ "to the master solution that can be applied to "
			+ "the specified local solution.";

	/**
	 * Result routes carry only {taskId}, so the id returned by the matching begin call is the only
	 * link back to the solution.
	 */
	String GET_MASTER_CHANGES_RESULT_PATH = "changes/result/{taskId}";
	String GET_MASTER_CHANGES_RESULT_SUMMARY =
			"Gets the list of changes made to a master solution "
			+ "collected by the specified task.";

	String POST_UPDATE_BEGIN_PATH = "update/begin/{solutionId}";
	String POST_UPDATE_BEGIN_SUMMARY =
			"Starts an asynchronous task to update the specified local solution with changes "
			+ "made to its master solution.";

	String GET_UPDATE_RESULT_PATH = "update/result/{taskId}";
	String GET_UPDATE_RESULT_SUMMARY =
			"Gets the list of Report objects for the specified master-local update task.";

	String POST_RESET_LOCAL_PATH = "reset/{solutionId}/{documentId}";
	String POST_RESET_LOCAL_SUMMARY =
			"Resets the specified local solution document to its state in the master solution.";

	List<ChangeDocumentHeader> getMasterChanges(UUID solutionId,
			UUID documentId) throws ResourceException;

	UUID beginGetMasterChanges(UUID solutionId) throws ResourceException;

	List<ChangeDocumentHeader> getGetMasterChangesResult(UUID taskId) throws ResourceException;

	/**
	 * The ids list is sent together with the solution id, but the route template has no
	 * placeholder for it.
	 */
	UUID beginUpdateLocalSolution(UUID solutionId, List<String> ids) throws ResourceException;

	List<Report> getUpdateLocalSolutionResult(UUID taskId) throws ResourceException;

	/**
	 * Shares its placeholder layout with GET_MASTER_CHANGES_PATH, so one solution/document pair
	 * addresses both calls.
	 */
	void resetLocalDocumentToMasterState(UUID solutionId, UUID documentId) throws ResourceException;

}

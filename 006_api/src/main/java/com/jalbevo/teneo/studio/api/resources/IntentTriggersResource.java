/*
 * Declares the operations for intent trigger ordering in a solution and for listing trigger ids by
 * folder. The ordering can be read as current or as a named version, and can be replaced.
 * Auto-ordering runs as a task: beginIntentTriggerAutoOrdering returns a UUID, and
 * getIntentTriggerAutoOrderingResult takes a UUID taskId. Each operation pairs a relative path
 * template with a summary constant.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.TriggerAutoOrderResult;
import com.jalbevo.teneo.studio.api.models.TriggerAutoOrdering;
import com.jalbevo.teneo.studio.api.models.TriggerOrdering;

import java.util.List;
import java.util.UUID;

/**
 * Resource for managing intent triggers.
 */
public interface IntentTriggersResource {

    String PATH = "intent-triggers";

    /**
     * The get and put ordering templates are the same string, so only the operation distinguishes
     * them.
     */
    String GET_INTENT_TRIGGERS_ORDERING_PATH = "ordering/{solutionId}";
    String GET_INTENT_TRIGGERS_ORDERING_SUMMARY = "Gets the intent trigger ordering data.";

    String PUT_INTENT_TRIGGERS_ORDERING_PATH = "ordering/{solutionId}";
    String PUT_INTENT_TRIGGERS_ORDERING_SUMMARY = "Updates the intent trigger ordering data.";

    String GET_INTENT_TRIGGERS_ORDERING_VERSION_PATH = "ordering/{solutionId}/{version}";
    String GET_INTENT_TRIGGERS_ORDERING_VERSION_SUMMARY = "Gets the specified version of the " +
            "intent trigger ordering data.";

    String POST_INTENT_TRIGGERS_AUTO_ORDERING_BEGIN_PATH = "ordering/auto-ordering/begin/{solutionId}";
    String POST_INTENT_TRIGGERS_AUTO_ORDERING_BEGIN_SUMMARY = "Starts an asynchronous auto-ordering " +
            "task of intent triggers.";

    /**
     * The result template carries only {taskId} and no solutionId, so a task's result is addressed
     * by that id alone.
     */
    String GET_INTENT_TRIGGERS_AUTO_ORDERING_RESULT_PATH = "ordering/auto-ordering/result/{taskId}";
    String GET_INTENT_TRIGGERS_AUTO_ORDERING_RESULT_SUMMARY = "Gets the result of an auto-ordering task.";

    /**
     * Example: getIntentTriggerIdsFromFolder(solutionId, folderId, true) fills both placeholders.
     * isRecursive is not part of the path.
     */
    String GET_INTENT_TRIGGER_IDS_FROM_FOLDER_PATH = "{solutionId}/{folderId}";
    String GET_INTENT_TRIGGER_IDS_FROM_FOLDER_SUMMARY = "Gets a list of all the ids of the " +
            "intent triggers inside the specified folder.";

    /**
     * This template lacks the folderId placeholder, and getIntentTriggerIdsFromSolutionFolder
     * takes no folder id.
     */
    String GET_INTENT_TRIGGER_IDS_FROM_SOLUTION_FOLDER_PATH = "{solutionId}";
    String GET_INTENT_TRIGGER_IDS_FROM_SOLUTION_FOLDER_SUMMARY = "Gets a list of all the ids of the " +
            "intent triggers inside the specified folder.";

    TriggerOrdering getIntentTriggerOrdering(UUID solutionId) throws ResourceException;

    TriggerOrdering updateIntentTriggerOrdering(UUID solutionId, TriggerOrdering ordering)
            throws ResourceException;

    UUID beginIntentTriggerAutoOrdering(UUID solutionId, TriggerAutoOrdering autoOrdering)
            throws ResourceException;

    /**
     * Returns a TriggerAutoOrderResult for the task identified by taskId.
     */
    TriggerAutoOrderResult getIntentTriggerAutoOrderingResult(UUID taskId) throws ResourceException;

    TriggerOrdering getIntentTriggerOrderingVersion(UUID solutionId, String version)
            throws ResourceException;

    List<UUID> getIntentTriggerIdsFromFolder(UUID solutionId, UUID folderId, boolean isRecursive)
            throws ResourceException;

    /**
     * Like the folder variant, this returns trigger ids as UUIDs, and isRecursive again stays out
     * of the path.
     */
    List<UUID> getIntentTriggerIdsFromSolutionFolder(UUID solutionId, boolean isRecursive)
            throws ResourceException;
}

/*
 * Declares the operations on library conflicts in a solution: a paged listing, plus a two-step
 * resolution. beginResolveLibraryConflicts takes the chosen resolutions and returns a UUID, and
 * getResolveLibraryConflictsTaskResult takes a UUID taskId and returns a list of Report objects.
 * Each operation pairs a relative path template with a summary constant.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.LibraryConflict;
import com.jalbevo.teneo.studio.api.models.LibraryConflictResolution;
import com.jalbevo.teneo.studio.api.models.reports.Report;

import java.util.List;
import java.util.UUID;

/**
 * Resource for managing library conflicts.
 */
public interface LibraryConflictsResource {

    String PATH = "library-conflicts";

    String GET_LIBRARY_CONFLICTS_PATH = "{solutionId}";
    String GET_LIBRARY_CONFLICTS_SUMMARY = "Gets a list of the library conflicts.";

    String POST_LIBRARY_CONFLICTS_BEGIN_PATH = "begin/{solutionId}";
    String POST_LIBRARY_CONFLICTS_BEGIN_SUMMARY = "Starts resolving the library conflicts.";

    /**
     * The result template has only {taskId} and no solutionId, so the result is addressed by the
     * task id alone.
     */
    String GET_LIBRARY_CONFLICTS_TASK_RESULT_PATH = "result/{taskId}";
    String GET_LIBRARY_CONFLICTS_TASK_RESULT_SUMMARY = "Gets the result of the resolve the library " +
            "conflicts task.";

    /**
     * page and pageSize are boxed Integer, so a caller may pass null. Neither value appears in the
     * path template.
     */
    List<LibraryConflict> getLibraryConflicts(UUID solutionId, Integer page, Integer pageSize)
            throws ResourceException;

    /**
     * Takes all resolutions as one list.
     */
    UUID beginResolveLibraryConflicts(UUID solutionId,
                                      List<LibraryConflictResolution> resolutions)
            throws ResourceException;

    List<Report> getResolveLibraryConflictsTaskResult(UUID taskId) throws ResourceException;
}

/*
 * Declares the operations on a solution's folder tree: direct reads and edits of a folder, plus
 * bulk enable, disable, include, exclude and copy of folder content. Bulk operations run as tasks:
 * each begin call returns a task UUID, and the matching result call, addressed only by that
 * taskId, returns a collection of Report values. Each enable, disable, include and exclude begin
 * comes in two overloads, one for the whole solution and one for a single folder, told apart in
 * the path by the extra folderId segment. Move and rename are single calls that return nothing.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Folder;
import com.jalbevo.teneo.studio.api.models.reports.Report;

import java.util.Collection;
import java.util.UUID;

public interface FoldersResource {
    String PATH = "folders";

    /**
     * Leaving out folderId selects the root folder, and this method overloads getFolder(UUID,
     * UUID) by argument count.
     */
    String GET_ROOT_FOLDER_PATH = "{solutionId}";
    String GET_ROOT_FOLDER_SUMMARY = "Gets the root folder.";
    Folder getFolder(UUID solutionId) throws ResourceException;

    String GET_FOLDER_PATH = "{solutionId}/{folderId}";
    String GET_FOLDER_SUMMARY = "Gets a folder.";
    Folder getFolder(UUID solutionId, UUID folderId) throws ResourceException;

    String GET_FOLDER_VERSION_PATH = "{solutionId}/{folderId}/{version}";
    String GET_FOLDER_VERSION_SUMMARY = "Gets the specified version of the folder.";
    Folder getFolderVersion(UUID solutionId, UUID folderId, String version) throws ResourceException;

    String POST_FOLDER_PATH = "{solutionId}";
    String POST_FOLDER_SUMMARY = "Creates a folder.";
    Folder createFolder(UUID solutionId, Folder folder) throws ResourceException;

    String PUT_FOLDER_PATH = "{solutionId}/{folderId}";
    String PUT_FOLDER_SUMMARY = "Updates the specified folder.";
    Folder updateFolder(UUID solutionId, UUID folderId, Folder folder) throws ResourceException;

    String DELETE_FOLDER_PATH = "{solutionId}/{folderId}";
    String DELETE_FOLDER_SUMMARY = "Deletes the specified folder.";
    /**
     * ignoreReferences has no placeholder in the path.
     */
    void deleteFolder(UUID solutionId, UUID folderId, boolean ignoreReferences) throws ResourceException;

    String POST_ENABLE_SOLUTION_BEGIN_PATH = "enable/begin/{solutionId}";
    String POST_ENABLE_SOLUTION_BEGIN_SUMMARY = "Starts the enabling of the solution's content.";
    /**
     * skipIncompleteItems is not a path variable, and the returned task id is read back through
     * getEnableResult.
     */
    UUID beginEnable(UUID solutionId, boolean skipIncompleteItems) throws ResourceException;

    String POST_ENABLE_FOLDER_BEGIN_PATH = "enable/begin/{solutionId}/{folderId}";
    String POST_ENABLE_FOLDER_BEGIN_SUMMARY = "Starts the enabling of the folder's content.";
    /**
     * The folder overload limits the operation to folderId's content, while the solution overload
     * covers the whole solution.
     */
    UUID beginEnable(UUID solutionId, UUID folderId, boolean skipIncompleteItems) throws ResourceException;

    String POST_DISABLE_SOLUTION_BEGIN_PATH = "disable/begin/{solutionId}";
    String POST_DISABLE_SOLUTION_BEGIN_SUMMARY = "Starts the disabling of the solution's content.";
    UUID beginDisable(UUID solutionId, boolean skipIncompleteItems) throws ResourceException;

    String POST_DISABLE_FOLDER_BEGIN_PATH = "disable/begin/{solutionId}/{folderId}";
    String POST_DISABLE_FOLDER_BEGIN_SUMMARY = "Starts the disabling of the folder's content.";
    UUID beginDisable(UUID solutionId, UUID folderId, boolean skipIncompleteItems) throws ResourceException;

    String POST_INCLUDE_SOLUTION_BEGIN_PATH = "include/begin/{solutionId}";
    String POST_INCLUDE_SOLUTION_BEGIN_SUMMARY = "Starts a task to include the content of the solution.";
    UUID beginInclude(UUID solutionId, boolean skipIncompleteItems) throws ResourceException;

    String POST_INCLUDE_FOLDER_BEGIN_PATH = "include/begin/{solutionId}/{folderId}";
    String POST_INCLUDE_FOLDER_BEGIN_SUMMARY = "Starts the inclusion of the folder's content.";
    UUID beginInclude(UUID solutionId, UUID folderId, boolean skipIncompleteItems) throws ResourceException;

    /**
     * The exclusion begins take no skipIncompleteItems flag, unlike enable, disable and include.
     */
    String POST_EXCLUDE_SOLUTION_BEGIN_PATH = "exclude/begin/{solutionId}";
    String POST_EXCLUDE_SOLUTION_BEGIN_SUMMARY = "Starts the exclusion of the solution's content.";
    UUID beginExclude(UUID solutionId) throws ResourceException;

    String POST_EXCLUDE_FOLDER_BEGIN_PATH = "exclude/begin/{solutionId}/{folderId}";
    String POST_EXCLUDE_FOLDER_BEGIN_SUMMARY = "Starts the exclusion of the folder's content.";
    UUID beginExclude(UUID solutionId, UUID folderId) throws ResourceException;

    /**
     * Each result path keeps the verb prefix of its begin path with "result" in place of "begin",
     * so a task id from one kind of begin goes to the result call of the same kind.
     */
    String GET_INCLUDE_RESULT_PATH = "include/result/{taskId}";
    String GET_INCLUDE_RESULT_SUMMARY = "Gets the result of the include folder content task.";
    Collection<Report> getIncludeResult(UUID taskId) throws ResourceException;

    String GET_EXCLUDE_RESULT_PATH = "exclude/result/{taskId}";
    String GET_EXCLUDE_RESULT_SUMMARY = "Gets the result of the exclude folder content task.";
    Collection<Report> getExcludeResult(UUID taskId) throws ResourceException;

    String GET_ENABLE_RESULT_PATH = "enable/result/{taskId}";
    String GET_ENABLE_RESULT_SUMMARY = "Gets the result of the enable folder content task.";
    Collection<Report> getEnableResult(UUID taskId) throws ResourceException;

    String GET_DISABLE_RESULT_PATH = "disable/result/{taskId}";
    String GET_DISABLE_RESULT_SUMMARY = "Gets the result of the disable folder content task.";
    Collection<Report> getDisableResult(UUID taskId) throws ResourceException;

    /**
     * Move has no target solution in its path, so it works inside solutionId; copy below can cross
     * solutions.
     */
    String POST_MOVE_PATH = "move/{solutionId}/{folderId}/{targetFolderId}";
    String POST_MOVE_SUMMARY = "Moves a folder to a target folder.";
    void move(UUID solutionId, UUID folderId, UUID targetFolderId) throws ResourceException;

    String POST_COPY_BEGIN_PATH = "copy/begin/{solutionId}/{folderId}/{targetSolutionId}/{targetFolderId}";
    String POST_COPY_BEGIN_SUMMARY = "Starts the copy of a folder to a target folder in the same or different solution.";
    /**
     * Copy of a whole folder runs as a task, while document copy in DocumentsResource returns its
     * report at once.
     */
    UUID beginCopy(UUID solutionId, UUID folderId, UUID targetSolutionId, UUID targetFolderId) throws ResourceException;

    String GET_COPY_RESULT_PATH = "copy/result/{taskId}";
    String GET_COPY_RESULT_SUMMARY = "Gets the result of the copy folder task.";
    Collection<Report> getCopyResult(UUID taskId) throws ResourceException;

    String POST_RENAME_FOLDER_PATH = "rename/{solutionId}/{folderId}";
    String POST_RENAME_FOLDER_SUMMARY = "Renames the folder's name.";
    /**
     * The new name is not a path variable.
     */
    void rename(UUID solutionId, UUID folderId, String name) throws ResourceException;
}

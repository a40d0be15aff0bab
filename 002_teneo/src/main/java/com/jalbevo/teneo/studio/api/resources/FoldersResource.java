package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Folder;
import com.jalbevo.teneo.studio.api.models.SuccessReport;

import java.util.Collection;
import java.util.UUID;

/**
 * This interface exposes operations with folder entities.
 *
 */
public interface FoldersResource {
    /**
     * The API.
     */
    String PATH = "folders";

    /**
     * The get root folder endpoint path.
     */
    String GET_ROOT_FOLDER_PATH = "{solutionId}";

    /**
     * The get root folder endpoint summary.
     */
    String GET_ROOT_FOLDER_SUMMARY = "Gets the root folder.";

    /**
     * The get folder endpoint path.
     */
    String GET_FOLDER_PATH = "{solutionId}/{folderId}";

    /**
     * The get folder endpoint summary.
     */
    String GET_FOLDER_SUMMARY = "Gets a folder.";

    /**
     * The get folder version endpoint path.
     */
    String GET_FOLDER_VERSION_PATH = "{solutionId}/{folderId}/{version}";

    /**
     * The get folder version endpoint summary.
     */
    String GET_FOLDER_VERSION_SUMMARY = "Gets the specified version of the folder.";

    /**
     * The create folder endpoint path.
     */
    String POST_FOLDER_PATH = "{solutionId}";

    /**
     * The create folder endpoint summary.
     */
    String POST_FOLDER_SUMMARY = "Creates a folder.";

    /**
     * The update folder endpoint path.
     */
    String PUT_FOLDER_PATH = "{solutionId}/{folderId}";

    /**
     * The update folder endpoint summary.
     */
    String PUT_FOLDER_SUMMARY = "Updates the specified folder.";

    /**
     * The delete folder endpoint path.
     */
    String DELETE_FOLDER_PATH = "{solutionId}/{folderId}";

    /**
     * The delete folder endpoint summary.
     */
    String DELETE_FOLDER_SUMMARY = "Deletes the specified folder.";


    /**
     * The enable solution content endpoint path.
     */
    String POST_ENABLE_SOLUTION_PATH = "enable/begin/{solutionId}";

    /**
     * The enable solution content endpoint summary.
     */
    String POST_ENABLE_SOLUTION_SUMMARY = "Starts the enabling of the solution's content.";


    /**
     * The enable folder content endpoint path.
     */
    String POST_ENABLE_FOLDER_PATH = "enable/begin/{solutionId}/{folderId}";

    /**
     * The enable folder content endpoint summary.
     */
    String POST_ENABLE_FOLDER_SUMMARY = "Starts the enabling of the folder's content.";


    /**
     * The disable solution content endpoint path.
     */
    String POST_DISABLE_SOLUTION_PATH = "disable/begin/{solutionId}";

    /**
     * The disable solution content endpoint summary.
     */
    String POST_DISABLE_SOLUTION_SUMMARY = "Starts the disabling of the solution's content.";


    /**
     * The disable folder content endpoint path.
     */
    String POST_DISABLE_FOLDER_PATH = "disable/begin/{solutionId}/{folderId}";

    /**
     * The disable folder content endpoint summary.
     */
    String POST_DISABLE_FOLDER_SUMMARY = "Starts the disabling of the folder's content.";


    /**
     * The enable folder content task result endpoint path.
     */
    String GET_ENABLE_RESULT_PATH = "enable/result/{taskId}";

    /**
     * The enable folder content task result endpoint summary.
     */
    String GET_ENABLE_RESULT_SUMMARY = "Gets the result of the enable folder content task.";


    /**
     * The disable folder content task result endpoint path.
     */
    String GET_DISABLE_RESULT_PATH = "disable/result/{taskId}";

    /**
     * The disable folder content task result endpoint summary.
     */
    String GET_DISABLE_RESULT_SUMMARY = "Gets the result of the disable folder content task.";


    /**
     * The include solution content endpoint path.
     */
    String POST_INCLUDE_SOLUTION_PATH = "include/begin/{solutionId}";

    /**
     * The include solution content endpoint summary.
     */
    String POST_INCLUDE_SOLUTION_SUMMARY = "Starts a task to include the content of the solution.";


    /**
     * The include folder content endpoint path.
     */
    String POST_INCLUDE_FOLDER_PATH = "include/begin/{solutionId}/{folderId}";

    /**
     * The include folder content endpoint summary.
     */
    String POST_INCLUDE_FOLDER_SUMMARY = "Starts the inclusion of the folder's content.";


    /**
     * The exclude solution content endpoint path.
     */
    String POST_EXCLUDE_SOLUTION_PATH = "exclude/begin/{solutionId}";

    /**
     * The exclude solution content endpoint summary.
     */
    String POST_EXCLUDE_SOLUTION_SUMMARY = "Starts the exclusion of the solution's content.";


    /**
     * The exclude folder content endpoint path.
     */
    String POST_EXCLUDE_FOLDER_PATH = "exclude/begin/{solutionId}/{folderId}";

    /**
     * The exclude folder content endpoint summary.
     */
    String POST_EXCLUDE_FOLDER_SUMMARY = "Starts the exclusion of the folder's content.";


    /**
     * The include folder content task result endpoint path.
     */
    String GET_INCLUDE_RESULT_PATH = "include/result/{taskId}";

    /**
     * The include folder content task result endpoint summary.
     */
    String GET_INCLUDE_RESULT_SUMMARY = "Gets the result of the include folder content task.";


    /**
     * The exclude folder content task result endpoint path.
     */
    String GET_EXCLUDE_RESULT_PATH = "exclude/result/{taskId}";

    /**
     * The exclude folder content task result endpoint summary.
     */
    String GET_EXCLUDE_RESULT_SUMMARY = "Gets the result of the exclude folder content task.";

    /**
     * Gets the specified root folder.
     *
     * @param solutionId the solution ID.
     * @return the folder or {@code null} when there is no such entity in the solution.
     * @throws ResourceException throw in case of resource call failure.
     */
    Folder getFolder(UUID solutionId) throws ResourceException;

    /**
     * Gets the specified folder.
     *
     * @param solutionId the solution ID.
     * @param folderId   the folder ID.
     * @return the folder or {@code null} when there is no such entity in the solution.
     * @throws ResourceException throw in case of resource call failure.
     */
    Folder getFolder(UUID solutionId, UUID folderId) throws ResourceException;

    /**
     * Gets the specified folder version.
     *
     * @param solutionId the solution ID.
     * @param folderId   the folder ID.
     * @param version    the folder version.
     * @return the folder or {@code null} when there is no such entity in the solution.
     * @throws ResourceException throw in case of resource call failure.
     */
    Folder getFolderVersion(UUID solutionId, UUID folderId, String version) throws ResourceException;

    /**
     * Creates a folder.
     *
     * @param solutionId the solution ID.
     * @param folder     the folder to create.
     * @return the created folder.
     * @throws ResourceException throw in case of resource call failure.
     */
    Folder createFolder(UUID solutionId, Folder folder) throws ResourceException;

    /**
     * Updates the folder.
     *
     * @param solutionId the solution ID.
     * @param folderId   the folder ID.
     * @param folder     the folder.
     * @return the updated folder.
     * @throws ResourceException throw in case of resource call failure.
     */
    Folder updateFolder(UUID solutionId, UUID folderId, Folder folder) throws ResourceException;

    /**
     * Deletes the folder from the solution.
     *
     * @param solutionId the solution ID.
     * @param folderId   the folder ID.
     * @param force      when {@code true}, will remove the folder even if there are other
     *                   elements that depend on it. All the children of the folder that depend outside
     *                   will be damaged.
     * @throws ResourceException throw in case of resource call failure.
     */
    void deleteFolder(UUID solutionId, UUID folderId, boolean force) throws ResourceException;


    /**
     * Enables the content of the solution.
     *
     * @param solutionId the solution ID.
     * @param recursive  whether to enable the content of sub-folders.
     * @return the task ID, which result could be queried.
     * @throws ResourceException throw in case of resource call failure.
     */
    UUID enable(UUID solutionId, boolean recursive) throws ResourceException;

    /**
     * Enables the content of the folder.
     *
     * @param solutionId the solution ID.
     * @param folderId   the folder ID.
     * @param recursive  whether to enable the content of sub-folders.
     * @return the task ID, which result could be queried.
     * @throws ResourceException throw in case of resource call failure.
     */
    UUID enable(UUID solutionId, UUID folderId, boolean recursive) throws ResourceException;


    /**
     * Disables the content of the solution.
     *
     * @param solutionId the solution ID.
     * @param recursive  whether to disable the content of sub-folders.
     * @return the task ID, which result could be queried.
     * @throws ResourceException throw in case of resource call failure.
     */
    UUID disable(UUID solutionId, boolean recursive) throws ResourceException;

    /**
     * Disables the content of the folder.
     *
     * @param solutionId the solution ID.
     * @param folderId   the folder ID.
     * @param recursive  whether to disable the content of sub-folders.
     * @return the task ID, which result could be queried.
     * @throws ResourceException throw in case of resource call failure.
     */
    UUID disable(UUID solutionId, UUID folderId, boolean recursive) throws ResourceException;


    /**
     * Includes the content of the solution.
     *
     * @param solutionId the solution ID.
     * @param recursive  whether to include the content of sub-folders.
     * @return the task ID, which result could be queried.
     * @throws ResourceException throw in case of resource call failure.
     */
    UUID include(UUID solutionId, boolean recursive) throws ResourceException;

    /**
     * Includes the content of the folder.
     *
     * @param solutionId the solution ID.
     * @param folderId   the folder ID.
     * @param recursive  whether to include the content of sub-folders.
     * @return the task ID, which result could be queried.
     * @throws ResourceException throw in case of resource call failure.
     */
    UUID include(UUID solutionId, UUID folderId, boolean recursive) throws ResourceException;


    /**
     * Excludes the content of the solution.
     *
     * @param solutionId the solution ID.
     * @return the task ID, which result could be queried.
     * @throws ResourceException throw in case of resource call failure.
     */
    UUID exclude(UUID solutionId) throws ResourceException;

    /**
     * Excludes the content of the folder.
     *
     * @param solutionId the solution ID.
     * @param folderId   the folder ID.
     * @return the task ID, which result could be queried.
     * @throws ResourceException throw in case of resource call failure.
     */
    UUID exclude(UUID solutionId, UUID folderId) throws ResourceException;


    /**
     * Gets the result of the task that included the content of the folder.
     *
     * @param taskId the task ID.
     * @return the list of report about the result of each included element. When the operation
     * succeeded, the list is empty.
     * @throws ResourceException throw in case of resource call failure.
     */
    Collection<SuccessReport> getIncludeResult(UUID taskId) throws ResourceException;

    /**
     * Gets the result of the task that excluded the content of the folder.
     *
     * @param taskId the task ID.
     * @return the list of report about the result of each excluded element. When the operation
     * succeeded, the list is empty.
     * @throws ResourceException throw in case of resource call failure.
     */
    Collection<SuccessReport> getExcludeResult(UUID taskId) throws ResourceException;

    /**
     * Gets the result of the task that enabled the content of the folder.
     *
     * @param taskId the task ID.
     * @return the list of report about the result of each enabled element. When the operation
     * succeeded, the list is empty.
     * @throws ResourceException throw in case of resource call failure.
     */
    Collection<SuccessReport> getEnableResult(UUID taskId) throws ResourceException;

    /**
     * Gets the result of the task that disabled the content of the folder.
     *
     * @param taskId the task ID.
     * @return the list of report about the result of each disabled element. When the operation
     * succeeded, the list is empty.
     * @throws ResourceException throw in case of resource call failure.
     */
    Collection<SuccessReport> getDisableResult(UUID taskId) throws ResourceException;
}

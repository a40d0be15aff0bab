package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;

import java.util.List;
import java.util.UUID;

/**
 * This interface exposes REST API resources for work with classes.
 *
 */
public interface ClassesResource {
    /**
     * The API.
     */
    String PATH = "classes";

    /**
     * The get classes endpoint path.
     */
    String GET_CLASSES_PATH = "{solutionId}";

    /**
     * The get classes endpoint summary.
     */
    String GET_CLASSES_SUMMARY = "Gets the list of classes.";

    /**
     * The get class endpoint path.
     */
    String GET_CLASS_PATH = "{solutionId}/{classId}";

    /**
     * The get class endpoint summary.
     */
    String GET_CLASS_SUMMARY = "Gets a class.";

    /**
     * The get class version endpoint path.
     */
    String GET_CLASS_VERSION_PATH = "{solutionId}/{classId}/{version}";

    /**
     * The get class version endpoint summary.
     */
    String GET_CLASS_VERSION_SUMMARY = "Gets the specified version of the class.";

    /**
     * The create class endpoint path.
     */
    String POST_CLASS_PATH = "{solutionId}";

    /**
     * The create class endpoint summary.
     */
    String POST_CLASS_SUMMARY = "Creates a class.";

    /**
     * The update class endpoint path.
     */
    String PUT_CLASS_PATH = "{solutionId}/{classId}";

    /**
     * The update class endpoint summary.
     */
    String PUT_CLASS_SUMMARY = "Updates the specified class.";

    /**
     * The delete class endpoint path.
     */
    String DELETE_CLASS_PATH = "{solutionId}/{classId}";

    /**
     * The delete class endpoint summary.
     */
    String DELETE_CLASS_SUMMARY = "Deletes the specified class.";

    /**
     * Gets the list of classes in the specified solution.
     *
     * @param solutionId the solution ID.
     * @return the list of classes.
     * @throws ResourceException throw in case of resource call failure.
     */
    List<com.jalbevo.teneo.studio.api.models.Class> getClasses(UUID solutionId) throws ResourceException;

    /**
     * Gets the specified class.
     *
     * @param solutionId the solution ID.
     * @param classId    the class ID.
     * @return the class or {@code null} when there is no such entity in the solution.
     * @throws ResourceException throw in case of resource call failure.
     */
    com.jalbevo.teneo.studio.api.models.Class getClass(UUID solutionId, UUID classId) throws ResourceException;

    /**
     * Gets the specified class version.
     *
     * @param solutionId the solution ID.
     * @param classId    the class ID.
     * @param version    the class version.
     * @return the class or {@code null} when there is no such entity in the solution.
     * @throws ResourceException throw in case of resource call failure.
     */
    com.jalbevo.teneo.studio.api.models.Class getClassVersion(UUID solutionId, UUID classId, String version)
            throws ResourceException;

    /**
     * Creates a class.
     *
     * @param solutionId the solution ID.
     * @param entity     the class to create.
     * @return the created class.
     * @throws ResourceException throw in case of resource call failure.
     */
    com.jalbevo.teneo.studio.api.models.Class createClass(UUID solutionId,
            com.jalbevo.teneo.studio.api.models.Class entity) throws ResourceException;

    /**
     * Updates the class.
     *
     * @param solutionId the solution ID.
     * @param classId    the class ID.
     * @param entity     the class.
     * @return the updated class.
     * @throws ResourceException throw in case of resource call failure.
     */
    com.jalbevo.teneo.studio.api.models.Class updateClass(UUID solutionId, UUID classId,
            com.jalbevo.teneo.studio.api.models.Class entity)
            throws ResourceException;

    /**
     * Deletes the class from the solution.
     *
     * @param solutionId the solution ID.
     * @param classId    the class ID.
     * @param force      when {@code true}, will remove the class even if there are other
     *                   classes that depend on it. The depending classes will be damaged.
     * @throws ResourceException throw in case of resource call failure.
     */
    void deleteClass(UUID solutionId, UUID classId, boolean force) throws ResourceException;
}

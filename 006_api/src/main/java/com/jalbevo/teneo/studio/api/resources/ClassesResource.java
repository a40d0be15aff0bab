package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Class;
import com.jalbevo.teneo.studio.api.models.LinkedClassTestData;

import java.util.List;
import java.util.UUID;

/**
 * Operations on the classes of a solution; every method takes the solution Id.
 */
public interface ClassesResource {

    String PATH = "classes";

    String GET_CLASSES_PATH = "{solutionId}";
    String GET_CLASSES_SUMMARY = "Gets the list of classes.";

    /**
     * GET, PUT and DELETE share this path and differ only by HTTP method.
     */
    String GET_CLASS_PATH = "{solutionId}/{classId}";
    String GET_CLASS_SUMMARY = "Gets a class.";

    /**
     * The version segment is a string, passed unchanged to getClassVersion.
     */
    String GET_CLASS_VERSION_PATH = "{solutionId}/{classId}/{version}";
    String GET_CLASS_VERSION_SUMMARY = "Gets the specified version of the class.";

    /**
     * Same string as GET_CLASSES_PATH; POST creates where GET lists.
     */
    String POST_CLASS_PATH = "{solutionId}";
    String POST_CLASS_SUMMARY = "Creates a class.";

    String PUT_CLASS_PATH = "{solutionId}/{classId}";
    String PUT_CLASS_SUMMARY = "Updates the specified class.";

    String DELETE_CLASS_PATH = "{solutionId}/{classId}";
    String DELETE_CLASS_SUMMARY = "Deletes the specified class.";

    /**
     * Has three segments like GET_CLASS_VERSION_PATH; only its literal first segment tells the two
     * GET routes apart.
     */
    String GET_LINKED_TEST_DATA_PATH = "linked-test-data/{solutionId}/{classId}";
    String GET_LINKED_TEST_DATA_SUMMARY = "Gets the linked test examples from triggers and transitions that reference the specified class in a class match requirement.";

    /**
     * @return The list of classes.
     */
    List<Class> getClasses(UUID solutionId) throws ResourceException;

    /**
     * @return The specified class.
     */
    Class getClass(UUID solutionId, UUID classId) throws ResourceException;

    /**
     * @return The specific version of the class.
     */
    Class getClassVersion(UUID solutionId, UUID classId, String version) throws ResourceException;

    /**
     * Creates a new class.
     *
     * @return The created class.
     */
    Class createClass(UUID solutionId, Class classData) throws ResourceException;

    /**
     * Updates the class.
     *
     * @return The updated class.
     */
    Class updateClass(UUID solutionId, UUID classId, Class classData) throws ResourceException;

    /**
     * Deletes the class.
     */
    void deleteClass(UUID solutionId, UUID classId, boolean deleteForcefully) throws ResourceException;

    /**
     * Returns the linked test examples from triggers and transitions that reference the specified class in a class match requirement.
     */
    List<LinkedClassTestData> getLinkedTestData(UUID solutionId, UUID classId) throws ResourceException;

}

package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;

import java.util.UUID;

/**
 * This interface has operations directly working with folder elements, not folder entities.
 * For example, enables or disables a flow or entity.
 *
 */
public interface DocumentsResource {
    /**
     * The API.
     */
    String PATH = "documents";

    /**
     * The include document endpoint path.
     */
    String POST_INCLUDE_PATH = "include/{solutionId}/{documentId}";

    /**
     * The include document endpoint summary.
     */
    String POST_INCLUDE_SUMMARY = "Includes the document.";

    /**
     * The exclude document endpoint path.
     */
    String POST_EXCLUDE_PATH = "exclude/{solutionId}/{documentId}";

    /**
     * The exclude document endpoint summary.
     */
    String POST_EXCLUDE_SUMMARY = "Excludes the document.";

    /**
     * The enable document endpoint path.
     */
    String POST_ENABLE_PATH = "enable/{solutionId}/{documentId}";

    /**
     * The enable document endpoint summary.
     */
    String POST_ENABLE_SUMMARY = "Enables the document (flow, entity or language object).";

    /**
     * The disable document endpoint path.
     */
    String POST_DISABLE_PATH = "disable/{solutionId}/{documentId}";

    /**
     * The disable document endpoint summary.
     */
    String POST_DISABLE_SUMMARY = "Disables the document (flow, entity or language object).";

    /**
     * Includes the specified document in the current session.
     *
     * @param solutionId the solution ID.
     * @param documentId the document ID.
     * @throws ResourceException throw in case of resource call failure.
     */
    void include(UUID solutionId, UUID documentId) throws ResourceException;

    /**
     * Excludes the specified document from the current session.
     *
     * @param solutionId the solution ID.
     * @param documentId the document ID.
     * @throws ResourceException throw in case of resource call failure.
     */
    void exclude(UUID solutionId, UUID documentId) throws ResourceException;

    /**
     * Enables the specified document.
     *
     * @param solutionId the solution ID.
     * @param documentId the document ID.
     * @throws ResourceException throw in case of resource call failure.
     */
    void enable(UUID solutionId, UUID documentId) throws ResourceException;

    /**
     * Disables the specified document.
     *
     * @param solutionId the solution ID.
     * @param documentId the document ID.
     * @throws ResourceException throw in case of resource call failure.
     */
    void disable(UUID solutionId, UUID documentId) throws ResourceException;
}

/*
 * Declares the operations on a single document of a solution, each addressed by a solution id and
 * a document id. Every operation pairs a relative path template, resolved under PATH, with a
 * summary string and a method whose UUID parameters fill the braces of that template. Apart from
 * copy, the operations return nothing and report failure only through ResourceException.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.reports.CopyOrRestoreSuccessReport;

import java.util.UUID;

public interface DocumentsResource {
    String PATH = "documents";

    String POST_INCLUDE_PATH = "include/{solutionId}/{documentId}";
    String POST_INCLUDE_SUMMARY = "Includes the document.";
    void include(UUID solutionId, UUID documentId) throws ResourceException;

    String POST_EXCLUDE_PATH = "exclude/{solutionId}/{documentId}";
    String POST_EXCLUDE_SUMMARY = "Excludes the document.";
    void exclude(UUID solutionId, UUID documentId) throws ResourceException;

    String POST_ENABLE_PATH = "enable/{solutionId}/{documentId}";
    String POST_ENABLE_SUMMARY = "Enables the document (flow, entity or language object).";
    void enable(UUID solutionId, UUID documentId) throws ResourceException;

    String POST_DISABLE_PATH = "disable/{solutionId}/{documentId}";
    String POST_DISABLE_SUMMARY = "Disables the document (flow, entity or language object).";
    void disable(UUID solutionId, UUID documentId) throws ResourceException;

    /**
     * targetFolderId is the third path variable, and no target solution appears in this template,
     * so a move stays inside solutionId, unlike copy.
     */
    String POST_MOVE_PATH = "move/{solutionId}/{documentId}/{targetFolderId}";
    String POST_MOVE_SUMMARY = "Moves a document to a target folder.";
    void move(UUID solutionId, UUID documentId, UUID targetFolderId) throws ResourceException;

    String POST_COPY_PATH = "copy/{solutionId}/{documentId}/{targetSolutionId}/{targetFolderId}";
    String POST_COPY_SUMMARY = "Copies a document to a target folder in the same or different solution.";
    /**
     * Copy of a single document is one call that returns its report at once, whereas folder copy
     * in FoldersResource runs as a begin and result task pair.
     */
    CopyOrRestoreSuccessReport copy(UUID solutionId, UUID documentId, UUID targetSolutionId, UUID targetFolderId) throws ResourceException;

    String POST_RENAME_PATH = "rename/{solutionId}/{documentId}";
    String POST_RENAME_SUMMARY = "Renames the document (flow, entity or language object).";
    /**
     * The new name has no placeholder in POST_RENAME_PATH, so it travels outside the path.
     */
    void rename(UUID solutionId, UUID documentId, String name) throws ResourceException;

    String DELETE_PATH = "delete/{solutionId}/{documentId}";
    String DELETE_SUMMARY = "Deletes the document (flow, entity or language object).";
    /**
     * force has no placeholder in DELETE_PATH either.
     */
    void delete(UUID solutionId, UUID documentId, boolean force) throws ResourceException;
}

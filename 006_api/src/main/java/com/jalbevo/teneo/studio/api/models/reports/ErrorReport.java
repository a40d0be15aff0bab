/*
 * Failure report that adds an error code and an optional description to the shared report fields.
 * Each shorter constructor fills the missing arguments with null and delegates to a longer one, so
 * every path ends in the six-argument constructor. For example, ErrorReport(code) leaves the
 * document id, path, name, job id and description all null.
 */
package com.jalbevo.teneo.studio.api.models.reports;

import com.jalbevo.teneo.studio.api.enums.ErrorCode;

import java.util.UUID;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * An error report for a generic operation.
 */
@Getter
@NoArgsConstructor
public class ErrorReport extends Report {

    /**
     * The error code.
     */
    private ErrorCode errorCode;

    /**
     * A description of the error.
     */
    private String description;

    public ErrorReport(ErrorCode errorCode) {
        this(null, errorCode);
    }

    public ErrorReport(UUID documentId, ErrorCode errorCode) {
        this(documentId, errorCode, null);
    }

    public ErrorReport(UUID documentId, ErrorCode errorCode, String errorDescription) {
        this(documentId, null, null, errorCode, errorDescription);
    }

    public ErrorReport(UUID documentId, String path, ErrorCode errorCode) {
        this(documentId, path, null, errorCode);
    }

    public ErrorReport(UUID documentId, String path, String name, ErrorCode errorCode) {
        this(documentId, path, name, null, errorCode);
    }

    /**
     * Path, name and description are set, while the job id is left null.
     */
    public ErrorReport(UUID documentId, String path, String name, ErrorCode errorCode, String errorDescription) {
        this(documentId, path, name, null, errorCode, errorDescription);
    }

    public ErrorReport(UUID documentId, String path, String name, UUID jobId, ErrorCode errorCode) {
        this(documentId, path, name, jobId, errorCode, null);
    }

    public ErrorReport(
            UUID documentId, String path, String name, UUID jobId,
            ErrorCode errorCode, String errorDescription) {
        // Success is always false for this class and all its subclasses.
        super(false, documentId, path, name, jobId);
        this.errorCode = errorCode;
        this.description = errorDescription;
    }
}

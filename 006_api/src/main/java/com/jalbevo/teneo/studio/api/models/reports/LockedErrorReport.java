/*
 * Error report for a document that is already locked, listing the locks found and the type of the
 * affected document.
 */
package com.jalbevo.teneo.studio.api.models.reports;

import com.jalbevo.teneo.studio.api.enums.DocumentType;
import com.jalbevo.teneo.studio.api.enums.ErrorCode;
import com.jalbevo.teneo.studio.api.models.LockInfo;

import java.util.List;
import java.util.UUID;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * An error report for an already locked document.
 */
@Getter
@NoArgsConstructor
public class LockedErrorReport extends ErrorReport {

    /**
     * Stored as the reference passed in, so later changes to that list show through the getter.
     */
    private List<LockInfo> locks;

    private DocumentType subjectDocumentType;

    public LockedErrorReport(
            UUID documentId, String path, String name, UUID jobId,
            DocumentType subjectDocumentType, List<LockInfo> locks) {
        // Error code is always ALREADY_LOCKED here, and the description stays null because the
        // five-argument parent constructor passes null.
        super(documentId, path, name, jobId, ErrorCode.ALREADY_LOCKED);
        this.subjectDocumentType = subjectDocumentType;
        this.locks = locks;
    }
}

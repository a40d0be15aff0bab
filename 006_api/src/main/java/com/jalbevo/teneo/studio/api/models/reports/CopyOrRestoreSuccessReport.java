/*
 * Success report that carries, besides the base document fields, a second document id and name
 * produced by a copy or restore.
 */
package com.jalbevo.teneo.studio.api.models.reports;

import java.util.UUID;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A success report for a copy or restore operation.
 */
@Getter
@NoArgsConstructor
public class CopyOrRestoreSuccessReport extends SuccessReport {

    private UUID newDocumentId;

    private String newName;

    public CopyOrRestoreSuccessReport(
            UUID documentId, String path, String name,
            UUID newDocumentId, String newName) {
        // The base fields keep the given documentId, path and name, while newDocumentId and
        // newName are stored separately.
        super(documentId, path, name);
        this.newDocumentId = newDocumentId;
        this.newName = newName;
    }
}

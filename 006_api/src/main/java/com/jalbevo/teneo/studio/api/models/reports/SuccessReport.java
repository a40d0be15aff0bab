/*
 * Success report whose constructors each add one more field and end in the four-argument form,
 * passing null for whatever is omitted.
 */
package com.jalbevo.teneo.studio.api.models.reports;

import java.util.UUID;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A success report for a multi-document operation.
 */
@Getter
@NoArgsConstructor
public class SuccessReport extends Report {

    public SuccessReport(UUID documentId) {
        this(documentId, null);
    }

    public SuccessReport(UUID documentId, String path) {
        this(documentId, path, null);
    }

    public SuccessReport(UUID documentId, String path, String name) {
        this(documentId, path, name, null);
    }

    public SuccessReport(UUID documentId, String path, String name, UUID jobId) {
        // Success is always true; for example SuccessReport(id) leaves path, name and job id null.
        super(true, documentId, path, name, jobId);
    }
}

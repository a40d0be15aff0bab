/*
 * Error report for one change document: the header supplies the id, path and name held by the base
 * report, and the header itself is also kept.
 */
package com.jalbevo.teneo.studio.api.models.reports;

import com.jalbevo.teneo.studio.api.enums.ErrorCode;
import com.jalbevo.teneo.studio.api.models.headers.ChangeDocumentHeader;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * An error report for a change document.
 */
@Getter
@NoArgsConstructor
public class ApplyChangeErrorReport extends ErrorReport {

    private ChangeDocumentHeader header;

    public ApplyChangeErrorReport(ChangeDocumentHeader header, ErrorCode errorCode) {
        // A null header throws a NullPointerException here, before any field is set.
        super(header.getId(), header.getPath(), header.getName(), errorCode);
        this.header = header;
    }
}

/*
 * Lock-conflict report for one change document, built from its header and the locks found on it.
 */
package com.jalbevo.teneo.studio.api.models.reports;

import com.jalbevo.teneo.studio.api.models.LockInfo;
import com.jalbevo.teneo.studio.api.models.headers.ChangeDocumentHeader;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A report for a locked change document.
 */
@Getter
@NoArgsConstructor
public class ApplyChangeLockedErrorReport extends LockedErrorReport {
    private ChangeDocumentHeader header;

    public ApplyChangeLockedErrorReport(ChangeDocumentHeader header, List<LockInfo> locks) {
        // Job id is passed as null, and the header's document type becomes the subject document
        // type; the parent constructor fixes the error code to ALREADY_LOCKED.
        super(header.getId(), header.getPath(), header.getName(), null, header.getDocumentType(), locks);
        this.header = header;
    }
}

/*
 * Success report for an applied change that keeps the change header, while the base id, path and
 * name can come from a different local document.
 */
package com.jalbevo.teneo.studio.api.models.reports;

import com.jalbevo.teneo.studio.api.models.headers.ChangeDocumentHeader;
import com.jalbevo.teneo.studio.api.models.headers.NamedDocumentHeader;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A success report for an applied change.
 */
@Getter
@NoArgsConstructor
public class ApplyChangeSuccessReport extends SuccessReport {

    private ChangeDocumentHeader header;

    public ApplyChangeSuccessReport(ChangeDocumentHeader header, NamedDocumentHeader local) {
        // Base fields describe the local document, not the change header, so the two can name
        // different documents.
        super(local.getId(), local.getPath(), local.getName());
        this.header = header;
    }

    public ApplyChangeSuccessReport(ChangeDocumentHeader header) {
        // Passing the header as both arguments compiles only because ChangeDocumentHeader is
        // usable as a NamedDocumentHeader.
        this(header, header);
    }
}

/*
 * Named header that adds who last updated the document, when, and a version number held as a
 * string. BranchableHeader and SolutionSuggestionHeader supply these values through the
 * seven-argument constructor.
 */
package com.jalbevo.teneo.studio.api.models.headers;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.Date;
import java.util.UUID;

public class VersionableHeader extends NamedHeader {

    private String userId;
    /**
     * The Date passed in is stored as given and returned by the getter, so changing it through
     * either reference changes this header's value.
     */
    private Date updatedDate;
    private String versionNumber;

    public VersionableHeader() {
    }

    public VersionableHeader(UUID id, String name, String description, DocumentType documentType, String userId, Date updatedDate, String versionNumber) {
        super(id, name, description, documentType);
        this.userId = userId;
        this.updatedDate = updatedDate;
        this.versionNumber = versionNumber;
    }

    public String getUserId() {
        return userId;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

}

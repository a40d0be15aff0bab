/*
 * Branchable header for folders that adds the ids along the folder's path, keeping the caller's
 * array reference.
 */
package com.jalbevo.teneo.studio.api.models.headers;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.Date;
import java.util.UUID;

/**
 * Folder header with the additional properties, such as the
 * path for a hierarchy
 */
public class FolderHeader extends BranchableHeader {

    private String[] pathIds;

    public FolderHeader() {
    }

    public FolderHeader(UUID id, String name, String description, DocumentType documentType, String userId, Date updatedDate, String versionNumber, boolean local, boolean propagateToLocal, boolean useMaster, String[] pathIds) {
        // This constructor takes propagateToLocal before useMaster, but BranchableHeader expects
        // useMaster first, so the two are swapped here by position; reordering either list would
        // invert the flags.
        super(id, name, description, documentType, userId, updatedDate, versionNumber, local, useMaster, propagateToLocal);
        this.pathIds = pathIds;
    }

    public String[] getPathIds() {
        return pathIds;
    }
}

/*
 * Branchable header for items that sit in a folder, adding an enabled flag and the path both as
 * ids and as readable text, with both arrays kept by reference.
 */
package com.jalbevo.teneo.studio.api.models.headers;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.Date;
import java.util.UUID;

public class FolderLeafHeader extends BranchableHeader {
    private boolean enabled;
    private String[] pathIds;
    private String[] readablePath;


    public FolderLeafHeader() {
    }

    public FolderLeafHeader(
            UUID id,
            String name,
            String description,
            DocumentType documentType,
            String userId,
            Date updatedDate,
            String versionNumber,
            boolean local,
            boolean propagateToLocal,
            boolean useMaster,
            boolean enabled,
            String[] pathIds,
            String[] readablePath) {
        // The flags arrive as propagateToLocal then useMaster, but BranchableHeader takes
        // useMaster first, so they are reordered here; FlowHeader depends on this parameter order.
        super(id, name, description, documentType, userId, updatedDate, versionNumber, local, useMaster, propagateToLocal);
        this.enabled = enabled;
        this.pathIds = pathIds;
        this.readablePath = readablePath;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String[] getPathIds() {
        return pathIds;
    }

    public String[] getReadablePath() {
        return readablePath;
    }
}

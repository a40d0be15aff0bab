/*
 * Versionable header that also records the id of a container.
 */
package com.jalbevo.teneo.studio.api.models.headers;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.Date;
import java.util.UUID;

public class SolutionSuggestionHeader extends VersionableHeader {

    private UUID containerId;

    public SolutionSuggestionHeader() {
    }

    public SolutionSuggestionHeader(UUID id, String name, DocumentType documentType, String userId, Date updatedDate, UUID containerId) {
        // Passes null for both description and version number, so suggestions carry only name,
        // type, user, date and container.
        super(id, name, null, documentType, userId, updatedDate, null);
        this.containerId = containerId;
    }

    public UUID getContainerId() {
        return containerId;
    }
}

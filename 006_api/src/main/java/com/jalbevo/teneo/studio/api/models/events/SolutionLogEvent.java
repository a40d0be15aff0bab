/*
 * GlobalEvent that also carries a revision number. The full constructor hands the shared fields to
 * GlobalEvent, which stamps the current time.
 */
package com.jalbevo.teneo.studio.api.models.events;

import com.jalbevo.teneo.studio.api.enums.DocumentType;
import com.jalbevo.teneo.studio.api.enums.GlobalEventType;

import java.util.UUID;

public class SolutionLogEvent extends GlobalEvent {

    private long revisionNumber;

    public SolutionLogEvent() { }

    public SolutionLogEvent(UUID customerId, UUID ownerId, GlobalEventType globalEventType,
                            String userId, UUID documentId, String documentName,
                            DocumentType documentType, long revisionNumber) {
        super(customerId, ownerId, globalEventType, userId, documentId, documentName, documentType);
        this.revisionNumber = revisionNumber;
    }

    /**
     * Calls GlobalEvent's no-arg constructor, so only revisionNumber is set; every inherited
     * field, updatedDate included, stays null.
     */
    public SolutionLogEvent(long revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    public long getRevisionNumber() {
        return revisionNumber;
    }
}

/*
 * Event not tied to a session. It names a customer id, an owner id and a GlobalEventType, plus the
 * user and document it concerns. The full constructor stamps updatedDate with the time of
 * construction, because no constructor accepts a date. The no-arg constructor leaves every field
 * null, and with no setters they stay so unless filled by reflection or deserialization.
 */
package com.jalbevo.teneo.studio.api.models.events;

import com.jalbevo.teneo.studio.api.enums.DocumentType;
import com.jalbevo.teneo.studio.api.enums.GlobalEventType;

import java.util.Date;
import java.util.UUID;

public class GlobalEvent implements Event {

    private GlobalEventType globalEventType;
    private UUID customerId;
    private UUID ownerId;
    private Date updatedDate;
    private String userId;
    private UUID documentId;
    private String documentName;
    private DocumentType documentType;

    public GlobalEvent() { }

    /**
     * The argument order is customerId, ownerId, type, then the user and document fields. The two
     * leading UUIDs share a type, so swapping them still compiles.
     */
    public GlobalEvent(UUID customerId, UUID ownerId, GlobalEventType globalEventType,
                       String userId, UUID documentId, String documentName, DocumentType documentType) {
        this.globalEventType = globalEventType;
        this.customerId = customerId;
        this.ownerId = ownerId;
        this.updatedDate = new Date();
        this.userId = userId;
        this.documentId = documentId;
        this.documentName = documentName;
        this.documentType = documentType;
    }

    public GlobalEventType getGlobalEventType() {
        return globalEventType;
    }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }

    public UUID getCustomerId() {
        return customerId;
    }

    public UUID getOwnerId() {
        return ownerId;
    }

    public String getUserId() {
        return userId;
    }

    public UUID getDocumentId() {
        return documentId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }
}

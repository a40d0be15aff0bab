/*
 * Trigger auto-order result naming two triggers and an example, typed DIFFERENT_GROUPS through a
 * fixed documentType.
 */
package com.jalbevo.teneo.studio.api.models.messages;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.UUID;

public class DifferentGroupsMessage implements TriggerAutoOrderMessage {
    private DocumentType documentType = DocumentType.DIFFERENT_GROUPS;
    private String example;
    private UUID triggerId;
    private UUID otherTriggerId;

    /**
     * Leaves all fields but documentType null.
     */
    protected DifferentGroupsMessage() {
    }

    /**
     * Arguments run triggerId, example, otherTriggerId, unlike the field order; both ids are
     * UUIDs, so swapping them still compiles.
     */
    protected DifferentGroupsMessage(UUID triggerId, String example, UUID otherTriggerId) {
        this.example = example;
        this.triggerId = triggerId;
        this.otherTriggerId = otherTriggerId;
    }

    public String getExample() {
        return example;
    }

    public UUID getTriggerId() {
        return triggerId;
    }

    public UUID getOtherTriggerId() {
        return otherTriggerId;
    }

    @Override
    public DocumentType getDocumentType() {
        return this.documentType;
    }
}

/*
 * Trigger auto-order result holding one example and one trigger id, typed EXAMPLE_WITHOUT_MATCH
 * through a fixed documentType.
 */
package com.jalbevo.teneo.studio.api.models.messages;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.UUID;

public class ExampleWithoutMatchMessage implements TriggerAutoOrderMessage {
    private DocumentType documentType = DocumentType.EXAMPLE_WITHOUT_MATCH;
    private String example;
    private UUID triggerId;

    /**
     * Leaves example and triggerId null.
     */
    protected ExampleWithoutMatchMessage() {
    }

    /**
     * The example comes first here, unlike DifferentGroupsMessage, whose constructor takes the
     * trigger id first.
     */
    protected ExampleWithoutMatchMessage(String example, UUID triggerId) {
        this.example = example;
        this.triggerId = triggerId;
    }

    public String getExample() {
        return example;
    }

    public UUID getTriggerId() {
        return triggerId;
    }

    @Override
    public DocumentType getDocumentType() {
        return this.documentType;
    }
}

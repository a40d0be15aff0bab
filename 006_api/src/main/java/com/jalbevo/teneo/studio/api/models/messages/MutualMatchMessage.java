/*
 * Trigger auto-order result pairing a trigger and its example with a matching trigger and that
 * trigger's matching examples, typed MUTUAL_MATCH through a fixed documentType.
 */
package com.jalbevo.teneo.studio.api.models.messages;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.Set;
import java.util.UUID;

public class MutualMatchMessage implements TriggerAutoOrderMessage {
    private DocumentType documentType = DocumentType.MUTUAL_MATCH;
    private UUID triggerId;
    private String example;
    private UUID matchingTriggerId;
    private Set<String> matchingExamples;

    protected MutualMatchMessage() {
    }

    /**
     * Argument order matches the field order: triggerId, example, matchingTriggerId,
     * matchingExamples.
     */
    protected MutualMatchMessage(UUID triggerId, String example, UUID matchingTriggerId, Set<String> matchingExamples) {
        this.triggerId = triggerId;
        this.example = example;
        this.matchingTriggerId = matchingTriggerId;
        this.matchingExamples = matchingExamples;
    }

    public UUID getTriggerId() {
        return triggerId;
    }

    public String getExample() {
        return example;
    }

    public UUID getMatchingTriggerId() {
        return matchingTriggerId;
    }

    /**
     * Returns the stored set itself, so edits through it change this message; it is null after the
     * no-argument constructor.
     */
    public Set<String> getMatchingExamples() {
        return matchingExamples;
    }

    @Override
    public DocumentType getDocumentType() {
        return documentType;
    }
}

/*
 * Trigger auto-order result reporting a cycle, with the example text, the from and to trigger ids
 * and the set of ids in the cycle; documentType is fixed to CYCLE_DETECTED by its initializer.
 */
package com.jalbevo.teneo.studio.api.models.messages;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.Set;
import java.util.UUID;

public class CycleDetectedMessage implements TriggerAutoOrderMessage {
    private DocumentType documentType = DocumentType.CYCLE_DETECTED;
    private String example;
    private UUID fromId;
    private UUID toId;
    private Set<UUID> cycleIds;

    /**
     * Leaves every field but documentType null.
     */
    protected CycleDetectedMessage() {
    }

    protected CycleDetectedMessage(String example, UUID fromId, UUID toId, Set<UUID> cycleIds) {
        this.example = example;
        this.fromId = fromId;
        this.toId = toId;
        this.cycleIds = cycleIds;
    }

    public String getExample() {
        return example;
    }

    public UUID getFromId() {
        return fromId;
    }

    public UUID getToId() {
        return toId;
    }

    /**
     * Returns the stored set itself, not a copy.
     */
    public Set<UUID> getCycleIds() {
        return cycleIds;
    }

    @Override
    public DocumentType getDocumentType() {
        return this.documentType;
    }
}

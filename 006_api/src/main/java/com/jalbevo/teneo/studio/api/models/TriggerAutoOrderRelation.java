/*
 * Read-only link from one trigger id to another, with an example string, all fixed at construction
 * since there are no setters.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.UUID;

public class TriggerAutoOrderRelation {

    private UUID fromId;
    private UUID toId;
    private String example;

    /**
     * Leaves both ids and the example null.
     */
    public TriggerAutoOrderRelation() { }

    public TriggerAutoOrderRelation(UUID fromId, UUID toId, String example) {
        this.fromId = fromId;
        this.toId = toId;
        this.example = example;
    }

    public UUID getFromId() {
        return fromId;
    }

    public UUID getToId() {
        return toId;
    }

    public String getExample() {
        return example;
    }
}

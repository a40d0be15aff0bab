/*
 * Directed edge from one trigger id to another, flagged as possibly redundant and/or protected.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.Objects;
import java.util.UUID;

public class TriggerRelation {

    private UUID fromId;
    private UUID toId;
    private boolean possiblyRedundant;
    private boolean protectedRelation;

    public TriggerRelation() { }

    public TriggerRelation(UUID fromId,
                           UUID toId,
                           boolean possiblyRedundant,
                           boolean protectedRelation) {
        this.fromId = fromId;
        this.toId = toId;
        this.possiblyRedundant = possiblyRedundant;
        this.protectedRelation = protectedRelation;
    }

    public UUID getFromId() {
        return fromId;
    }

    public UUID getToId() {
        return toId;
    }

    public boolean isPossiblyRedundant() {
        return possiblyRedundant;
    }

    public boolean isProtectedRelation() {
        return protectedRelation;
    }

    /**
     * Equality uses only fromId and toId, so relations between the same two triggers match
     * whatever their flags. Direction counts: A to B does not equal B to A. In a HashSet, adding
     * an equal relation with other flags keeps the first one.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TriggerRelation)) return false;
        TriggerRelation otherRelation = (TriggerRelation)other;
        return Objects.equals(fromId, otherRelation.getFromId()) &&
               Objects.equals(toId, otherRelation.getToId());
    }

    /**
     * Hashes the same two ids that equals compares, which keeps the equals/hashCode contract.
     * Objects.hash also accepts null ids.
     */
    @Override
    public int hashCode() {
        return Objects.hash(fromId, toId);
    }
}

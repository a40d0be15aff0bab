/*
 * Pairs a TriggerOrdering with a set of trigger ids to include. Both are set only by the
 * constructor and returned as stored, so whoever holds the set can still change it.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.Set;
import java.util.UUID;

public class TriggerAutoOrdering {

    private TriggerOrdering triggerOrdering;
    private Set<UUID> includeTriggerIds;

    public TriggerAutoOrdering() { }

    public TriggerAutoOrdering(TriggerOrdering triggerOrdering, Set<UUID> includeTriggerIds) {
        this.triggerOrdering = triggerOrdering;
        this.includeTriggerIds = includeTriggerIds;
    }

    public TriggerOrdering getTriggerOrdering() {
        return triggerOrdering;
    }

    public Set<UUID> getIncludeTriggerIds() {
        return includeTriggerIds;
    }
}

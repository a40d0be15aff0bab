/*
 * Versioned list of trigger order groups for a solution, with one group id marked as default. The
 * id, solution id and version info come from Versionable.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.List;
import java.util.UUID;

public class TriggerOrdering extends Versionable {

    private UUID defaultGroupId;
    private List<TriggerOrderGroup> groups;

    public TriggerOrdering() { }

    public TriggerOrdering(UUID id, UUID solutionId, UUID defaultGroupId, List<TriggerOrderGroup> groups,
                           VersionInfo versionInfo) {
        super(id, solutionId, versionInfo);
        this.defaultGroupId = defaultGroupId;
        this.groups = groups;
    }

    public UUID getDefaultGroupId() {
        return defaultGroupId;
    }

    public List<TriggerOrderGroup> getGroups() {
        return groups;
    }

    /**
     * Nothing here checks that this id belongs to a group in groups, so keep the two in step when
     * changing either.
     */
    public void setDefaultGroupId(UUID defaultGroupId) {
        this.defaultGroupId = defaultGroupId;
    }

    public void setGroups(List<TriggerOrderGroup> groups) {
        this.groups = groups;
    }
}

/*
 * Read-only usage record, held per UUID in CLUModel's usages map. It has two flags and a list of
 * publish environment UUIDs. The list is kept and returned by reference, so it can still change
 * after construction.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.List;
import java.util.UUID;

public class CLUUsageInfo {

    private boolean usedByLatest;

    private boolean usedByStable;

    private List<UUID> usedByPublishEnvironments;

    public CLUUsageInfo() {
    }

    public CLUUsageInfo(boolean usedByLatest, boolean usedByStable, List<UUID> usedByPublishEnvironments) {
        this.usedByLatest = usedByLatest;
        this.usedByStable = usedByStable;
        this.usedByPublishEnvironments = usedByPublishEnvironments;
    }

    public boolean isUsedByLatest() {
        return usedByLatest;
    }

    public boolean isUsedByStable() {
        return usedByStable;
    }

    public List<UUID> getUsedByPublishEnvironments() {
        return usedByPublishEnvironments;
    }
}

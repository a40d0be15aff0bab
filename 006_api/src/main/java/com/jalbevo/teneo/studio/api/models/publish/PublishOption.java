/*
 * Options for a publish: per-target overrides, flags for a full publish, failures only and a
 * stable publish, and an optional source environment and version. Both constructors and the setter
 * keep targetOverrides non-null.
 */
package com.jalbevo.teneo.studio.api.models.publish;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PublishOption {
    /**
     * Never null after construction or setTargetOverrides; it may be empty.
     */
    private List<PublishTargetOverrides> targetOverrides;
    private boolean forceFullPublish;
    private boolean onlyFailures;
    /**
     * Optional; nothing here requires sourceVersion to be set when this is, or the reverse.
     */
    private UUID sourceEnvironmentId;
    private String sourceVersion;
    private boolean publishStable;

    public PublishOption() {
        // Starts with an empty list; the three flags default to false and the source fields to
        // null.
        targetOverrides = new ArrayList<>();
    }

    public PublishOption(List<PublishTargetOverrides> targetOverrides, boolean forceFullPublish, boolean onlyFailures, UUID sourceEnvironmentId, String sourceVersion, boolean publishStable) {
        // Starts from a fresh empty list, so null leaves it empty; a non-null list is kept by
        // reference. Example: null overrides still make getTargetOverrides return an empty list.
        this.targetOverrides = new ArrayList<>();
        if (targetOverrides != null) {
            this.targetOverrides = targetOverrides;
        }
        this.forceFullPublish = forceFullPublish;
        this.onlyFailures = onlyFailures;
        this.sourceEnvironmentId = sourceEnvironmentId;
        this.sourceVersion = sourceVersion;
        this.publishStable = publishStable;
    }

    public List<PublishTargetOverrides> getTargetOverrides() {
        return targetOverrides;
    }

    public boolean isForceFullPublish() {
        return forceFullPublish;
    }

    public boolean isOnlyFailures() {
        return onlyFailures;
    }

    public UUID getSourceEnvironmentId() {
        return sourceEnvironmentId;
    }

    public String getSourceVersion() {
        return sourceVersion;
    }

    public boolean isPublishStable() {
        return publishStable;
    }

    public void setTargetOverrides(List<PublishTargetOverrides> targetOverrides) {
        // Null becomes a new empty ArrayList, matching the constructors.
        this.targetOverrides = targetOverrides == null ? new ArrayList<>() : targetOverrides;
    }

    public void setForceFullPublish(boolean forceFullPublish) {
        this.forceFullPublish = forceFullPublish;
    }

    public void setOnlyFailures(boolean onlyFailures) {
        this.onlyFailures = onlyFailures;
    }

    public void setSourceEnvironmentId(UUID sourceEnvironmentId) {
        this.sourceEnvironmentId = sourceEnvironmentId;
    }

    public void setSourceVersion(String sourceVersion) {
        this.sourceVersion = sourceVersion;
    }

    public void setPublishStable(boolean publishStable) {
        this.publishStable = publishStable;
    }
}

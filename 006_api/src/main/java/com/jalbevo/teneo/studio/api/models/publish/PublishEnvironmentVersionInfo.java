/*
 * Version entry for a publish environment. It extends VersionInfo with the publish change type,
 * status, a republish flag, and the model id and type. Two further values, stable and
 * publishedRevision, are filled only after construction.
 */
package com.jalbevo.teneo.studio.api.models.publish;

import com.jalbevo.teneo.studio.api.enums.ActionType;
import com.jalbevo.teneo.studio.api.enums.IntentModelType;
import com.jalbevo.teneo.studio.api.enums.PublishChangeType;
import com.jalbevo.teneo.studio.api.enums.PublishStatus;
import com.jalbevo.teneo.studio.api.enums.VersionEventType;
import com.jalbevo.teneo.studio.api.models.VersionInfo;

import java.util.Date;
import java.util.UUID;

public class PublishEnvironmentVersionInfo extends VersionInfo {
    private PublishChangeType changeType;
    private PublishStatus status;
    /**
     * Named allowRepublishOtherEnvironment here, without the To used in PublishEnvironment, so
     * code mapping between the two cannot pair them by name.
     */
    private boolean allowRepublishOtherEnvironment;
    /**
     * Set only through setStable; both constructors leave it false.
     */
    private boolean stable;
    /**
     * Set only through setPublishedRevision and 0 until then; it is a primitive long, while the
     * constructor's revisionNumber is a Long.
     */
    private long publishedRevision;
    private UUID modelId;
    private IntentModelType modelType;

    public PublishEnvironmentVersionInfo() {
    }

    public PublishEnvironmentVersionInfo(String userId, String comment, String versionNumber, Date updatedDate, String restoredFrom, ActionType action, Long revisionNumber, UUID revisionId, UUID entryId, VersionEventType eventType, String name, String description, String path, PublishChangeType changeType, PublishStatus status, boolean allowRepublishOtherEnvironment, UUID modelId, IntentModelType modelType) {
        // Forwards the shared version fields to VersionInfo and passes null for the argument
        // between eventType and name, which this constructor never takes.
        super(userId, comment, versionNumber, updatedDate, restoredFrom, action, revisionNumber, revisionId, entryId, eventType, null, name, description, path);
        this.changeType = changeType;
        this.status = status;
        this.allowRepublishOtherEnvironment = allowRepublishOtherEnvironment;
        this.modelId = modelId;
        this.modelType = modelType;
    }

    public PublishChangeType getChangeType() {
        return changeType;
    }

    public PublishStatus getStatus() {
        return status;
    }

    public boolean isAllowRepublishOtherEnvironment() {
        return allowRepublishOtherEnvironment;
    }

    public boolean isStable() {
        return stable;
    }

    public long getPublishedRevision() {
        return publishedRevision;
    }

    public void setStable(boolean stable) {
        this.stable = stable;
    }

    public void setPublishedRevision(long publishedRevision) {
        this.publishedRevision = publishedRevision;
    }

    public UUID getModelId() {
        return modelId;
    }

    public IntentModelType getModelType() {
        return modelType;
    }
}

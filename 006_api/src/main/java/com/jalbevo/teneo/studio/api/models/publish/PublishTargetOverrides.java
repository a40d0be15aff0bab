/*
 * Pairs a publish target id with a list of TargetOverridesErrorCode values. The list is never null
 * because the constructors and the setter replace null with an empty list, and it is handed out
 * only as a read-only view.
 */
package com.jalbevo.teneo.studio.api.models.publish;

import com.jalbevo.teneo.studio.api.enums.TargetOverridesErrorCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class PublishTargetOverrides {
    private UUID targetId;
    private List<TargetOverridesErrorCode> overrides;

    public PublishTargetOverrides() {
        overrides = new ArrayList<>();
    }

    public PublishTargetOverrides(UUID targetId, List<TargetOverridesErrorCode> overrides) {
        this.overrides = new ArrayList<>();
        this.targetId = targetId;
        if(null != overrides) {
            this.overrides = overrides;
        }
    }

    public UUID getTargetId() {
        return targetId;
    }

    public List<TargetOverridesErrorCode> getOverrides() {
        // The view blocks changes made through it, but the list is stored by reference, so changes
        // made by whoever passed it in still show.
        return Collections.unmodifiableList(overrides);
    }

    public void setTargetId(UUID targetId) {
        this.targetId = targetId;
    }

    public void setOverrides(List<TargetOverridesErrorCode> overrides) {
        this.overrides = null == overrides ? new ArrayList<>() : overrides;
    }
}

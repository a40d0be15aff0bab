package com.jalbevo.teneo.engine.manager.api.models.path;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.jalbevo.teneo.engine.manager.api.enums.EngineUpdateType;

/**
 * An annotation that input processing, a pre-listener or a pre-matching script changed: its name
 * and whether it was added, updated or deleted.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangedAnnotation {

    private String name;

    private EngineUpdateType updateType;

    public ChangedAnnotation() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EngineUpdateType getUpdateType() {
        return updateType;
    }

    public void setUpdateType(EngineUpdateType updateType) {
        this.updateType = updateType;
    }
}

package com.jalbevo.teneo.studio.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Holds a language object's condition string, as EngineCondition holds one for the engine.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LanguageObjectCondition {

    private String condition;

    public LanguageObjectCondition() {
    }

    public LanguageObjectCondition(String condition) {
        this.condition = condition;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }
}

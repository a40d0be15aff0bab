/*
 * Wraps one condition string, set only through the constructor and returned unchanged by
 * getCondition.
 */
package com.jalbevo.teneo.studio.api.models;

public class EngineCondition {
    private String condition;

    public EngineCondition() {
    }

    public EngineCondition(String condition) {
        this.condition = condition;
    }

    public String getCondition() {
        return condition;
    }
}

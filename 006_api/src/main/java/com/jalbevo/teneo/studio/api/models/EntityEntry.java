/*
 * Holds one entry value plus a map from UUID to string, on top of the id kept by Identifiable.
 * Both fields are mutable and are stored by reference.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.Map;
import java.util.UUID;

public class EntityEntry extends Identifiable {

    private String value;

    /**
     * The map is null after the no-argument constructor or when null is passed, so readers must
     * handle a missing map as well as an empty one.
     */
    private Map<UUID, String> nluVariableValues;

    public EntityEntry() {
    }

    public EntityEntry(UUID id, String value, Map<UUID, String> nluVariableValues) {
        super(id);
        this.value = value;
        this.nluVariableValues = nluVariableValues;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Map<UUID, String> getNluVariableValues() {
        return nluVariableValues;
    }

    public void setNluVariableValues(Map<UUID, String> nluVariableValues) {
        this.nluVariableValues = nluVariableValues;
    }
}

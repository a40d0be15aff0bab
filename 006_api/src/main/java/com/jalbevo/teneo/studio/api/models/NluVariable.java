package com.jalbevo.teneo.studio.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.UUID;

/**
 * An NLU variable of an entity or language object. EntityEntry.nluVariableValues is keyed by its
 * id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NluVariable extends Identifiable {

    private String name;

    public NluVariable() {
    }

    public NluVariable(UUID id, String name) {
        super(id);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

package com.jalbevo.teneo.studio.api.models;

import java.util.UUID;

/**
 * Base for the models that carry an id.
 */
public abstract class Identifiable {

    private UUID id;

    protected Identifiable() {
    }

    protected Identifiable(UUID id) {
        this.id = id;
    }

    public UUID getId() {
        return id;
    }
}

/*
 * Identifies a Studio account by its UUID and name; with no setters, both come only from the
 * two-argument constructor and stay null otherwise.
 */
package com.jalbevo.teneo.manager.api.models.studio;

import java.io.Serializable;
import java.util.UUID;

/**
 * Model for a Studio account
 */
public class StudioAccount implements Serializable {

    private static final long serialVersionUID = 1L;

    private UUID id;
    private String name;

    public StudioAccount() {
    }

    public StudioAccount(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}

/*
 * Identifies a log archive by its UUID and name; without setters, both come only from the
 * two-argument constructor and stay null after the no-arg one.
 */
package com.jalbevo.teneo.manager.api.models.common;

import java.io.Serializable;
import java.util.UUID;

/**
 * Model for a log archive
 */
public class LogArchive implements Serializable {

    private static final long serialVersionUID = 1L;

    private UUID id;
    private String name;

    public LogArchive() {
    }

    public LogArchive(UUID id, String name) {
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

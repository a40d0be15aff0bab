/*
 * Read-only record of a log data source: its own id, the id of the log archive it belongs to, a
 * name and a description. It keeps its own id field instead of extending Identifiable, and it has
 * no setters.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.UUID;

public class LogDataSource {

    private UUID id;
    private UUID logArchiveId;
    private String name;
    private String description;

    public LogDataSource() {
    }

    public LogDataSource(UUID id, UUID logArchiveId, String name, String description) {
        this.id = id;
        this.logArchiveId = logArchiveId;
        this.name = name;
        this.description = description;
    }

    public UUID getId() {
        return id;
    }

    public UUID getLogArchiveId() {
        return logArchiveId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

}

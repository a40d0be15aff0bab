/*
 * Shared state of augmenter actions. The lds name and the description are fixed by the
 * constructor. The id, log data source id, status, message and timestamp start null and are filled
 * later through the setters that the AugmenterAction interface declares.
 */
package com.jalbevo.teneo.inquire.api.models;

import java.util.Date;
import java.util.UUID;

public abstract class AbstractAugmenterAction implements AugmenterAction {

    private String id;
    private String lds;
    /**
     * This field is held apart from lds, the name string; both can be read, but only this one has
     * a setter.
     */
    private UUID logDataSourceId;
    private Status status;
    private String description;
    private String message;
    private Date timestamp;

    /**
     * Only lds and description are set here; the other five fields stay null until they are set.
     */
    protected AbstractAugmenterAction(String lds, String description) {
        this.lds = lds;
        this.description = description;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String value) {
        this.id = value;
    }

    @Override
    public String getLds() {
        return lds;
    }

    @Override
    public UUID getLogDataSourceId() {
        return logDataSourceId;
    }

    @Override
    public void setLogDataSourceId(UUID value) {
        this.logDataSourceId = value;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}

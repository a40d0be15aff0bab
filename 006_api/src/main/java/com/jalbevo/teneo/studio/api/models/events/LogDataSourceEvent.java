/*
 * Event about one log data source and its LogDataSourceEventType. The two-argument constructor
 * stamps updatedDate with the current time. The no-arg constructor leaves all three fields null,
 * and with no setters they stay null unless filled by deserialization.
 */
package com.jalbevo.teneo.studio.api.models.events;

import com.jalbevo.teneo.studio.api.enums.LogDataSourceEventType;

import java.util.Date;
import java.util.UUID;

public class LogDataSourceEvent implements Event {

    private UUID logDataSourceId;
    private Date updatedDate;
    private LogDataSourceEventType logDataSourceEventType;

    public LogDataSourceEvent() { }

    public LogDataSourceEvent(UUID logDataSourceId, LogDataSourceEventType logDataSourceEventType) {
        this.logDataSourceId = logDataSourceId;
        this.logDataSourceEventType = logDataSourceEventType;
        updatedDate = new Date();
    }

    @Override
    public Date getUpdatedDate() {
        return updatedDate;
    }

    public UUID getLogDataSourceId() {
        return logDataSourceId;
    }

    public LogDataSourceEventType getLogDataSourceEventType() {
        return logDataSourceEventType;
    }
}

package com.jalbevo.teneo.manager.api.models.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.UUID;

/**
 * Model class for a log archive import error
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LogArchiveError {

    /** The year and week of the failed session, formatted as yyyy-ww. */
    private String yearWeek;
    /** The failed session; its error file downloads by this id. */
    private UUID sessionId;
    /** When the error was recorded. */
    private Date time;
    private String stacktrace;

    public LogArchiveError() {
    }

    public String getYearWeek() {
        return yearWeek;
    }

    public void setYearWeek(String yearWeek) {
        this.yearWeek = yearWeek;
    }

    public UUID getSessionId() {
        return sessionId;
    }

    public void setSessionId(UUID sessionId) {
        this.sessionId = sessionId;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getStacktrace() {
        return stacktrace;
    }

    public void setStacktrace(String stacktrace) {
        this.stacktrace = stacktrace;
    }

}

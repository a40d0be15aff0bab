/*
 * Read-only snapshot of a log data source's import progress: the item being processed, its
 * RunningStatus and message, the ImportType, whether tasks are pending, start and current times,
 * elapsed value, and session and item counters. Every value is set through the thirteen-argument
 * constructor and then only read. The no-arg constructor leaves objects null and counters zero.
 */
package com.jalbevo.teneo.inquire.api.models;

import com.jalbevo.teneo.inquire.api.enums.ImportType;
import com.jalbevo.teneo.inquire.api.enums.RunningStatus;

import java.util.Date;
import java.util.UUID;

/**
 * Full status of a log data source.
 *
 */
public class LogDataSourceStatus {

    private UUID id;
    private String currentItem;
    private RunningStatus status;
    private String message;
    private ImportType importType;
    private boolean pendingTasks;
    /**
     * started and time are stored separately from elapsed; nothing here derives elapsed from the
     * two dates.
     */
    private Date started;
    private Date time;
    private long elapsed;
    private int importedSessions;
    private int failedSessions;
    private int pendingItems;
    /**
     * totalItems is a long while the other counters are int, so it can hold totals beyond the int
     * range.
     */
    private long totalItems;

    public LogDataSourceStatus() {
    }

    /**
     * The parameter order differs from the field order, since importType comes second, before
     * currentItem; check positions carefully when calling, because neighbouring parameters of the
     * same type compile even when swapped.
     */
    public LogDataSourceStatus(UUID id, ImportType importType, String currentItem, RunningStatus status, String message,
            boolean pendingTasks, Date started, Date time, long elapsed, int importedSessions, int failedSessions,
            int pendingItems, long totalItems) {
        this.id = id;
        this.importType = importType;
        this.currentItem = currentItem;
        this.status = status;
        this.message = message;
        this.pendingTasks = pendingTasks;
        this.started = started;
        this.time = time;
        this.elapsed = elapsed;
        this.importedSessions = importedSessions;
        this.failedSessions = failedSessions;
        this.pendingItems = pendingItems;
        this.totalItems = totalItems;
    }

    public UUID getId() {
        return id;
    }

    public ImportType getImportType() {
        return importType;
    }

    public String getCurrentItem() {
        return currentItem;
    }

    public RunningStatus getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Jackson and JavaBeans naming still derive the property name pendingTasks from this boolean
     * getter with a get prefix.
     */
    public boolean getPendingTasks() {
        return pendingTasks;
    }

    public Date getStarted() {
        return started;
    }

    public Date getTime() {
        return time;
    }

    public long getElapsed() {
        return elapsed;
    }

    public int getImportedSessions() {
        return importedSessions;
    }

    public int getFailedSessions() {
        return failedSessions;
    }

    public int getPendingItems() {
        return pendingItems;
    }

    public long getTotalItems() {
        return totalItems;
    }

}

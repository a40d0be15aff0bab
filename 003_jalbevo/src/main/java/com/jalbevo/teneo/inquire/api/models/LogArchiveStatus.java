/*
 * Read-only snapshot of a log archive's import state: its RunningStatus and message, the recorded
 * date and elapsed value, the ImportType, whether an import is pending, and counters for total,
 * pending and failed items and imported sessions. Every value comes in through the eleven-argument
 * constructor and is only read afterwards. The no-arg constructor leaves objects null, booleans
 * false and counters zero.
 */
package com.jalbevo.teneo.inquire.api.models;

import com.jalbevo.teneo.inquire.api.enums.ImportType;
import com.jalbevo.teneo.inquire.api.enums.RunningStatus;

import java.util.Date;

public class LogArchiveStatus {

    private String id;
    private String message;
    private RunningStatus status;
    private Date date;
    private long elapsed;
    private ImportType importType;
    private boolean pendingImport;
    private int totalItems;
    private int pendingItems;
    private int failedItems;
    private int importedSessions;

    public LogArchiveStatus() {
    }

    /**
     * The parameters follow the field order, so positional callers must pass the four ints as
     * totalItems, pendingItems, failedItems, importedSessions; swapping two of them still compiles
     * and silently stores wrong counts.
     */
    public LogArchiveStatus(String id, String message, RunningStatus status, Date date, long elapsed,
            ImportType importType, boolean pendingImport, int totalItems, int pendingItems, int failedItems,
            int importedSessions) {
        this.id = id;
        this.message = message;
        this.status = status;
        this.date = date;
        this.elapsed = elapsed;
        this.importType = importType;
        this.pendingImport = pendingImport;
        this.totalItems = totalItems;
        this.pendingItems = pendingItems;
        this.failedItems = failedItems;
        this.importedSessions = importedSessions;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public RunningStatus getStatus() {
        return status;
    }

    public Date getDate() {
        return date;
    }

    public long getElapsed() {
        return elapsed;
    }

    public ImportType getImportType() {
        return importType;
    }

    public boolean isPendingImport() {
        return pendingImport;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public int getPendingItems() {
        return pendingItems;
    }

    public int getFailedItems() {
        return failedItems;
    }

    public int getImportedSessions() {
        return importedSessions;
    }
}

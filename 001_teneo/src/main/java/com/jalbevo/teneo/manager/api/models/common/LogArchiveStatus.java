/*
 * Carries the status of a log archive and of any import on it: an id, a message, status text, a
 * date and an elapsed value, then the import type, a pending-import flag and four item counters.
 * It is a plain mutable model. One constructor sets all eleven fields in declaration order, and
 * each field also has its own getter and setter, so callers can build an instance either way.
 */
package com.jalbevo.teneo.manager.api.models.common;

import java.util.Date;

/**
 * Model for logarchive status
 */
public class LogArchiveStatus {

    /**
     * Unlike the UUID ids in the neighbouring models, this id is a String.
     */
    private String id;
    private String message;
    private String status;
    private Date date;
    private long elapsed;

    private String importType;
    /** Flag that indicates if there is an import busy on the instance */
    private boolean pendingImport;

    /**
     * No relation between these four counters is checked here, so whoever fills them keeps them
     * consistent.
     */
    private int totalItems;
    private int pendingItems;
    private int failedItems;
    private int importedSessions;

    /**
     * Leaves references null, elapsed and the counters at 0 and pendingImport false until setters
     * fill them.
     */
    public LogArchiveStatus() {
    }

    /**
     * Parameters run in field order; the four trailing ints cannot be told apart by the compiler,
     * so a transposed pair still compiles.
     */
    public LogArchiveStatus(String id, String message, String status, Date date, long elapsed, String importType, boolean pendingImport, int totalItems, int pendingItems, int failedItems, int importedSessions) {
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

    public String getStatus() {
        return status;
    }

    public Date getDate() {
        return date;
    }

    public long getElapsed() {
        return elapsed;
    }

    public String getImportType() {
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

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public void setImportType(String importType) {
        this.importType = importType;
    }

    public void setPendingImport(boolean pendingImport) {
        this.pendingImport = pendingImport;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public void setPendingItems(int pendingItems) {
        this.pendingItems = pendingItems;
    }

    public void setFailedItems(int failedItems) {
        this.failedItems = failedItems;
    }

    public void setImportedSessions(int importedSessions) {
        this.importedSessions = importedSessions;
    }
}

/*
 * Mutable status of a maintenance task: its current TaskStatus, the user and start date, and a
 * nested MaintenanceTaskResult for the last result. The one-argument constructor sets only the
 * status and leaves user, start date and last result null. The nested result repeats status, user
 * and start date and adds a duration in milliseconds and grouped warnings.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.TaskStatus;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

public class MaintenanceTaskStatus {

    private TaskStatus status;
    private UUID userId;
    private Date startDate;
    /**
     * lastResult is a separate object, so its status, user and start date can differ from the
     * outer fields of the same names.
     */
    private MaintenanceTaskResult lastResult;

    public MaintenanceTaskStatus() {
    }

    public MaintenanceTaskStatus(TaskStatus status) {
        this.status = status;
    }

    public MaintenanceTaskStatus(TaskStatus status, UUID userId, Date startDate, MaintenanceTaskResult lastResult) {
        this.status = status;
        this.userId = userId;
        this.startDate = startDate;
        this.lastResult = lastResult;
    }

    public TaskStatus getStatus() {
        return status;
    }

    public UUID getUserId() {
        return userId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public MaintenanceTaskResult getLastResult() {
        return lastResult;
    }

    public void setStatus(TaskStatus status) {
        this.status = status;
    }

    public void setUserId(UUID userId) {
        this.userId = userId;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setLastResult(MaintenanceTaskResult lastResult) {
        this.lastResult = lastResult;
    }

    public static class MaintenanceTaskResult {

        private TaskStatus status;
        private UUID userId;
        private Date startDate;
        /**
         * durationMs is a primitive long, so it is 0 after the empty constructor.
         */
        private long durationMs;
        /**
         * Warnings are grouped as a map from a string key to a collection of messages, stored as
         * given and possibly null.
         */
        private Map<String, Collection<String>> warnings;

        public MaintenanceTaskResult() {
        }

        public MaintenanceTaskResult(TaskStatus status, UUID userId, Date startDate, long durationMs, Map<String, Collection<String>> warnings) {
            this.status = status;
            this.userId = userId;
            this.startDate = startDate;
            this.durationMs = durationMs;
            this.warnings = warnings;
        }

        public TaskStatus getStatus() {
            return status;
        }

        public UUID getUserId() {
            return userId;
        }

        public Date getStartDate() {
            return startDate;
        }

        public long getDurationMs() {
            return durationMs;
        }

        public Map<String, Collection<String>> getWarnings() {
            return warnings;
        }

    }
}

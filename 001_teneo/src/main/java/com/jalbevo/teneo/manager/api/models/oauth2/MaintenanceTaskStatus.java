package com.jalbevo.teneo.manager.api.models.oauth2;

import com.jalbevo.teneo.manager.api.enums.TaskStatus;

import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

/**
 * OAuth2 maintenance task status.
 */
public class MaintenanceTaskStatus {

    /**
     * Only status is set by the single-argument constructor. userId, startDate and lastResult then
     * stay null.
     */
    private TaskStatus status;
    private UUID userId;
    private Date startDate;
    /**
     * Outcome of a previous run, kept apart from the current status and start date.
     */
    private MaintenanceTaskResult lastResult;

    /**
     * Default constructor.
     */
    public MaintenanceTaskStatus() {

    }

    /**
     * Create status object with only a status.
     *
     * @param pStatus Status.
     */
    public MaintenanceTaskStatus(TaskStatus pStatus) {
        // userId, startDate and lastResult remain null here.
        this.status = pStatus;
    }

    /**
     * Create object representing current status.
     *
     * @param pStatus Status.
     * @param pUserId User ID.
     * @param pStartDate Start date.
     * @param pLastResult  Last maintenance task result.
     */
    public MaintenanceTaskStatus(TaskStatus pStatus, UUID pUserId, Date pStartDate, MaintenanceTaskResult pLastResult) {
        this.status = pStatus;
        this.userId = pUserId;
        this.startDate = pStartDate;
        this.lastResult = pLastResult;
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

    /**
     * Maintenance task execution result.
     */
    public static class MaintenanceTaskResult {

        private TaskStatus status;
        private UUID userId;
        private Date startDate;
        /**
         * Zero when built with the default constructor.
         */
        private long durationMs;
        /**
         * Stored as passed, not copied, and may be null. Each key maps to a collection of warning
         * texts.
         */
        private Map<String, Collection<String>> warnings;

        /**
         * Default constructor.
         */
        public MaintenanceTaskResult() {
        }

        /**
         * Parameterized constructor.
         *
         * @param pStatus Status.
         * @param pUserId User ID.
         * @param pStartDate  Start date.
         * @param pDurationMs Duration.
         * @param pWarnings Warnings.
         */
        public MaintenanceTaskResult(TaskStatus pStatus, UUID pUserId, Date pStartDate, long pDurationMs, Map<String, Collection<String>> pWarnings) {
            status = pStatus;
            userId = pUserId;
            startDate = pStartDate;
            durationMs = pDurationMs;
            warnings = pWarnings;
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

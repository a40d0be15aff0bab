/*
 * Declares administrative operations for starting the hourly and daily maintenance tasks and
 * reading their status. Each operation has a path constant and a summary constant, and all of them
 * sit under the "admin" path constant. The begin methods return nothing, so a caller follows
 * progress through the matching status method.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.MaintenanceTaskStatus;

/**
 * Maintenance tasks and other administrative tasks.
 */
public interface AdminResource {

    /**
     * Base path of this group; the operation path constants below are separate strings that are
     * not prefixed with it.
     */
    String PATH = "admin";

    String POST_MAINTENANCE_HOURLY_BEGIN_PATH = "maintenance/hourly/begin";
    String POST_MAINTENANCE_HOURLY_BEGIN_SUMMARY = "Starts the hourly maintenance task.";

    String POST_MAINTENANCE_DAILY_BEGIN_PATH = "maintenance/daily/begin";
    String POST_MAINTENANCE_DAILY_BEGIN_SUMMARY = "Starts the daily maintenance task.";

    String GET_MAINTENANCE_HOURLY_STATUS_PATH = "maintenance/hourly/status";
    String GET_MAINTENANCE_HOURLY_STATUS_SUMMARY = "Returns the hourly maintenance task status and last result.";

    String GET_MAINTENANCE_DAILY_STATUS_PATH = "maintenance/daily/status";
    String GET_MAINTENANCE_DAILY_STATUS_SUMMARY = "Returns the daily maintenance task status and last result.";

    /**
     * Starts the hourly maintenance task.
     */
    void beginHourlyMaintenance() throws ResourceException;

    /**
     * Starts the daily maintenance task.
     */
    void beginDailyMaintenance() throws ResourceException;

    /**
     * Hourly and daily status use separate paths, so each task's status and last result are read
     * on their own.
     */
    MaintenanceTaskStatus getHourlyMaintenanceStatus() throws ResourceException;
    MaintenanceTaskStatus getDailyMaintenanceStatus() throws ResourceException;
}

/*
 * Carries one task's id, overall status, progress counters and optional error details as a session
 * event. The full constructor sets every field once, and afterwards the fields are only read
 * through getters. Equality and hashing use the same four fields.
 */
package com.jalbevo.teneo.studio.api.models.events;

import com.jalbevo.teneo.studio.api.enums.ErrorCode;
import com.jalbevo.teneo.studio.api.enums.TaskProgressStatus;
import com.jalbevo.teneo.studio.api.enums.TaskStatus;

import java.util.Objects;
import java.util.UUID;

/**
 * Event reporting the status and progress of a task
 */
public class TaskEvent extends SessionEvent {

    private UUID taskId;
    private int progressCurrent;
    private int progressTotal;
    private TaskProgressStatus progressStatus;
    private TaskStatus status;

    private ErrorCode errorCode;

    private String errorMessage;


    /**
     * Leaves every field at its default: null references and progress counts of zero.
     */
    public TaskEvent() {
    }

    /**
     * The argument order differs from the field order, with status second and before the progress
     * counts, so callers must follow this parameter list rather than the declarations.
     */
    public TaskEvent(UUID taskId, TaskStatus status, int progressCurrent, int progressTotal,
                     TaskProgressStatus progressStatus, ErrorCode errorCode, String errorMessage) {
        this.taskId = taskId;
        this.status = status;
        this.progressCurrent = progressCurrent;
        this.progressTotal = progressTotal;
        this.progressStatus = progressStatus;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }


    public UUID getTaskId() {
        return taskId;
    }

    /**
     * The overall status of the task
     *
     * @return Task status
     */
    public TaskStatus getStatus() {
        return status;
    }

    public int getProgressTotal() {
        return progressTotal;
    }

    public int getProgressCurrent() {
        return progressCurrent;
    }

    public TaskProgressStatus getProgressStatus() {
        return progressStatus;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TaskEvent)) {
            return false;
        }

        TaskEvent other = (TaskEvent) o;

        if (other.progressCurrent != this.progressCurrent) {
            return false;
        }

        if (other.progressStatus != this.progressStatus) {
            return false;
        }

        if (other.status != this.status) {
            return false;
        }


        if (Objects.equals(other.taskId, this.taskId)) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the four fields that equals compares, so equal events share a hash code.
        return Objects.hash(taskId, status, progressStatus, progressCurrent);
    }
}

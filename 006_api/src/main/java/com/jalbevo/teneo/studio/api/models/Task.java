/*
 * Holds a task's id, owning user id, status, priority and error code and message. There are no
 * setters, so the full constructor is the only code path here that assigns any field.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.ErrorCode;
import com.jalbevo.teneo.studio.api.enums.TaskPriority;
import com.jalbevo.teneo.studio.api.enums.TaskStatus;

import java.util.UUID;

public class Task {

    private UUID id;
    private String userId;
    private TaskStatus status;
    private TaskPriority priority;
    private ErrorCode errorCode;
    private String errorMessage;

    /**
     * Leaves every field null, and with no setters they stay null unless filled by reflection.
     */
    public Task() { }

    public Task(UUID id, String userId, TaskStatus status, TaskPriority priority, ErrorCode errorCode, String errorMessage) {
        this.id = id;
        this.userId = userId;
        this.status = status;
        this.priority = priority;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public UUID getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public TaskStatus getStatus() {
        return status;
    }

    public TaskPriority getPriority() {
        return priority;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

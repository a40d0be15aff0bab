package com.jalbevo.teneo.manager.api.enums;

/**
 * Status of a Manager task, such as a studio maintenance task: the lifecycle of the studio API's
 * task status, in lifecycle order.
 */
public enum TaskStatus {

    NEW, QUEUED, RUNNING, FINISHED, FAILED, CANCELLED

}

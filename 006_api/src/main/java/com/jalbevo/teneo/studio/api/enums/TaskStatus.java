/*
 * Six plain task statuses, declared in alphabetical order rather than lifecycle order.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum TaskStatus {
	CANCELLED, FAILED, FINISHED, NEW, QUEUED, RUNNING
}

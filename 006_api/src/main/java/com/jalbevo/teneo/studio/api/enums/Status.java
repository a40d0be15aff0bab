/*
 * Five plain constants for a run's lifecycle, from STARTED to COMPLETED.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum Status {
    STARTED,
    ERROR,
    CANCELLING,
    CANCELLED,
    COMPLETED
}

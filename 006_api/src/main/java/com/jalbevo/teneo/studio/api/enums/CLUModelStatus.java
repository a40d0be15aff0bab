/*
 * CLU model status values, covering queued, importing, training, cancelling and end states.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum CLUModelStatus {
    CANCELLED,
    CANCELLING,
    FAILED,
    IMPORTING,
    QUEUED,
    SUCCEEDED,
    TRAINING
}

/*
 * Engine actions for model update start, failure and completion, plus update failure.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum EngineActionType {
    MODEL_UPDATE_STARTED,
    MODEL_UPDATE_FAILED,
    MODEL_UPDATE_COMPLETED,
    UPDATE_FAILED;
}

/*
 * Engine event kinds: message available, modified, session reset, status changed, updated.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum EngineEventType {
    MESSAGE_AVAILABLE,
    MODIFIED,
    SESSION_RESET,
    STATUS_CHANGED,
    UPDATED
}

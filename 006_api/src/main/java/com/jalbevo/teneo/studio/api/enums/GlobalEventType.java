/*
 * Three global event kinds: something was added, modified or removed.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum GlobalEventType {
    ADDED,
    MODIFIED,
    REMOVED
}

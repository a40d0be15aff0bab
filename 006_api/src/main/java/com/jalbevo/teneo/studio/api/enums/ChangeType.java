/*
 * Change kinds: add, delete, move, update, link, unlink, restore and stop propagation.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum ChangeType {
    ADD,
    DELETE,
    MOVE,
    UPDATE,
    UNLINK,
    RESTORE_FROM_BIN,
    STOP_PROPAGATION,
    LINK
}

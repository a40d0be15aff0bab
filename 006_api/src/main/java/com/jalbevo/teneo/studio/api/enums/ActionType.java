/*
 * Kinds of action on items, from copy, move and edit to restore, import and upgrade.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum ActionType {
    COPY,
    MOVE,
    EDIT,
    ENABLE,
    DISABLE,
    DELETE,
    RESET,
    INCLUDE,
    EXCLUDE,
    RESTORE_FROM_BIN,
    RESTORE_FROM_VERSION,
    UPDATE_FROM_MASTER,
    IMPORT_FROM_SOLUTION,
    UPGRADE
}

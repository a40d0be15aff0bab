/*
 * Three ways a conflict can be resolved: delete, disable or rename.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum ConflictResolutionType {
    DELETE,
    DISABLE,
    RENAME
}

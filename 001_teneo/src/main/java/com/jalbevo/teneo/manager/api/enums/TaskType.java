package com.jalbevo.teneo.manager.api.enums;

/**
 * Tasks that the admin resource submits and reads the last result of.
 */
public enum TaskType {

    COMMENT

}

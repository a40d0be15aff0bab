/*
 * Five plain constants naming kinds of log data source event.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum LogDataSourceEventType {
    STATUS_UPDATE,
    AUGMENTERS_OVERVIEW_UPDATE,
    AUGMENTERS_UPDATE,
    ACTIONS_UPDATE,
    CLEARED
}

/*
 * Three running-state constants: RUNNING, IDLE and CANCELLING, with no behaviour.
 */
package com.jalbevo.teneo.inquire.api.enums;

public enum RunningStatus
{
    RUNNING, IDLE, CANCELLING;
}

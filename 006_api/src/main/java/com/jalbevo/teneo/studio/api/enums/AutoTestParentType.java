/*
 * Three parent kinds for an automatic test: flow, output and junction.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum AutoTestParentType {
    FLOW,
    OUTPUT,
    JUNCTION
}

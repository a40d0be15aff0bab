/*
 * Three object kinds an automatic test run can target: flow, folder, solution.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum AutoTestObjectType {
    FLOW,
    FOLDER,
    SOLUTION
}

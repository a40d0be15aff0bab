/*
 * Eight plain constants in two prefixed groups, SC and MC, each covering example and confidence
 * cases.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum OptimizationInputType {
    SC_EXAMPLE_SAME_CLASS,
    SC_EXAMPLE_OTHER_CLASS,
    SC_HIGH_CONFIDENCE,
    SC_LOW_CONFIDENCE,
    MC_EXAMPLE_MATCHED_CLASS,
    MC_EXAMPLE_MATCHED_OTHER_CLASS,
    MC_NON_LOW_CONFIDENCE,
    MC_LOW_CONFIDENCE
}

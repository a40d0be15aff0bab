/*
 * Kinds of automatic test: flow, match requirements trigger, transition and URL.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum AutoTestType {
    FLOW,
    MATCH_REQUIREMENTS_TRIGGER,
    TRANSITION,
    URL
}

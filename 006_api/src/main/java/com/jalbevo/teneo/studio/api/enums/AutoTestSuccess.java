/*
 * Automatic test outcomes: failed, passed, passed with warning, and skipped.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum AutoTestSuccess {
    FAILED,
    PASSED,
    PASSED_WITH_WARNING,
    SKIPPED
}

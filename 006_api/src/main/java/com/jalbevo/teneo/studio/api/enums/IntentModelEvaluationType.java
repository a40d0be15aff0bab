/*
 * Two plain constants naming how an intent model is evaluated.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum IntentModelEvaluationType {
    CROSS_VALIDATION,
    TEST_DATA
}

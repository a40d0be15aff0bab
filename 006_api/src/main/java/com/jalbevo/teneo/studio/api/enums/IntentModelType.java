/*
 * Two plain constants, CLU and LEARN, naming intent model types.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum IntentModelType {
    CLU,
    LEARN
}

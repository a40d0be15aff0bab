/*
 * Four plain error codes, each prefixed PUBLISH_, for target override checks.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum TargetOverridesErrorCode {
    PUBLISH_EXISTING_OLD_SOLUTION,
    PUBLISH_NAME_NOT_UNIQUE,
    PUBLISH_REQUIRES_FULL_REPUBLISH,
    PUBLISH_TENEO_ENGINE_UPDATE
}

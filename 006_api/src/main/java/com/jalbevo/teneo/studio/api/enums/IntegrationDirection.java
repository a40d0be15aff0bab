/*
 * Two plain constants, IN and OUT, for an integration's direction.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum IntegrationDirection {
    IN,
    OUT
}

/*
 * Three fixed constants: IMPORT, IMPORT_AUGMENT and PENDING, with no extra state.
 */
package com.jalbevo.teneo.inquire.api.enums;

public enum ImportType
{
    IMPORT, IMPORT_AUGMENT, PENDING;
}

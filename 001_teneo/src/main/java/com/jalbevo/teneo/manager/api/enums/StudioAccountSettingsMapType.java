package com.jalbevo.teneo.manager.api.enums;

/**
 * Type of a studio account settings map: a list of settings per account, each created, updated and
 * deleted by id. The studio API's CustomersResource keeps LLM settings that way; its CLU settings
 * are one per account, with no create or delete.
 */
public enum StudioAccountSettingsMapType {

    CLU,
    LLM

}

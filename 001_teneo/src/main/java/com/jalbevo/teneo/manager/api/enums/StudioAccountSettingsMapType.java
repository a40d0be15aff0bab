package com.jalbevo.teneo.manager.api.enums;

/**
 * Type of a studio account settings map. The account settings name CLU settings alone
 * (StudioAccountSettingName), so CLU is the one type.
 */
public enum StudioAccountSettingsMapType {

    CLU

}

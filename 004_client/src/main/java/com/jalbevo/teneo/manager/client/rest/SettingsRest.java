/*
 * Declares a settings-list fetch and a default method that folds that list into a Settings object
 * through its builder, so implementers supply only getSettings.
 */
package com.jalbevo.teneo.manager.client.rest;

import com.jalbevo.teneo.manager.api.entity.Setting;
import com.jalbevo.teneo.manager.api.exception.RestException;
import com.jalbevo.teneo.manager.api.misc.Settings;

import java.util.List;

public interface SettingsRest {

    List<Setting> getSettings() throws RestException;

    default Settings getSettingsAsSettings() throws RestException {
        return Settings.builder().putAll(getSettings()).build();
    } 

}

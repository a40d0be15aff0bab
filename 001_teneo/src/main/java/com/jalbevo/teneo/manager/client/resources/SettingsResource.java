package com.jalbevo.teneo.manager.client.resources;

import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;
import com.jalbevo.teneo.manager.api.models.Setting;

import java.util.List;

/**
 * A resource that gives the settings to be used by its client (for the used access token).
 */
public interface SettingsResource {

    List<Setting> getSettings() throws ResourceException;

}

/*
 * Declares one settings endpoint under its own PATH; it shares both the segment settings and the
 * List<Setting> return type with AdminResource.getSettings, and only PATH tells the two apart.
 */
package com.jalbevo.teneo.manager.api.resources;

import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;
import com.jalbevo.teneo.manager.api.models.Setting;

import java.util.List;

public interface InquireResource {

	String PATH = "inquire";

	String GET_SETTINGS_PATH = "settings";
	String GET_SETTINGS_SUMMARY = "Gets the settings to be used by the Inquire client (for the used access token).";

	public List<Setting> getSettings() throws ResourceException;

}

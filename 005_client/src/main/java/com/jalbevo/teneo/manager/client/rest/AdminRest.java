/*
 * Calls the admin settings endpoints over JAX-RS: the constructor roots the target at "admin",
 * each method adds "settings" and sends a JSON request, and any failure goes through
 * handleAndThrow, whose RestException is then thrown.
 */
package com.jalbevo.teneo.manager.client.rest;

import com.jalbevo.teneo.manager.api.entity.Setting;
import com.jalbevo.teneo.manager.api.exception.RestException;
import com.jalbevo.teneo.manager.api.rest.Admin;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;

import org.slf4j.LoggerFactory;
import org.slf4j.Marker;

/**
 * Admin REST implementation.
 */
public class AdminRest extends AbstractRest implements Admin, SettingsRest {

	/**
	 * Constructor.
	 * 
	 * @param pWebTarget the web target
	 * @param pMarker the logging marker
	 */
	public AdminRest(WebTarget pWebTarget, Marker pMarker) {
		// path returns a new target, so the caller's base target is left untouched.
		super(LoggerFactory.getLogger(AdminRest.class), pWebTarget.path("admin"), pMarker);
	}

	/**
	 * GenericType keeps List<Setting> past erasure, and the result is copied into an ArrayList.
	 */
	@Override
	public List<Setting> getSettings() throws RestException {
		logger.debug(marker, "{} called", "settings");
		try {
			return new ArrayList<>(webTarget
					.path("settings")
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<Setting>>() {}));
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * PUTs the list as JSON and returns the server's reply list as it was deserialized, without a
	 * copy.
	 */
	@Override
	public List<Setting> updateSettings(List<Setting> pSettings) throws RestException {
		logger.debug(marker, "{} called", "settings");
		try {
			return webTarget
					.path("settings")
					.request(MediaType.APPLICATION_JSON)
					.put(Entity.entity(pSettings, MediaType.valueOf(MediaType.APPLICATION_JSON)), new GenericType<List<Setting>>() {});
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

}

/*
 * Reads settings from the "inquire" branch of the REST API. The constructor roots the target
 * there, and getSettings sends the same JSON GET as AdminRest, with failures logged and wrapped by
 * handleAndThrow.
 */
package com.jalbevo.teneo.manager.client.rest;

import com.jalbevo.teneo.manager.api.entity.Setting;
import com.jalbevo.teneo.manager.api.exception.RestException;
import com.jalbevo.teneo.manager.api.rest.Inquire;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;

import org.slf4j.LoggerFactory;
import org.slf4j.Marker;

/**
 * Inquire REST implementation.
 */
public class InquireRest extends AbstractRest implements Inquire, SettingsRest {

	/**
	 * Constructor.
	 * 
	 * @param pWebTarget the web target
	 * @param pMarker the logging marker
	 */
	public InquireRest(WebTarget pWebTarget, Marker pMarker) {
		super(LoggerFactory.getLogger(InquireRest.class), pWebTarget.path("inquire"), pMarker);
	}

	/**
	 * Resolves to inquire/settings, and an error status or an unreadable body surfaces as a
	 * RestException rather than a partial list.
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

}

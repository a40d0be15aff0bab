package com.jalbevo.teneo.manager.client.rest;

import com.jalbevo.teneo.manager.api.exception.RestException;

import java.io.ByteArrayInputStream;

import javax.ws.rs.BadRequestException;
import javax.ws.rs.ForbiddenException;
import javax.ws.rs.NotAuthorizedException;
import javax.ws.rs.client.WebTarget;

import org.slf4j.Logger;
import org.slf4j.Marker;

/**
 * Provides basic methods required for JAX-RS clients.
 */
public abstract class AbstractRest {

	/** The logger */
	protected final Logger logger;

	/** The logging marker */
	protected final Marker marker;

	/** The web target */
	protected final WebTarget webTarget;

	/**
	 * Constructor.
	 * 
	 * @param pLogger the logger
	 * @param pWebTarget the web target
	 * @param pMarker the logging marker
	 */
	protected AbstractRest(Logger pLogger, WebTarget pWebTarget, Marker pMarker) {
		logger = pLogger;
		webTarget = pWebTarget;
		marker = pMarker;
	}

	/**
	 * Handles a REST call error.
	 * 
	 * @param pError the REST call error
	 * @return a rest exception
	 */
	protected RestException handleAndThrow(Throwable pError) {
		String errorMessage = null;
		if (pError instanceof BadRequestException exception) {
			Object entity = exception.getResponse().getEntity();
			if (entity != null && entity instanceof ByteArrayInputStream stream) {
				errorMessage = new String(stream.readAllBytes());
			}
			if (logger.isTraceEnabled(marker)) {
				logger.warn(marker, "Invalid token or data for request", pError);
			} else {
				logger.warn(marker, "Invalid token or data for request");
			}
		} else if (pError instanceof ForbiddenException) {
			// No action (rethrow)
		} else if (pError instanceof NotAuthorizedException) {
			if (logger.isTraceEnabled(marker)) {
				logger.warn(marker, "User not logged in", pError);
			} else {
				logger.warn(marker, "User not logged in");
			}
		} else {
			logger.error(marker, "Error", pError);
		}
		return new RestException(errorMessage, pError);
	}

}

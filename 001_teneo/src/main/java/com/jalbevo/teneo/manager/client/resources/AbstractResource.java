package com.jalbevo.teneo.manager.client.resources;

import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;
import com.jalbevo.teneo.manager.api.enums.ManagerError;

import javax.ws.rs.client.WebTarget;

import org.slf4j.Logger;
import org.slf4j.Marker;

/**
 * Provides the basics shared by the Manager client resources.
 */
public abstract class AbstractResource {

	/** The logger */
	protected final Logger logger;

	/** The web target */
	protected final WebTarget webTarget;

	/** The logging marker */
	protected final Marker marker;

	protected AbstractResource(Logger pLogger, WebTarget pWebTarget, Marker pMarker) {
		logger = pLogger;
		webTarget = pWebTarget;
		marker = pMarker;
	}

	/**
	 * Handles a REST call error. The ResourceException raised by the ResourceExceptionFilter
	 * reaches here as it is or as the cause of a ProcessingException; it is returned as it is. Any
	 * other error is logged and wrapped.
	 *
	 * @param pError the REST call error
	 * @return the resource exception to throw
	 */
	protected ResourceException handleAndThrow(Throwable pError) {
		if (pError instanceof ResourceException exception) {
			return exception;
		}
		if (pError.getCause() instanceof ResourceException exception) {
			return exception;
		}
		logger.error(marker, "Error", pError);
		return new ResourceException(pError, ManagerError.INTERNAL_SERVER_ERROR);
	}

}

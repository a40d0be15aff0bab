package com.jalbevo.teneo.engine.manager.api.exceptions;

/*
 * This Exception occurs in case of an invalid license.
 */
public class InvalidLicenseException extends EngineException
{
	private static final long serialVersionUID = 1L;

	public InvalidLicenseException(String message) {
		super(message);
	}
	
	/**
	 * Use this form to keep the underlying failure available through getCause().
	 */
	public InvalidLicenseException(String message, Exception innerException) {
		super(message, innerException);
	}
}

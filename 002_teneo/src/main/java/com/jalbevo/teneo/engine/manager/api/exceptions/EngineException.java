/*
 * Checked base exception for engine errors, carrying a message and, when given, the exception that
 * caused it.
 */
package com.jalbevo.teneo.engine.manager.api.exceptions;

public class EngineException extends Exception
{
	private static final long serialVersionUID = 1L;

	public EngineException(String message, Exception innerException) {
		super(message, innerException);
	}
	
	public EngineException(String message) {
		super(message);
	}
}

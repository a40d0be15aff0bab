/*
 * Checked EngineException subtype that carries only a message and no cause.
 */
package com.jalbevo.teneo.engine.manager.api.exceptions;

public class EngineNotFoundException extends EngineException
{
	private static final long serialVersionUID = 1L;

	public EngineNotFoundException(String message) {
		super(message);
	}
}

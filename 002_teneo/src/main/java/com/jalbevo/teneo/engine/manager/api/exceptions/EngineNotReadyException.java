package com.jalbevo.teneo.engine.manager.api.exceptions;

/*
 * 
 * This exception occurs when the Engine is not in ready status.
 */
public class EngineNotReadyException extends EngineException
{
	private static final long serialVersionUID = 1L;

	/**
	 * Takes only a message, so no cause can be attached.
	 */
	public EngineNotReadyException(String message) {
		super(message);
	}
}

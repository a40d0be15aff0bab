package com.jalbevo.teneo.engine.manager.api.exceptions;

/*
 * 
 * This exception occurs when an inconsistency is discovered in the state of the Engine.
 */
public class InconsistentStateException extends EngineException
{
	private static final long serialVersionUID = 1L;

	public InconsistentStateException(String message) {
		super(message);
	}

	/**
	 * This is a fixed literal, not the runtime class name, so subclasses report this name unless
	 * they override it.
	 */
	public String getType() {
		return "InconsistentStateException";
	}
}

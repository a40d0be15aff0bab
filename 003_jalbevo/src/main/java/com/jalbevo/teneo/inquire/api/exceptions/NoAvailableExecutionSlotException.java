/*
 * Thrown, with a message or a wrapped cause, when no execution slot is available; a subtype of
 * InquireException.
 */
package com.jalbevo.teneo.inquire.api.exceptions;

public class NoAvailableExecutionSlotException extends InquireException {
	private static final long serialVersionUID = 1L;

	public NoAvailableExecutionSlotException(String message) {
		super(message);
	}

	public NoAvailableExecutionSlotException(Throwable t) {
		super(t);
	}
}

/*
 * Holds a single hasMessages flag; the flag constructor always sets success true and an empty
 * message, whether the flag is true or false.
 */
package com.jalbevo.teneo.engine.manager.api.results;

public class HasMessagesResult extends Result {

	private boolean hasMessages;

	HasMessagesResult() {}

	public HasMessagesResult(boolean hasMessages) {
		super(true, "");
		this.hasMessages = hasMessages;
	}

	public boolean getHasMessages() {
		return hasMessages;
	}

	public void setHasMessages(boolean hasMessages) {
		this.hasMessages = hasMessages;
	}

}

/*
 * Reports one sessionReset flag; the flag constructor always marks the Result successful with an
 * empty message, even when the flag is false.
 */
package com.jalbevo.teneo.engine.manager.api.results;

public class SessionResetResult extends Result {

	private boolean sessionReset;

	SessionResetResult() {}

	public SessionResetResult(boolean sessionReset) {
		super(true, "");
		this.sessionReset = sessionReset;
	}

	public boolean isSessionReset() {
		return sessionReset;
	}

	public void setSessionReset(boolean sessionReset) {
		this.sessionReset = sessionReset;
	}
}

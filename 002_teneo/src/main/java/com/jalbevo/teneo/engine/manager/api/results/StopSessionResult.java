/*
 * Wraps an EngineStoppedSession in a Result that the session constructor marks successful with an
 * empty message.
 */
package com.jalbevo.teneo.engine.manager.api.results;

import com.jalbevo.teneo.engine.manager.api.models.EngineStoppedSession;

public class StopSessionResult extends Result {

	private EngineStoppedSession stoppedSession;

	/**
	 * Public, so code in any package can create an instance whose success is false and whose
	 * session is null, ready for its setters.
	 */
	public StopSessionResult() {}

	public StopSessionResult(EngineStoppedSession stoppedSession) {
		super(true, "");
		this.stoppedSession = stoppedSession;
	}

	public EngineStoppedSession getStoppedSession() {
		return stoppedSession;
	}

	public void setStoppedSession(EngineStoppedSession stoppedSession) {
		this.stoppedSession = stoppedSession;
	}

}

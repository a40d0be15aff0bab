/*
 * Wraps an EngineStartedSession in a Result that the session constructor marks successful with an
 * empty message.
 */
package com.jalbevo.teneo.engine.manager.api.results;

import com.jalbevo.teneo.engine.manager.api.models.EngineStartedSession;

public class StartSessionResult extends Result {

	private EngineStartedSession startedSession;

	/**
	 * Public here, unlike most result types in this package, so code in other packages can create
	 * an empty result with success false and a null session.
	 */
	public StartSessionResult() {}

	public StartSessionResult(EngineStartedSession startedSession) {
		super(true, "");
		this.startedSession = startedSession;
	}

	public EngineStartedSession getStartedSession() {
		return startedSession;
	}

	public void setStartedSession(EngineStartedSession startedSession) {
		this.startedSession = startedSession;
	}
}

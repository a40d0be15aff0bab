/*
 * Wraps one EngineStatus in a Result that this constructor always marks successful with an empty
 * message, storing null as given.
 */
package com.jalbevo.teneo.engine.manager.api.results;

import com.jalbevo.teneo.engine.manager.api.models.EngineStatus;

public class StatusResult extends Result {

	private EngineStatus status;

	StatusResult() {}

	public StatusResult(EngineStatus status) {
		super(true, "");
		this.status = status;
	}

	public EngineStatus getStatus() {
		return status;
	}

	public void setStatus(EngineStatus status) {
		this.status = status;
	}
}

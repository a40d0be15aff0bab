/*
 * Carries one statusChanged flag in a Result whose flag constructor always reports success with an
 * empty message, even when the flag is false.
 */
package com.jalbevo.teneo.engine.manager.api.results;

public class HasStatusChangedResult extends Result {

	private boolean statusChanged;

	HasStatusChangedResult() {}

	public HasStatusChangedResult(boolean statusChanged) {
		super(true, "");
		this.statusChanged = statusChanged;
	}

	public boolean isStatusChanged() {
		return statusChanged;
	}

	public void setStatusChanged(boolean statusChanged) {
		this.statusChanged = statusChanged;
	}
}

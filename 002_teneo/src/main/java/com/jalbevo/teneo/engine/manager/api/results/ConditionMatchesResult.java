/*
 * Carries one matches flag; the flag constructor always marks the base Result successful with an
 * empty message, whatever the flag is.
 */
package com.jalbevo.teneo.engine.manager.api.results;

public class ConditionMatchesResult extends Result {

	private boolean matches;

	ConditionMatchesResult() {}

	public ConditionMatchesResult(boolean matches) {
		super(true, "");
		this.matches = matches;
	}

	/**
	 * Named getMatches rather than isMatches, so bean tools see a property called matches.
	 */
	public boolean getMatches() {
		return matches;
	}

	public void setMatches(boolean matches) {
		this.matches = matches;
	}
}

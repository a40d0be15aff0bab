/*
 * Wraps an EngineLanguageComponentMatches in a successful Result with an empty message, storing
 * the value as given, null included.
 */
package com.jalbevo.teneo.engine.manager.api.results;

import com.jalbevo.teneo.engine.manager.api.models.EngineLanguageComponentMatches;

public class LanguageObjectMatchesResult extends Result {

	private EngineLanguageComponentMatches matches;

	/**
	 * Without arguments, success stays false and matches stays null.
	 */
	LanguageObjectMatchesResult() {}

	public LanguageObjectMatchesResult(EngineLanguageComponentMatches matches) {
		super(true, "");
		this.matches = matches;
	}

	public EngineLanguageComponentMatches getMatches() {
		return matches;
	}

	public void setMatches(EngineLanguageComponentMatches matches) {
		this.matches = matches;
	}
}

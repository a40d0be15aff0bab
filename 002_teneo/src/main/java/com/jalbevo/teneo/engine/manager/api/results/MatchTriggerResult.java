/*
 * Returns EngineMatchedTrigger entries inside a successful Result with an empty message. The list
 * is kept by reference, so an empty or null list is stored unchanged and later edits show through
 * getMatches.
 */
package com.jalbevo.teneo.engine.manager.api.results;

import com.jalbevo.teneo.engine.manager.api.models.EngineMatchedTrigger;

import java.util.List;

public class MatchTriggerResult extends Result {

	private List<EngineMatchedTrigger> matches;

	MatchTriggerResult() {}

	public MatchTriggerResult(List<EngineMatchedTrigger> matches) {
		super(true, "");
		this.matches = matches;
	}

	public List<EngineMatchedTrigger> getMatches() {
		return matches;
	}

	public void setMatches(List<EngineMatchedTrigger> matches) {
		this.matches = matches;
	}
}

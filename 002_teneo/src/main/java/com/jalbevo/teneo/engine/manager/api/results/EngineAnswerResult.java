/*
 * Wraps one EngineAnswer in a Result that this constructor always marks successful with an empty
 * message; a null answer is stored as is.
 */
package com.jalbevo.teneo.engine.manager.api.results;

import com.jalbevo.teneo.engine.manager.api.models.EngineAnswer;

public class EngineAnswerResult extends Result {

	private EngineAnswer engineAnswer;

	/**
	 * Leaves success false and the answer null.
	 */
	EngineAnswerResult() {}

	public EngineAnswerResult(EngineAnswer engineAnswer) {
		super(true, "");
		this.engineAnswer = engineAnswer;
	}

	public EngineAnswer getEngineAnswer() {
		return engineAnswer;
	}

	public void setEngineAnswer(EngineAnswer engineAnswer) {
		this.engineAnswer = engineAnswer;
	}
}

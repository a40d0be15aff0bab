/*
 * Holds EngineWord entries in a Result that the list constructor always marks successful with an
 * empty message. The no-argument form leaves success false and words null.
 */
package com.jalbevo.teneo.engine.manager.api.results;

import com.jalbevo.teneo.engine.manager.api.models.EngineWord;

import java.util.List;

public class WordsResult extends Result {

	private List<EngineWord> words;

	WordsResult() {}

	public WordsResult(List<EngineWord> words) {
		super(true, "");
		this.words = words;
	}

	public List<EngineWord> getWords() {
		return words;
	}

	public void setWords(List<EngineWord> words) {
		this.words = words;
	}
}

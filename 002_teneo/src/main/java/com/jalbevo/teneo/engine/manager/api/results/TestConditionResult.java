/*
 * Holds one condition test outcome: a match flag, a map of variable values and two word lists. It
 * does not extend Result, so it has no success flag, message or log list. equals and hashCode both
 * cover the same four fields, so equal objects hash alike.
 */
package com.jalbevo.teneo.engine.manager.api.results;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TestConditionResult {

	private boolean match;
	private Map<String, String> languageObjectVariables;
	private List<String> words;
	private List<String> usedWords;

	TestConditionResult() {}

	public TestConditionResult(boolean match, Map<String, String> languageObjectVariables, List<String> words, List<String> usedWords) {
		this.match = match;
		this.languageObjectVariables = languageObjectVariables;
		this.words = words;
		this.usedWords = usedWords;
	}

	public boolean isMatch() {
		return match;
	}

	public void setMatch(boolean match) {
		this.match = match;
	}

	public Map<String, String> getLanguageObjectVariables() {
		return languageObjectVariables;
	}

	public void setLanguageObjectVariables(Map<String, String> languageObjectVariables) {
		this.languageObjectVariables = languageObjectVariables;
	}

	public List<String> getWords() {
		return words;
	}

	public void setWords(List<String> words) {
		this.words = words;
	}

	public List<String> getUsedWords() {
		return usedWords;
	}

	public void setUsedWords(List<String> usedWords) {
		this.usedWords = usedWords;
	}

	@Override
	public boolean equals(Object o) {

		if (o == null) return false;

		// instanceof also accepts subclasses, so a subclass instance with the same four fields
		// counts as equal.
		if (!(o instanceof TestConditionResult)) return false;
		// Each field after the match flag is compared null-safely: the same reference, both null
		// included, passes; otherwise this side must be non-null and equal by its own equals.
		// Example: with both words null it passes, but with this words null and the other's ["hi"]
		// it returns false.
		TestConditionResult other = (TestConditionResult)o;

		// 1. Compare matches
		if (other.isMatch() != isMatch()) return false;

		// 2. Compare language object variables
		if (languageObjectVariables != other.getLanguageObjectVariables())
			if (languageObjectVariables == null || !languageObjectVariables.equals(other.getLanguageObjectVariables())) return false;

		// 3. Compare words
		if (words != other.getWords())
			if (words == null || !words.equals(other.getWords())) return false;

		// 4. Compare used words
		if (usedWords != other.getUsedWords())
			if (usedWords == null || !usedWords.equals(other.getUsedWords())) return false;

		// Reached only when all four fields agree.
		return true;
	}

	@Override
	public int hashCode() {
		// Objects.hash accepts nulls and hashes lists and maps by content, so two results that
		// equals accepts give the same hash.
		return Objects.hash(match, languageObjectVariables, words, usedWords);
	}
}

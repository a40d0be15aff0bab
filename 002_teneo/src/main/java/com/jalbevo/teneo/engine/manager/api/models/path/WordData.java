/*
 * Mutable holder for one word: begin and end indexes, three string forms and an open property map,
 * each stored exactly as given with no checks between them.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import java.util.Map;

public class WordData {

	/**
	 * Nothing ties beginIndex to endIndex, so the constructor and setters accept any ints,
	 * including negatives or a begin that is past the end.
	 */
	private int beginIndex;
	private int endIndex;
	private String original;
	/**
	 * Exposed through getFinal and setFinal, so JavaBeans introspection sees this as a property
	 * named final, not finalWord.
	 */
	private String finalWord;
	private String simplified;
	/**
	 * Stored by reference, not copied, so a caller that later edits the map will see its changes
	 * through getProperties.
	 */
	private Map<String, Object> properties;

	WordData() {}

	public WordData(int beginIndex, int endIndex, String original, String finalWord, String simplified,
			Map<String, Object> properties) {
		this.beginIndex = beginIndex;
		this.endIndex = endIndex;
		this.original = original;
		this.finalWord = finalWord;
		this.simplified = simplified;
		this.properties = properties;
	}

	public int getBeginIndex() {
		return beginIndex;
	}

	public void setBeginIndex(int idx) {
		this.beginIndex = idx;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public void setEndIndex(int idx) {
		this.endIndex = idx;
	}

	public String getFinal() {
		return finalWord;
	}

	public void setFinal(String s) {
		this.finalWord = s;
	}

	public String getOriginal() {
		return original;
	}

	public void setOriginal(String original) {
		this.original = original;
	}

	public String getSimplified() {
		return simplified;
	}

	public void setSimplified(String simplified) {
		this.simplified = simplified;
	}

	public Map<String, Object> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, Object> properties) {
		this.properties = properties;
	}
}

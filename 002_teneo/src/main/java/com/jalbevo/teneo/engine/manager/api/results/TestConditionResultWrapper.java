/*
 * Gathers TestConditionResult objects, which are not Results themselves, under one successful
 * Result with an empty message. The list is stored as passed, so its order and any null entries
 * stay as they were.
 */
package com.jalbevo.teneo.engine.manager.api.results;

import java.util.List;

public class TestConditionResultWrapper extends Result {

	private List<TestConditionResult> testConditionResults;

	TestConditionResultWrapper() {}

	public TestConditionResultWrapper(List<TestConditionResult> testConditionResults) {
		super(true, "");
		this.testConditionResults = testConditionResults;
	}

	public List<TestConditionResult> getTestConditionResults() {
		return testConditionResults;
	}

	public void setTestConditionResults(List<TestConditionResult> testConditionResults) {
		this.testConditionResults = testConditionResults;
	}
}

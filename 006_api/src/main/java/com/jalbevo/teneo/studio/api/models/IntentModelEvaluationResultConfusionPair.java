/*
 * Pairs an expected intent name with a predicted intent name and an int amount for that pair;
 * IntentModelEvaluationResult keeps a list of these, and no setters exist.
 */
package com.jalbevo.teneo.studio.api.models;

public class IntentModelEvaluationResultConfusionPair {

	private String expectedIntent;
	private String predictedIntent;
	private int amount;

	public IntentModelEvaluationResultConfusionPair() {}

	public IntentModelEvaluationResultConfusionPair(String expectedIntent, String predictedIntent, int amount) {
		this.expectedIntent = expectedIntent;
		this.predictedIntent = predictedIntent;
		this.amount = amount;
	}

	public String getExpectedIntent() {
		return expectedIntent;
	}

	public String getPredictedIntent() {
		return predictedIntent;
	}

	public int getAmount() {
		return amount;
	}

}

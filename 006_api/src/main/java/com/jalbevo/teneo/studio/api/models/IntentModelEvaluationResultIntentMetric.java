/*
 * Reports, for one intent name, an int amount with its F1, precision and recall, and
 * IntentModelEvaluationResult keeps a list of these. The constructor takes f1 before precision and
 * recall, unlike the confidence metric, and callers must match that order because all three are
 * doubles.
 */
package com.jalbevo.teneo.studio.api.models;

public class IntentModelEvaluationResultIntentMetric {

	private String intent;
	private int amount;
	private double f1;
	private double precision;
	private double recall;

	public IntentModelEvaluationResultIntentMetric() {}

	public IntentModelEvaluationResultIntentMetric(String intent, int amount, double f1, double precision,
			double recall) {
		this.intent = intent;
		this.amount = amount;
		this.f1 = f1;
		this.precision = precision;
		this.recall = recall;
	}

	public String getIntent() {
		return intent;
	}

	public int getAmount() {
		return amount;
	}

	public double getF1() {
		return f1;
	}

	public double getPrecision() {
		return precision;
	}

	public double getRecall() {
		return recall;
	}

}

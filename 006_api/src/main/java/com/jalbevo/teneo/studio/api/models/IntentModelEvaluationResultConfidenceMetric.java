/*
 * Holds precision, recall and F1 as doubles for one confidence value, as an entry in
 * IntentModelEvaluationResult's confidence metrics; all four are fixed at construction, or zero
 * with the no-argument constructor.
 */
package com.jalbevo.teneo.studio.api.models;

public class IntentModelEvaluationResultConfidenceMetric {

	private double confidence;
	private double precision;
	private double recall;
	private double f1;

	public IntentModelEvaluationResultConfidenceMetric() {}

	public IntentModelEvaluationResultConfidenceMetric(double confidence, double precision, double recall, double f1) {
		this.confidence = confidence;
		this.precision = precision;
		this.recall = recall;
		this.f1 = f1;
	}

	public double getConfidence() {
		return confidence;
	}

	public double getPrecision() {
		return precision;
	}

	public double getRecall() {
		return recall;
	}

	public double getF1() {
		return f1;
	}

}

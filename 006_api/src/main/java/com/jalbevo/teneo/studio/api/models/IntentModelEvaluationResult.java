/*
 * Gathers the outcome of an intent model evaluation: lists of confusion pairs, per-intent metrics
 * and per-confidence metrics, plus weighted F1, precision and recall as doubles. All six values
 * come from the constructor and can only be read through getters.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.List;

public class IntentModelEvaluationResult {

	private List<IntentModelEvaluationResultConfusionPair> confusionPairs;
	private List<IntentModelEvaluationResultIntentMetric> intentMetrics;
	private List<IntentModelEvaluationResultConfidenceMetric> confidenceMetrics;
	private double weightedF1;
	private double weightedPrecision;
	private double weightedRecall;

	public IntentModelEvaluationResult() {}

	public IntentModelEvaluationResult(List<IntentModelEvaluationResultConfusionPair> confusionPairs,
			List<IntentModelEvaluationResultIntentMetric> intentMetrics,
			List<IntentModelEvaluationResultConfidenceMetric> confidenceMetrics, double weightedF1,
			double weightedPrecision, double weightedRecall) {
		// The three lists are kept as passed, with no null default and no copy. The list getters
		// therefore return null when the constructor got null, and share the caller's lists
		// otherwise.
		this.confusionPairs = confusionPairs;
		this.intentMetrics = intentMetrics;
		this.confidenceMetrics = confidenceMetrics;
		this.weightedF1 = weightedF1;
		this.weightedPrecision = weightedPrecision;
		this.weightedRecall = weightedRecall;
	}

	public List<IntentModelEvaluationResultConfusionPair> getConfusionPairs() {
		return confusionPairs;
	}

	public List<IntentModelEvaluationResultIntentMetric> getIntentMetrics() {
		return intentMetrics;
	}

	public List<IntentModelEvaluationResultConfidenceMetric> getConfidenceMetrics() {
		return confidenceMetrics;
	}

	public double getWeightedF1() {
		return weightedF1;
	}

	public double getWeightedPrecision() {
		return weightedPrecision;
	}

	public double getWeightedRecall() {
		return weightedRecall;
	}

}

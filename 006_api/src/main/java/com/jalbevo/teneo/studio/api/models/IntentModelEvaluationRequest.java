/*
 * Carries only the IntentModelEvaluationType wanted for an evaluation; the no-argument constructor
 * leaves it null until setEvaluationType is called.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.IntentModelEvaluationType;

public class IntentModelEvaluationRequest {

	private IntentModelEvaluationType evaluationType;

	public IntentModelEvaluationRequest() {}

	public IntentModelEvaluationRequest(IntentModelEvaluationType evaluationType) {
		this.evaluationType = evaluationType;
	}

	public IntentModelEvaluationType getEvaluationType() {
		return evaluationType;
	}

	public void setEvaluationType(IntentModelEvaluationType evaluationType) {
		this.evaluationType = evaluationType;
	}

}

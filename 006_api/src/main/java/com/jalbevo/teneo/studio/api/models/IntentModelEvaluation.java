/*
 * Carries the state of one intent model evaluation run: the solution, evaluation type and model
 * type it covers, a revision and user id, and a Status. It also holds start and finish dates,
 * percent complete, elapsed milliseconds, an IntentModelEvaluationResult and an ErrorCode. Every
 * field is set only by the all-argument constructor and read through getters, since the class has
 * no setters.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.ErrorCode;
import com.jalbevo.teneo.studio.api.enums.IntentModelEvaluationType;
import com.jalbevo.teneo.studio.api.enums.IntentModelType;
import com.jalbevo.teneo.studio.api.enums.Status;

import java.util.Date;
import java.util.UUID;

public class IntentModelEvaluation {

	private UUID id;
	private UUID solutionId;
	private IntentModelEvaluationType evaluationType;
	private IntentModelType modelType;
	private long revision;
	private String userId;
	private Status status;
	private Date started;
	private Date finished;
	private IntentModelEvaluationResult evaluationResult;
	private ErrorCode errorCode;
	private int percentComplete;
	private long elapsedTimeMs;

	/**
	 * Leaves every reference field null and revision, percentComplete and elapsedTimeMs at zero;
	 * with no setters, nothing in this class changes them afterwards.
	 */
	public IntentModelEvaluation() {}

	public IntentModelEvaluation(UUID id, UUID solutionId, IntentModelEvaluationType evaluationType,
			IntentModelType modelType, long revision, String userId, Status status, Date started, Date finished,
			IntentModelEvaluationResult evaluationResult, ErrorCode errorCode, int percentComplete,
			long elapsedTimeMs) {
		this.id = id;
		this.solutionId = solutionId;
		this.evaluationType = evaluationType;
		this.modelType = modelType;
		this.revision = revision;
		this.userId = userId;
		this.status = status;
		this.started = started;
		this.finished = finished;
		this.evaluationResult = evaluationResult;
		this.errorCode = errorCode;
		this.percentComplete = percentComplete;
		this.elapsedTimeMs = elapsedTimeMs;
	}

	public UUID getId() {
		return id;
	}

	public UUID getSolutionId() {
		return solutionId;
	}

	public IntentModelEvaluationType getEvaluationType() {
		return evaluationType;
	}

	public IntentModelType getModelType() {
		return modelType;
	}

	public long getRevision() {
		return revision;
	}

	public String getUserId() {
		return userId;
	}

	public Status getStatus() {
		return status;
	}

	/**
	 * The stored Date is returned as is, as getFinished also does, so a caller that changes it
	 * alters this evaluation's start or finish time.
	 */
	public Date getStarted() {
		return started;
	}

	public Date getFinished() {
		return finished;
	}

	public IntentModelEvaluationResult getEvaluationResult() {
		return evaluationResult;
	}

	public ErrorCode getErrorCode() {
		return errorCode;
	}

	public int getPercentComplete() {
		return percentComplete;
	}

	public long getElapsedTimeMs() {
		return elapsedTimeMs;
	}

}

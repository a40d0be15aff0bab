/*
 * Base outcome: a success flag, a message, a list of EngineLogMessage and an optional
 * EngineException. Each subclass in this package uses the two-argument constructor with true and
 * an empty string; only the exception constructor records a failure together with its cause.
 */
package com.jalbevo.teneo.engine.manager.api.results;

import com.jalbevo.teneo.engine.manager.api.exceptions.EngineException;
import com.jalbevo.teneo.engine.manager.api.models.EngineLogMessage;

import java.util.ArrayList;
import java.util.List;

public class Result {

	private boolean success;
	private String message;
	private List<EngineLogMessage> logMessages;
	private EngineException exception;

	/**
	 * Everything stays at its default: success false, and message, logMessages and exception all
	 * null.
	 */
	Result() {}

	public Result(boolean success) {
		// Delegates with a null message, which gives a null message but still an empty log list.
		this(success, null);
	}

	public Result(boolean success, String message) {
		this.success = success;
		this.message = message;
		// A fresh empty list, so callers of this path can add to getLogMessages without a null
		// check.
		logMessages = new ArrayList<>();
	}

	public Result(boolean success, String message, List<EngineLogMessage> logMessages) {
		this.success = success;
		this.message = message;
		// Keeps the caller's list by reference; passing null leaves getLogMessages null.
		this.logMessages = logMessages;
	}

	/**
	 * Message and logMessages stay null here, so code reading a failed result must allow for null
	 * in both.
	 */
	public Result(EngineException exception) {
		this.success = false;
		this.exception = exception;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<EngineLogMessage> getLogMessages() {
		return logMessages;
	}

	public void setLogMessages(List<EngineLogMessage> logMessages) {
		this.logMessages = logMessages;
	}

	public EngineException getException() {
		return exception;
	}

	public void setException(EngineException exception) {
		this.exception = exception;
	}
}

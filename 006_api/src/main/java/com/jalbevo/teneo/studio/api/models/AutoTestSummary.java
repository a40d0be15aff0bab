/*
 * Holds a snapshot of one automated test run: its target object, timing, chosen test kinds,
 * status, per-kind counters, totals and the list of individual AutoTestResult items. Every value
 * arrives through the constructor and is read back through getters. Nothing here computes, checks
 * or changes a field afterwards.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.AutoTestObjectType;
import com.jalbevo.teneo.studio.api.enums.ErrorCode;
import com.jalbevo.teneo.studio.api.enums.Status;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class AutoTestSummary {

	private UUID id;
	private String[] testObjectReadablePath;
	private AutoTestObjectType testObjectType;
	/**
	 * Both dates are kept as the references passed in, and getStarted and getFinished return them,
	 * so mutating a returned Date changes this summary.
	 */
	private Date started;
	private Date finished;
	private boolean finishedSaving;
	private boolean cancelled;
	/**
	 * The list passed in is stored and returned by getResults without copying, so additions made
	 * by a caller show up here.
	 */
	private List<AutoTestResult> results;
	private String message;
	/**
	 * These three flags record which test kinds were requested; the counter groups below are not
	 * zeroed or checked against them.
	 */
	private boolean includeMatchRequirementsTriggerTests;
	private boolean includeTransitionTests;
	private boolean includeUrlTests;
	private boolean flowScope;
	private boolean stable;
	private long revision;
	private Status status;
	private ErrorCode errorCode;
	/**
	 * Match-requirement trigger tests have five counters: total, succeeded, succeeded with
	 * warning, failed and skipped. Nothing checks that the last four add up to the first.
	 */
	private int numberOfMatchRequirementsTriggerTests;
	private int matchRequirementsTriggerTestsSucceeded;
	private int matchRequirementsTriggerTestsSucceededWithWarning;
	private int matchRequirementsTriggerTestsFailed;
	private int matchRequirementsTriggerTestsSkipped;
	/**
	 * Transition tests have four counters and no warning bucket.
	 */
	private int numberOfTransitionTests;
	private int transitionTestsSucceeded;
	private int transitionTestsFailed;
	private int transitionTestsSkipped;
	/**
	 * URL tests have only three counters and no skipped count, so URL skips cannot be read from
	 * this class.
	 */
	private int numberOfUrlTests;
	private int urlTestsSucceeded;
	private int urlTestsFailed;
	private boolean intentModelBeingTrained;
	/**
	 * The percentage is an int and is not derived here: with totalSucceeded 3 and
	 * totalNumberOfTests 4, getPercentageSucceeded returns whatever was passed, not 75.
	 */
	private int percentageSucceeded;
	private int totalNumberOfTests;
	/**
	 * Elapsed time is a long in milliseconds; it is not derived from started and finished.
	 */
	private long elapsedTimeMs;
	private int totalSucceeded;

	/**
	 * Leaves references null, flags false and every counter zero, so a fresh instance reports a
	 * null status and a totalNumberOfTests of 0.
	 */
	public AutoTestSummary() {
	}

	/**
	 * Thirty-four positional arguments in field order. Most counters are adjacent ints, so
	 * swapping two, such as transitionTestsFailed and transitionTestsSkipped, compiles and
	 * silently misreports the counts.
	 */
	public AutoTestSummary(UUID id, String[] testObjectReadablePath, AutoTestObjectType testObjectType, Date started,
						   Date finished, boolean finishedSaving, boolean cancelled, List<AutoTestResult> results, String message,
						   boolean includeMatchRequirementsTriggerTests, boolean includeTransitionTests, boolean includeUrlTests,
						   boolean flowScope, boolean stable, long revision, Status status, ErrorCode errorCode,
						   int numberOfMatchRequirementsTriggerTests, int matchRequirementsTriggerTestsSucceeded,
						   int matchRequirementsTriggerTestsSucceededWithWarning, int matchRequirementsTriggerTestsFailed,
						   int matchRequirementsTriggerTestsSkipped, int numberOfTransitionTests,
						   int transitionTestsSucceeded, int transitionTestsFailed, int transitionTestsSkipped,
						   int numberOfUrlTests, int urlTestsSucceeded, int urlTestsFailed, boolean intentModelBeingTrained,
						   int percentageSucceeded, int totalNumberOfTests, long elapsedTimeMs, int totalSucceeded) {
		
		this.id = id;
		this.testObjectReadablePath = testObjectReadablePath;
		this.testObjectType = testObjectType;
		this.started = started;
		this.finished = finished;
		this.finishedSaving = finishedSaving;
		this.cancelled = cancelled;
		this.results = results;
		this.message = message;
		this.includeMatchRequirementsTriggerTests = includeMatchRequirementsTriggerTests;
		this.includeTransitionTests = includeTransitionTests;
		this.includeUrlTests = includeUrlTests;
		this.flowScope = flowScope;
		this.stable = stable;
		this.revision = revision;
		this.status = status;
		this.errorCode = errorCode;
		this.numberOfMatchRequirementsTriggerTests = numberOfMatchRequirementsTriggerTests;
		this.matchRequirementsTriggerTestsSucceeded = matchRequirementsTriggerTestsSucceeded;
		this.matchRequirementsTriggerTestsSucceededWithWarning = matchRequirementsTriggerTestsSucceededWithWarning;
		this.matchRequirementsTriggerTestsFailed = matchRequirementsTriggerTestsFailed;
		this.matchRequirementsTriggerTestsSkipped = matchRequirementsTriggerTestsSkipped;
		this.numberOfTransitionTests = numberOfTransitionTests;
		this.transitionTestsSucceeded = transitionTestsSucceeded;
		this.transitionTestsFailed = transitionTestsFailed;
		this.transitionTestsSkipped = transitionTestsSkipped;
		this.numberOfUrlTests = numberOfUrlTests;
		this.urlTestsSucceeded = urlTestsSucceeded;
		this.urlTestsFailed = urlTestsFailed;
		this.intentModelBeingTrained = intentModelBeingTrained;
		this.percentageSucceeded = percentageSucceeded;
		this.totalNumberOfTests = totalNumberOfTests;
		this.elapsedTimeMs = elapsedTimeMs;
		this.totalSucceeded = totalSucceeded;
	}

	public UUID getId() {
		return id;
	}

	public String[] getTestObjectReadablePath() {
		return testObjectReadablePath;
	}

	public AutoTestObjectType getTestObjectType() {
		return testObjectType;
	}

	public Date getStarted() {
		return started;
	}

	public Date getFinished() {
		return finished;
	}

	/**
	 * Boolean getters here use a get prefix rather than is, for example getFinishedSaving and
	 * getCancelled.
	 */
	public boolean getFinishedSaving() {
		return finishedSaving;
	}

	public boolean getCancelled() {
		return cancelled;
	}
	
	public List<AutoTestResult> getResults() {
		return results;
	}

	public String getMessage() {
		return message;
	}

	public boolean getIncludeMatchRequirementsTriggerTests() {
		return includeMatchRequirementsTriggerTests;
	}

	public boolean getIncludeTransitionTests() {
		return includeTransitionTests;
	}

	public boolean getIncludeUrlTests() { return includeUrlTests; }

	public boolean getFlowScope() {
		return flowScope;
	}

	public boolean getStable() {
		return stable;
	}

	/**
	 * revision is kept as a long and returned unchanged; no ordering between summaries is enforced
	 * here.
	 */
	public long getRevision() {
		return revision;
	}

	/**
	 * status and errorCode are independent fields, so nothing prevents a COMPLETED status
	 * alongside a non-null errorCode.
	 */
	public Status getStatus() {
		return status;
	}

	public ErrorCode getErrorCode() {
		return errorCode;
	}

	public int getNumberOfMatchRequirementsTriggerTests() {
		return numberOfMatchRequirementsTriggerTests;
	}

	public int getMatchRequirementsTriggerTestsSucceeded() {
		return matchRequirementsTriggerTestsSucceeded;
	}

	public int getMatchRequirementsTriggerTestsSucceededWithWarning() {
		return matchRequirementsTriggerTestsSucceededWithWarning;
	}

	public int getMatchRequirementsTriggerTestsFailed() {
		return matchRequirementsTriggerTestsFailed;
	}

	public int getMatchRequirementsTriggerTestsSkipped() {
		return matchRequirementsTriggerTestsSkipped;
	}

	public int getNumberOfTransitionTests() {
		return numberOfTransitionTests;
	}

	public int getTransitionTestsSucceeded() {
		return transitionTestsSucceeded;
	}

	public int getTransitionTestsFailed() {
		return transitionTestsFailed;
	}

	public int getTransitionTestsSkipped() {
		return transitionTestsSkipped;
	}

	public int getNumberOfUrlTests() {
		return numberOfUrlTests;
	}

	public int getUrlTestsSucceeded() {
		return urlTestsSucceeded;
	}

	public int getUrlTestsFailed() {
		return urlTestsFailed;
	}

	public boolean getIntentModelBeingTrained() {
		return intentModelBeingTrained;
	}

	public int getPercentageSucceeded() {
		return percentageSucceeded;
	}

	public int getTotalNumberOfTests() {
		return totalNumberOfTests;
	}

	public long getElapsedTimeMs() {
		return elapsedTimeMs;
	}

	/**
	 * totalSucceeded is stored as given; it is not summed from the per-kind succeeded counters.
	 */
	public int getTotalSucceeded() {
		return totalSucceeded;
	}
}

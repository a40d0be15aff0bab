/*
 * Holds one automated test outcome as read-only data. Fields are set once through the full
 * constructor, or left at their defaults by the empty one, and only getters expose them.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.AutoTestParentType;
import com.jalbevo.teneo.studio.api.enums.AutoTestSuccess;
import com.jalbevo.teneo.studio.api.enums.AutoTestType;

import java.util.UUID;

public class AutoTestResult {

	private UUID id;
	private String flowName;
	private String[] flowReadablePath;
	private String flowId;
	private String flowVersion;
	private UUID parentId;
	private AutoTestParentType parentType;
	private String name;
	private String path;
	private String example;
	private boolean positiveExample;
	private AutoTestSuccess success;
	private String message;
	private AutoTestType testType;
	private String[] triggeredTriggerIds;
	private String matchedOutput;

    /**
     * Leaves every reference field null and positiveExample false; with no setters, nothing in
     * this class fills them later.
     */
    public AutoTestResult() {
	}

    /**
     * Arguments are positional in field order, and many of them are Strings, so swapping two, such
     * as flowId and flowVersion, still compiles and stores the wrong data.
     */
    public AutoTestResult(UUID id, String flowName, String[] flowReadablePath, String flowId, String flowVersion, UUID parentId, AutoTestParentType parentType, String name,
						  String path, String example, boolean positiveExample, AutoTestSuccess success, String message, AutoTestType testType,
						  String[] triggeredTriggerIds, String matchedOutput) {
		this.id = id;
		this.flowName = flowName;
		this.flowReadablePath = flowReadablePath;
		this.flowId = flowId;
		this.flowVersion = flowVersion;
		this.parentId = parentId;
		this.parentType = parentType;
		this.name = name;
		this.path = path;
		this.example = example;
		this.positiveExample = positiveExample;
		this.success = success;
		this.message = message;
		this.testType = testType;
		this.triggeredTriggerIds = triggeredTriggerIds;
		this.matchedOutput = matchedOutput;
	}

	public UUID getId() {
		return id;
	}

	public String getFlowName() {
		return flowName;
	}

	/**
	 * Returns the stored array itself, so a caller's edits to its elements change this result too;
	 * the same holds for getTriggeredTriggerIds.
	 */
	public String[] getFlowReadablePath() {
		return flowReadablePath;
	}

	public String getFlowId() {
		return flowId;
	}

	public UUID getParentId() {
			return parentId;
	}

	public AutoTestParentType getParentType() {
		return parentType;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public String getExample() {
		return example;
	}

	public boolean getPositiveExample() {
		return positiveExample;
	}

	public AutoTestSuccess getSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public AutoTestType getTestType() {
		return testType;
	}

	public String[] getTriggeredTriggerIds() {
		return triggeredTriggerIds;
	}

	public String getMatchedOutput() {
		return matchedOutput;
	}

	/**
	 * Declared last, though flowVersion is stored with the other flow fields; it returns the
	 * constructor's fifth argument.
	 */
	public String getFlowVersion() {
		return flowVersion;
	}
}

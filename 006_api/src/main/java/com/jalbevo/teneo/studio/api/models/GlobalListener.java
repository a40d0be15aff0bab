/*
 * Adds a condition string, an operation string, two order ints, a stop-processing int and an
 * unrecognized-word limit to a Branchable item. All are plain mutable fields. No code here parses
 * the strings or checks the ints.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.UUID;

public class GlobalListener extends Branchable {

    private String condition;

    private String operation;

    /**
     * Both order values are plain ints with no range or uniqueness check, so two listeners can
     * hold the same value.
     */
    private int executionOrder;

    private int sentenceTestOrder;

    /**
     * The value 1 applies only after the no-argument constructor. The full constructor overwrites
     * it with whatever is passed, including 0 or negative values.
     */
    private int stopProcessing = 1;

    /**
     * The limit defaults to 0 after the no-argument constructor.
     */
    private int unrecognizedWordLimit;

    public GlobalListener() {
    }

    public GlobalListener(UUID id, UUID solutionId, String name, String description, String condition, String operation, int executionOrder, int sentenceTestOrder, int stopProcessing, int unrecognizedWordLimit, boolean local, boolean useMaster, boolean propagateToLocal, VersionInfo versionInfo) {
        super(id, solutionId, name, description, local, useMaster, propagateToLocal, versionInfo);
        this.condition = condition;
        this.operation = operation;
        this.executionOrder = executionOrder;
        this.sentenceTestOrder = sentenceTestOrder;
        this.stopProcessing = stopProcessing;
        this.unrecognizedWordLimit = unrecognizedWordLimit;
    }

    public String getCondition() {
        return condition;
    }

    public String getOperation() {
        return operation;
    }

    public int getExecutionOrder() {
        return executionOrder;
    }

    public int getSentenceTestOrder() {
        return sentenceTestOrder;
    }

    public int getStopProcessing() {
        return stopProcessing;
    }

    public int getUnrecognizedWordLimit() {
        return unrecognizedWordLimit;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setExecutionOrder(int executionOrder) {
        this.executionOrder = executionOrder;
    }

    public void setSentenceTestOrder(int sentenceTestOrder) {
        this.sentenceTestOrder = sentenceTestOrder;
    }

    public void setStopProcessing(int stopProcessing) {
        this.stopProcessing = stopProcessing;
    }

    public void setUnrecognizedWordLimit(int unrecognizedWordLimit) {
        this.unrecognizedWordLimit = unrecognizedWordLimit;
    }
}

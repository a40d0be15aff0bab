/*
 * Base for auto test results: a sequence number and a pass flag. There are no setters, so
 * subclasses pass both values through the protected constructor.
 */
package com.jalbevo.teneo.engine.manager.api.models.autotest;

public abstract class TestResult {

    private int sequence;

    private boolean passed;

    protected TestResult() {
    }

    protected TestResult(int sequence, boolean passed) {
        this.sequence = sequence;
        this.passed = passed;
    }

    public int getSequence() {
        return sequence;
    }

    public boolean isPassed() {
        return passed;
    }
}

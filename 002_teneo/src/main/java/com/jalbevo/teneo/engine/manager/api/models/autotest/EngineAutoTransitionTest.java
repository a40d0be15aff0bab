/*
 * Holds one transition test case: a sequence number, a condition, a text and a positive flag. The
 * constructor sets all four together, and there are no setters, so the values can only be read
 * back through the getters.
 */
package com.jalbevo.teneo.engine.manager.api.models.autotest;

public class EngineAutoTransitionTest {

    private int sequence;

    private String condition;

    private String text;

    private boolean positive;

    /**
     * Leaves sequence at 0, both strings null and positive false; only subclasses and this package
     * can call it.
     */
    protected EngineAutoTransitionTest() {
    }

    public EngineAutoTransitionTest(int sequence, String condition, String text, boolean positive) {
        this.sequence = sequence;
        this.condition = condition;
        this.text = text;
        this.positive = positive;
    }

    public int getSequence() {
        return sequence;
    }

    public String getCondition() {
        return condition;
    }

    public String getText() {
        return text;
    }

    public boolean isPositive() {
        return positive;
    }

}

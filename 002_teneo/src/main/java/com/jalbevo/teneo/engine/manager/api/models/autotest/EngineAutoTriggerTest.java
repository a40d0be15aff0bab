/*
 * Holds one trigger test case: a sequence number, an example text, a positive flag, and the ids of
 * a flow and of one of its triggers. The five-argument constructor fixes all of them, and they are
 * read through getters only.
 */
package com.jalbevo.teneo.engine.manager.api.models.autotest;

public class EngineAutoTriggerTest {

    private int sequence;

    private String example;

    private boolean positive;

    private String flowId;

    private String flowTriggerId;

    /**
     * Leaves sequence at 0, positive false and all three strings null.
     */
    protected EngineAutoTriggerTest() {
    }

    /**
     * Arguments are stored as given, with no null or blank checks.
     */
    public EngineAutoTriggerTest(int sequence, String example, boolean positive, String flowId, String flowTriggerId) {
        this.sequence = sequence;
        this.example = example;
        this.positive = positive;
        this.flowId = flowId;
        this.flowTriggerId = flowTriggerId;
    }

    public int getSequence() {
        return sequence;
    }

    public String getExample() {
        return example;
    }

    public boolean isPositive() {
        return positive;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getFlowTriggerId() {
        return flowTriggerId;
    }

}

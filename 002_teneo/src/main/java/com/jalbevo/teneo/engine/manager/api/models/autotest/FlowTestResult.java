/*
 * Extends TestResult with the flow id, flow name, matched triggers and matched output of one test,
 * while the sequence and pass state go to the superclass constructor. Unlike the test-case
 * classes, every added field has a setter, so a result can be built bare and filled in later.
 */
package com.jalbevo.teneo.engine.manager.api.models.autotest;

import com.jalbevo.teneo.engine.manager.api.models.EngineMatchedTrigger;

import java.util.List;

public class FlowTestResult extends TestResult {

    private String flowId;

    private String flowName;

    private List<EngineMatchedTrigger> matchedTriggers;

    private String matchedOutput;

    protected FlowTestResult() {
    }

    /**
     * The short form sets only sequence and passed, so flowId, flowName, matchedTriggers and
     * matchedOutput stay null until their setters run.
     */
    public FlowTestResult(int sequence, boolean passed) {
        super(sequence, passed);
    }

    public FlowTestResult(
            int sequence,
            boolean passed,
            String flowId,
            String flowName,
            List<EngineMatchedTrigger> matchedTriggers,
            String matchedOutput
    ) {
        super(sequence, passed);
        this.flowId = flowId;
        this.flowName = flowName;
        // The caller's list is stored as is, not copied, so later changes to it show through
        // getMatchedTriggers.
        this.matchedTriggers = matchedTriggers;
        this.matchedOutput = matchedOutput;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public List<EngineMatchedTrigger> getMatchedTriggers() {
        return matchedTriggers;
    }

    public void setMatchedTriggers(List<EngineMatchedTrigger> matchedTriggers) {
        this.matchedTriggers = matchedTriggers;
    }

    public String getMatchedOutput() {
        return matchedOutput;
    }

    public void setMatchedOutput(String matchedOutput) {
        this.matchedOutput = matchedOutput;
    }

}

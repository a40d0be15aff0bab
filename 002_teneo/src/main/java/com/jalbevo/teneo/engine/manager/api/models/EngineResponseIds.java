/*
 * Holds string identifiers and names for a response: flow id and name, output id and name, answer
 * id and output text. The public constructor sets all six at once. Each field also has its own
 * setter, so values can be replaced one by one afterwards.
 */
package com.jalbevo.teneo.engine.manager.api.models;

public class EngineResponseIds {
    private String flowId;
private String flowName;
private String outputId;
private String outputName;
private String answerId;
private String outputText;

/**
 * Package-private no-argument constructor leaves all six fields null; only code in this package
 * can call it.
 */
EngineResponseIds() {
}

/**
 * All six parameters are Strings taken by position, so swapping two arguments still compiles and
 * silently stores them in the wrong fields.
 */
public EngineResponseIds(String flowId, String flowName, String outputId, String outputName, String answerId, String outputText) {
    this.flowId = flowId;
    this.flowName = flowName;
    this.outputId = outputId;
    this.outputName = outputName;
    this.answerId = answerId;
    this.outputText = outputText;
}

public String getFlowId() {
    return this.flowId;
}

public void setFlowId(String flowId) {
    this.flowId = flowId;
}

public String getOutputId() {
    return this.outputId;
}

public void setOutputId(String outputId) {
    this.outputId = outputId;
}

public String getAnswerId() {
    return this.answerId;
}

public void setAnswerId(String answerId) {
    this.answerId = answerId;
}

public String getFlowName() {
    return this.flowName;
}

public void setFlowName(String flowName) {
    this.flowName = flowName;
}

public String getOutputName() {
    return this.outputName;
}

public void setOutputName(String outputName) {
    this.outputName = outputName;


}

public String getOutputText() {
    return this.outputText;
}

public void setOutputText(String outputText) {
    this.outputText = outputText;
}


}

/*
 * A mutable record of one path step in which an output was given at a flow vertex. It adds the
 * output's id, text, URL and emotion, plus a revisit count and a revisit limit, to what the
 * scripting vertex base class already holds. The full constructor passes name, vertex id,
 * metadata, both changed-variable lists and the description up to that base class and stores the
 * rest itself. Each getter and setter reads or replaces one field without any checks.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class GivenOutputPathElement extends AbstractVertexPathElementWithScripting {

    private String outputId;

    private String outputText;

    private String url;

    private String emotion;

    private int revisits;

    private int maxRevisits;

    /**
     * This package-private constructor leaves the strings null and both counters at 0, so the
     * instance must be filled through its setters.
     */
    GivenOutputPathElement() {
    }

    public GivenOutputPathElement(String name,
                                  String vertexId,
                                  List<EngineKeyValue> metadata,
                                  List<EngineKeyValue> changedSessionVariables,
                                  List<EngineKeyValue> changedFlowVariables,
                                  String outputId,
                                  String outputText,
                                  String url,
                                  String emotion,
                                  int revisits,
                                  int maxRevisits,
                                  String description) {
        super(name, vertexId, metadata, changedSessionVariables, changedFlowVariables, description);
        this.outputId = outputId;
        this.outputText = outputText;
        this.url = url;
        this.emotion = emotion;
        // Both counters are stored exactly as passed. Nothing here requires them to be
        // non-negative or requires revisits to stay at or below maxRevisits.
        this.revisits = revisits;
        this.maxRevisits = maxRevisits;
    }

    public String getOutputId() {
        return outputId;
    }

    public void setOutputId(String outputId) {
        this.outputId = outputId;
    }

    public String getOutputText() {
        return outputText;
    }

    public void setOutputText(String outputText) {
        this.outputText = outputText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public int getRevisits() {
        return revisits;
    }

    public void setRevisits(int revisits) {
        this.revisits = revisits;
    }

    public int getMaxRevisits() {
        return maxRevisits;
    }

    public void setMaxRevisits(int maxRevisits) {
        this.maxRevisits = maxRevisits;
    }
}

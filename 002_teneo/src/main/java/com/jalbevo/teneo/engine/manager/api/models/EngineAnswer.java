/*
 * Carries one engine response: answer text, emotion and URL, the path taken, session and view
 * variables, log messages, metadata, session keys, a timestamp and a stack of active flows. The
 * public constructor sets every field except received, and these fields are only read afterwards.
 * Received has the one setter, so it can be stamped after the answer is built. Collections are
 * stored and returned by reference, not copied.
 */
package com.jalbevo.teneo.engine.manager.api.models;

import com.jalbevo.teneo.engine.manager.api.models.path.PathElement;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class EngineAnswer {
    private String emotion;
private String text;
private String url;
private List<PathElement> path;
private List<EngineVariable> sessionVariables;
private List<EngineVariable> viewVariables;
private List<EngineLogMessage> logMessages;
private List<EngineKeyValue> metadata;
private Set<String> sessionKeys;
private Date timestamp;
/**
 * A list of lists of active flows; the constructor keeps the nested lists exactly as passed.
 */
private List<List<EngineActiveFlow>> flowStack;
private boolean errorResponse;
/**
 * Neither constructor sets this, so it stays null until setReceived is called.
 */
private Date received;

/**
 * Package-private no-argument constructor leaves every reference null and errorResponse false.
 */
EngineAnswer() {
}

public EngineAnswer(String emotion, String text, String url, List<PathElement> path, List<EngineVariable> sessionVariables, List<EngineVariable> viewVariables, List<EngineLogMessage> logMessages, List<EngineKeyValue> metadata, Set<String> sessionKeys, Date timestamp, List<List<EngineActiveFlow>> flowStack, boolean errorResponse) {
    this.emotion = emotion;
    this.text = text;
    this.url = url;
    this.path = path;
    this.sessionVariables = sessionVariables;
    this.viewVariables = viewVariables;
    this.logMessages = logMessages;
    this.metadata = metadata;
    this.sessionKeys = sessionKeys;
    this.timestamp = timestamp;
    this.flowStack = flowStack;
    this.errorResponse = errorResponse;
}

public String getEmotion() {
    return this.emotion;
}

public String getText() {
    return this.text;
}

public String getUrl() {
    return this.url;
}

public List<PathElement> getPath() {
    return this.path;
}

public List<EngineVariable> getSessionVariables() {
    return this.sessionVariables;
}

public List<EngineVariable> getViewVariables() {
    return this.viewVariables;
}

public List<EngineLogMessage> getLogMessages() {
    return this.logMessages;
}

public List<EngineKeyValue> getMetadata() {
    return this.metadata;
}

public Set<String> getSessionKeys() {
    return this.sessionKeys;
}

public Date getTimestamp() {
    return this.timestamp;
}

public List<List<EngineActiveFlow>> getFlowStack() {
    return this.flowStack;
}

public boolean isErrorResponse() {
    return this.errorResponse;
}

public Date getReceived() {
    return this.received;
}

/**
 * The only mutator, so the time of receipt can be recorded separately from timestamp.
 */
public void setReceived(Date received) {
    this.received = received;
}
}

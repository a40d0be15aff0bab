/*
 * Groups the matches found for one user input, together with that input and its split form.
 * Matches accumulate through addMatch into a list that starts empty, while setMatches replaces
 * that list wholesale.
 */
package com.jalbevo.teneo.engine.manager.api.models;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class EngineLanguageComponentMatches {
    private String userInput;
/**
 * Starts as an empty LinkedList, so addMatch works straight after either constructor without any
 * set-up.
 */
private List<EngineLanguageComponentMatch> matches = new LinkedList<>();
private Collection<String> splitUserInput;

protected EngineLanguageComponentMatches() {
}

public EngineLanguageComponentMatches(String userInput, Collection<String> splitUserInput) {
    this.userInput = userInput;
    this.splitUserInput = splitUserInput;
}

/**
 * Appends to whatever list matches currently references, including a list the caller passed to
 * setMatches.
 */
public void addMatch(EngineLanguageComponentMatch match) {
    this.matches.add(match);
}

public String getUserInput() {
    return this.userInput;
}

public void setUserInput(String userInput) {
    this.userInput = userInput;
}

public List<EngineLanguageComponentMatch> getMatches() {
    return this.matches;
}

public void setMatches(List<EngineLanguageComponentMatch> matches) {
    this.matches = matches;
}

public Collection<String> getSplitUserInput() {
    return this.splitUserInput;
}

public void setSplitUserInput(Collection<String> splitUserInput) {
    this.splitUserInput = splitUserInput;
}
}

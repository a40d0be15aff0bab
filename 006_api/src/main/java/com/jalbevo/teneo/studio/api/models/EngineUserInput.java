/*
 * Bundles one user input string with a map of string parameters and a flag for forcing immediate
 * input annotation. All three are fixed at construction and read back through getters.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.Map;

public class EngineUserInput {

    private String userInput;

    /**
     * The map is kept by reference and null is stored as given, so getParameters may return null.
     */
    private Map<String, String> parameters;

    private boolean forceImmediateInputAnnotation;

    public EngineUserInput() {
    }

    public EngineUserInput(String userInput, Map<String, String> parameters, boolean forceImmediateInputAnnotation) {
        this.userInput = userInput;
        this.parameters = parameters;
        this.forceImmediateInputAnnotation = forceImmediateInputAnnotation;
    }

    public String getUserInput() {
        return userInput;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public boolean isForceImmediateInputAnnotation() {
        return forceImmediateInputAnnotation;
    }
}

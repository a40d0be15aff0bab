/*
 * Holds one input text and a string-to-string parameter map, both set only through the
 * constructor. The no-argument constructor leaves both null, and neither value is copied or
 * checked.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.Map;

public class EngineUserInput {

	private String userInput;
	private Map<String, String> parameters;
	
	public EngineUserInput() {
		
	}
	
	public EngineUserInput(String userInput, Map<String, String> parameters) {
		this.userInput = userInput;
		this.parameters = parameters;
	}

	public String getUserInput() {
		return userInput;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}
	
}

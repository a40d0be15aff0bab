/*
 * Extends the scripting vertex base with one flag, inputConsuming, which is set by the public
 * constructor or its setter and read back through isInputConsuming.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class TransitionPathElement extends AbstractVertexPathElementWithScripting {

	private boolean inputConsuming;

	/**
	 * Built this way, inputConsuming stays false, the boolean default.
	 */
	TransitionPathElement() {}

	public TransitionPathElement(String name, String vertexId, boolean inputConsuming, List<EngineKeyValue> metadata,
			List<EngineKeyValue> changedSessionVariables, List<EngineKeyValue> changedFlowVariables, String description) {
		// Java requires the super call first, so the flag is assigned after the inherited fields
		// even though it comes third in the parameter list.
		super(name, vertexId, metadata, changedSessionVariables, changedFlowVariables, description);
		this.inputConsuming = inputConsuming;
	}

	public boolean isInputConsuming() {
		return inputConsuming;
	}

	public void setInputConsuming(boolean inputConsuming) {
		this.inputConsuming = inputConsuming;
	}
}

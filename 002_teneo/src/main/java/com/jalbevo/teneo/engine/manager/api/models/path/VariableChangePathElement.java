/*
 * Fixes the change type to EngineVariableChangeType.CHANGE and hands both changed-variable lists
 * and the description to AbstractVariablePathElement; this constructor offers no way to choose
 * another type.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.enums.EngineVariableChangeType;
import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class VariableChangePathElement extends AbstractVariablePathElement {

	VariableChangePathElement() {}

	public VariableChangePathElement(List<EngineKeyValue> changedSessionVariables, List<EngineKeyValue> changedFlowVariables,
			String description) {
		super(changedSessionVariables, changedFlowVariables, description, EngineVariableChangeType.CHANGE);
	}
}

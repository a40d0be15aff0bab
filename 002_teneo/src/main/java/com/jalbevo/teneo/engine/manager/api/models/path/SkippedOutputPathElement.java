/*
 * Adds no state of its own: the public constructor passes all eight arguments, in the same order,
 * to AbstractSkippedVertexPathElement, so any rule on them is kept there.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import com.jalbevo.teneo.engine.manager.api.models.EngineKeyValue;

import java.util.List;

public class SkippedOutputPathElement extends AbstractSkippedVertexPathElement {

	/**
	 * Sets nothing, so every inherited field keeps its Java default until set.
	 */
	SkippedOutputPathElement() {}

	public SkippedOutputPathElement(String name, String vertexId, List<EngineKeyValue> metadata,
			List<EngineKeyValue> changedSessionVariables, List<EngineKeyValue> changedFlowVariables,
			String skipConditionName, String skipTargetId, String description) {
		super(name, vertexId, metadata, changedSessionVariables, changedFlowVariables,
				skipConditionName, skipTargetId, description);
	}
}

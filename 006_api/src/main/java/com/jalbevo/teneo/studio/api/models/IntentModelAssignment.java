/*
 * Records, as a Versionable entry, which intent model is assigned: a model UUID together with its
 * IntentModelType value. The id, solution id and version info are passed to Versionable. Both of
 * its own fields can be replaced through setters.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.IntentModelType;

import java.util.UUID;

public class IntentModelAssignment extends Versionable {

	private UUID modelId;
	private IntentModelType modelType;

	public IntentModelAssignment() {
		super();
	}

	public IntentModelAssignment(UUID id, UUID solutionId, UUID modelId, IntentModelType modelType,
			VersionInfo versionInfo) {
		super(id, solutionId, versionInfo);

		this.modelId = modelId;
		this.modelType = modelType;
	}

	public UUID getModelId() {
		return modelId;
	}

	public void setModelId(UUID modelId) {
		this.modelId = modelId;
	}

	public IntentModelType getModelType() {
		return modelType;
	}

	public void setModelType(IntentModelType modelType) {
		this.modelType = modelType;
	}

}

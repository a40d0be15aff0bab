/*
 * Model of a branchable item that also carries a list of training-data strings. Both the
 * constructor and the setter keep that list non-null by substituting an empty list for null.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Class extends Branchable {

	private List<String> trainingData = new ArrayList<>();
	
	public Class() {
	}
	
	public Class(
		UUID id,
		UUID solutionId,
		String name,
		String description,
		List<String> trainingData,
		boolean local,
		boolean useMaster,
		boolean propagateToLocal,
		VersionInfo versionInfo
	) {
		super(id, solutionId, name, description, local, useMaster, propagateToLocal, versionInfo);
		if(trainingData != null) this.trainingData = trainingData;
	}

	public List<String> getTrainingData() {
		return trainingData;
	}

	public void setTrainingData(List<String> trainingData) {
		// Null becomes a fresh empty list. A non-null list is stored by reference, not copied, so
		// later changes the caller makes to it show here.
		this.trainingData = trainingData == null ? new ArrayList<>() : trainingData;
	}


}

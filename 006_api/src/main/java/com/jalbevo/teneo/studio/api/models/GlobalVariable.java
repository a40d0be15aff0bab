/*
 * A Branchable record for a named global variable that adds one string value; name, description
 * and the local, useMaster and propagateToLocal flags go to the superclass constructor.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.UUID;

public class GlobalVariable extends Branchable {

	public GlobalVariable() {
		super();
	}

	public GlobalVariable(UUID id, UUID solutionId, String name, String description, String value, boolean local,
			boolean useMaster, boolean propagateToLocal, VersionInfo vi) {
		super(id, solutionId, name, description, local, useMaster, propagateToLocal, vi);

		this.value = value;
	}

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}

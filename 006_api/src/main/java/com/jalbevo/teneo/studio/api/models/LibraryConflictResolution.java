/*
 * Links an Identifiable id to a ConflictResolutionType. The id goes to Identifiable and the type
 * stays here, and the no-argument form leaves the type null until setConflictResolutionType is
 * called.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.ConflictResolutionType;

import java.util.UUID;

public class LibraryConflictResolution extends Identifiable {

	private ConflictResolutionType conflictResolutionType;

	public LibraryConflictResolution() {
		super();
	}

	public LibraryConflictResolution(UUID id, ConflictResolutionType conflictResolutionType) {
		super(id);
		this.conflictResolutionType = conflictResolutionType;
	}

	public ConflictResolutionType getConflictResolutionType() {
		return conflictResolutionType;
	}

	public void setConflictResolutionType(ConflictResolutionType conflictResolutionType) {
		this.conflictResolutionType = conflictResolutionType;
	}

}

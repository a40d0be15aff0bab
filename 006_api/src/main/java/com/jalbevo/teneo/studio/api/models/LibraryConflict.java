/*
 * Pairs two LibraryConflictData entries, data1 and data2, under a SolutionIdentifiable id and
 * solution id; both entries can be replaced through setters.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.UUID;

public class LibraryConflict extends SolutionIdentifiable {

	private LibraryConflictData data1;
	private LibraryConflictData data2;

	public LibraryConflict() {
		super();
	}

	/**
	 * Takes solutionId before id but hands them to the superclass as id, solutionId, so callers
	 * must follow this signature's order.
	 */
	public LibraryConflict(UUID solutionId, UUID id, LibraryConflictData data1, LibraryConflictData data2) {
		super(id, solutionId);
		this.data1 = data1;
		this.data2 = data2;
	}

	public LibraryConflictData getData1() {
		return data1;
	}

	public void setData1(LibraryConflictData data1) {
		this.data1 = data1;
	}

	public LibraryConflictData getData2() {
		return data2;
	}

	public void setData2(LibraryConflictData data2) {
		this.data2 = data2;
	}

}

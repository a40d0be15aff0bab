/*
 * Describes one library by id, version and name strings, language, a LibraryState, notes and its
 * number of assignments. Values are fixed by the constructor and only read through getters. The
 * no-argument form leaves every field null and numberOfAssignments at zero.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.LibraryState;

import java.util.UUID;

public class Library {

	private UUID id;
	private String version;
	private String name;
	private String language;
	private LibraryState state;
	private String notes;
	private int numberOfAssignments;

	public Library() {}

	public Library(UUID id, String version, String name, String language, LibraryState state, String notes,
			int numberOfAssignments) {
		this.id = id;
		this.version = version;
		this.name = name;
		this.language = language;
		this.state = state;
		this.notes = notes;
		this.numberOfAssignments = numberOfAssignments;
	}

	public UUID getId() {
		return id;
	}

	public String getVersion() {
		return version;
	}

	public String getName() {
		return name;
	}

	public String getLanguage() {
		return language;
	}

	public LibraryState getState() {
		return state;
	}

	public String getNotes() {
		return notes;
	}

	public int getNumberOfAssignments() {
		return numberOfAssignments;
	}

}

/*
 * Library states, each with a display flag; canDisplay is true only for DELETING, IMPORTING and
 * READY.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum LibraryState {
	DELETED(false),
	DELETING(true),
	IMPORTING(true),
	IMPORTING_FAILED(false),
	READY(true);

	private final boolean display;

	LibraryState(boolean display) {
		this.display = display;
	}
	
	public boolean canDisplay() {
		return display;
	}
}

/*
 * Solution states, each with a startup flag; shouldIgnoreOnStartup is true only for DELETED and
 * DELETING.
 */
package com.jalbevo.teneo.studio.api.enums;

import java.util.EnumSet;

public enum SolutionState {

	BRANCHING(false),
	FAILED_BRANCH(false),
	DELETED(true),
	DELETING(true),
	FAILED_DELETE(false),
	FAILED_IMPORT(false),

	IMPORTING(false), READY(false);

	private boolean ignoreOnStartup;

	SolutionState(boolean ignoreOnStartup) {
		this.ignoreOnStartup = ignoreOnStartup;
	}

	public boolean shouldIgnoreOnStartup() {
		return ignoreOnStartup;
	}

	/**
	 * Holds DELETED and the three FAILED_ states; BRANCHING, DELETING, IMPORTING and READY are not
	 * in it.
	 */
	public static EnumSet noUpgradeStates = EnumSet.of(DELETED, FAILED_DELETE, FAILED_IMPORT, FAILED_BRANCH);
}

/*
 * Seven plain constants naming solution change events, including bin moves.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum SolutionEventType {
	ADDED,
	MODIFIED,
	MOVED,
	REMOVED,
	RESTORED_FROM_BIN,
	SENT_TO_BIN,
	SOLUTION_CACHE_LOADED
}

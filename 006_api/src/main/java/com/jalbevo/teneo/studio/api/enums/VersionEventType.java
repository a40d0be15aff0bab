/*
 * Four plain constants naming version change events: added, modified, moved and removed.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum VersionEventType {

	ADDED,	MODIFIED, MOVED, REMOVED
}

/*
 * Seven publish outcomes, from NO_STATUS through success and failure to ROLLING_OUT.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum PublishStatus {
	NO_STATUS,

	PUBLISH_SUCCESSFUL,
	PUBLISH_FAILED,

	FAILED_TARGETS,

	UNPUBLISH_FAILED,
	UNPUBLISH_SUCCESSFUL,

	ROLLING_OUT
}

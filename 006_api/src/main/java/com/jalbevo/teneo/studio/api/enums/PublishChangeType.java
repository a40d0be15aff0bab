/*
 * Six plain constants naming kinds of publish change, including UNPUBLISH.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum PublishChangeType {

	EDIT,

	FULL_PUBLISH,

	KNOWLEDGE_UPDATE,

	PUBLISH_TO_FILE,

	UNPUBLISH,
	
	PUBLISH
}

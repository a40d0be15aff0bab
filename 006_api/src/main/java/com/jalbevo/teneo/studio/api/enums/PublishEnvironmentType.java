/*
 * Three publish environments, DEV, QA and PRODUCTION, as plain constants.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum PublishEnvironmentType {
	DEV,
	QA,
	PRODUCTION;
}

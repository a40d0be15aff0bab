package com.jalbevo.teneo.studio.api.enums;

import java.util.Locale;

/**
 * represents the different types to which the solution can be published.
 */
public enum PublishType {
	WEBAPP,
	FILE;

	/**
	 * Returns the lowercase form of the enum constant.
	 */
	public String getName() {
		return toString().toLowerCase(Locale.ROOT);
	}

	/**
	 * Case is ignored, so "webapp" and "WEBAPP" both resolve; unknown names throw
	 * IllegalArgumentException.
	 */
	public static PublishType getFromName(String name) {
		return PublishType.valueOf(name.toUpperCase(Locale.ROOT));
	}
}

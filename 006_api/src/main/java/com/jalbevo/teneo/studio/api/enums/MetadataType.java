/*
 * Six plain constants naming metadata types, from STRING through BUNDLE.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum MetadataType {

	STRING,
	BOOLEAN,
	TREE,
	NUMBER,
	COMPOSITE,
	BUNDLE
}

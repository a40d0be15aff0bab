/*
 * Four metadata scopes as plain constants, from NONE through FLOW, SESSION and TRANSACTION.
 */
package com.jalbevo.teneo.studio.api.enums;

public enum MetadataScope {

	NONE,

	FLOW,

	SESSION,

	TRANSACTION
}

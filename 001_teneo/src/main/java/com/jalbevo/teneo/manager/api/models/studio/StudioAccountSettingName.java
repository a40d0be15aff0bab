package com.jalbevo.teneo.manager.api.models.studio;

/**
 *	Names of the account settings that can be set
 */
public enum StudioAccountSettingName {
	
	/**
	 * valueOf and any text form must match these exact lower-case names, such as "clu_apiKey".
	 */
	clu_apiKey,
	clu_resourceName
	;
}

package com.jalbevo.teneo.manager.api.models.studio;

/**
 *	Enumeration of Teneo Studio account permissions.
 */
public enum StudioAccountPermission 
{
	/**
	 * Ids run 0 to 12 with no gaps and match the declaration order. fromId maps each one back, so
	 * a new constant needs its own case there.
	 */
	TENEO_ADMIN(0, "teneoAdmin","Teneo admin"),
	GLOBAL(1, "global","Global"),
	EXPORTER(2, "exporter","Exporter"),
	EXPORT_IP_SETUP(3, "exportIPSetup","Export IP setup"),
	PUBLISH_TO_FILE(4, "publishToFile","Publish to file"),
	PUBLISH_TO_PRODUCTION(5, "publishToProduction","Publish to production"),
	MODIFY_PUBLISH_ENVIRONMENTS(6, "modifyPublishEnvironments","Modify publish environments"),
	MODIFY_QUALITY_SETTINGS(7, "modifyQualitySettings","Modify quality settings"),
	EXPORT_AS_LIBRARY(8, "exportAsLibrary","Export as library"),
	VIEW_LIBRARIES(9, "viewLibraries","View libraries"),
	DELETE_LIBRARIES(10, "deleteLibraries","Delete libraries"),
	LINK_LDSS(11, "linkLdss","Link LDSs"),
	MODIFY_ACCOUNT_SETTINGS(12, "modifyAccountSettings","Modify account settings");
	
	private int id;
	/**
	 * This is separate from the built-in name(). TENEO_ADMIN.getName() and toString() return
	 * "teneoAdmin", while name() and valueOf() use "TENEO_ADMIN".
	 */
	private String name;
	private String label;
	
	private StudioAccountPermission(int pId, String pName, String pLabel)
	{
		this.id = pId;
		this.name = pName;
		this.label = pLabel;
	}
	
	/**
	 *	Get StudioAccountPermission object id property.
	 *	@return Id number
	 */
	public int getId()
	{
		return this.id;
	}
	
	/**
	 *	Get StudioAccountPermission object name property.
	 *	@return Name
	 */
	public String getName()
	{
		return this.name;
	}
	
	/**
	 *	Get StudioAccountPermission object label property.
	 *	@return Label
	 */
	public String getLabel()
	{
		return this.label;
	}
	
	/**
	 *	Get String representation of a permission.
	 *	@return String value
	 */
	@Override
	public String toString()
	{
		return this.name;
	}

	/**
	 *	Convert integer id to the enum instance.
	 *	@param pId ID
	 *	@return StudioAccountPermission
	 */
	public static StudioAccountPermission fromId(int pId)
	{
		// An id outside 0 to 12, such as 13 or -1, throws IllegalArgumentException and never
		// returns null.
		switch(pId)
		{
			case 0: return TENEO_ADMIN;
			case 1: return GLOBAL;
			case 2: return EXPORTER;
			case 3: return EXPORT_IP_SETUP;
			case 4: return PUBLISH_TO_FILE;
			case 5: return PUBLISH_TO_PRODUCTION;
			case 6: return MODIFY_PUBLISH_ENVIRONMENTS;
			case 7: return MODIFY_QUALITY_SETTINGS;
			case 8: return EXPORT_AS_LIBRARY;
			case 9: return VIEW_LIBRARIES;
			case 10: return DELETE_LIBRARIES;
			case 11: return LINK_LDSS;
			case 12: return MODIFY_ACCOUNT_SETTINGS;
			default: throw new IllegalArgumentException("Incorrect id " + pId);
		}
	}
}

/*
 * Pairs one StudioAccountSettingName with a string value and an optional description as a
 * serializable object set only through its constructors. The two-argument constructor leaves the
 * description null, and the no-argument one leaves all three fields null.
 */
package com.jalbevo.teneo.manager.api.models.studio;

import java.io.Serializable;

/**
 *	Custom setting for a Studio account
 */
public class StudioAccountSetting implements Serializable  {
	
	private static final long serialVersionUID = 1L;
		
	private StudioAccountSettingName name;
	private String value;
	private String description;
	
	public StudioAccountSetting() 
	{
	}
	
	public StudioAccountSetting(StudioAccountSettingName name, String value) 
	{
		this(name, value, null);
	}
	
	public StudioAccountSetting(StudioAccountSettingName name, String value, String description) 
	{
		this.name = name;
		this.value = value;
		this.description = description;
	}

	public StudioAccountSettingName getName() 
	{
		return name;
	}

	public String getValue() 
	{
		return value;
	}

	public String getDescription() 
	{
		return description;
	}
}

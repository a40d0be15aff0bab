/*
 * Carries one named, typed map of values for an account, with its own id, an active flag and a
 * description, set only through the seven-argument constructor. The map is a raw Map kept by
 * reference, so its key and value types are unchecked and later changes to the caller's map show
 * through getValue. The no-argument constructor leaves every object field null and active false.
 */
package com.jalbevo.teneo.manager.api.models.studio;

import com.jalbevo.teneo.manager.api.enums.StudioAccountSettingsMapType;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

/**
 *	Account based key-value pair object
 */
public class StudioAccountSettingsMap implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private UUID id;
	private UUID accountId;
	private StudioAccountSettingsMapType type;
	private String name;
	private Map value;
	private boolean active;
	private String description;
	
	public StudioAccountSettingsMap() 
	{
	}
	
	public StudioAccountSettingsMap(UUID id, UUID accountId, StudioAccountSettingsMapType type, String name, Map value, boolean active, String description) 
	{
		this.id = id;
		this.accountId = accountId;
		this.type = type;
		this.name = name;
		this.value = value;
		this.active = active;
		this.description = description;
	}

	public UUID getId() 
	{
		return id;
	}

	public UUID getAccountId() 
	{
		return accountId;
	}

	public StudioAccountSettingsMapType getType() 
	{
		return type;
	}

	public String getName() 
	{
		return name;
	}

	public Map getValue() 
	{
		return value;
	}
	
	public boolean isActive() 
	{
		return active;
	}

	public String getDescription() 
	{
		return description;
	}
}

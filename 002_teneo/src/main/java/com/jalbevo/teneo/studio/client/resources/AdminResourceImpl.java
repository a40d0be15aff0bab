/*
 * Client for the admin endpoints. Each method sends one request under the "admin" path that the
 * constructor appends to the given target. The begin methods post to start hourly or daily
 * maintenance, and the status getters read a MaintenanceTaskStatus for the same interval.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.MaintenanceTaskStatus;
import com.jalbevo.teneo.studio.api.resources.AdminResource;

import javax.ws.rs.client.WebTarget;

/**
 * Implementation of the {@link AdminResource}
 *
 */
public class AdminResourceImpl extends AbstractResource implements AdminResource
{
	/**
	 * Creates new instance
	 */
	public AdminResourceImpl(WebTarget webTarget)
	{
		// WebTarget.path returns a new target, so the caller's target stays as it was and every
		// relative path below resolves under ".../admin".
		super(webTarget.path("admin"));
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.AdminResource#beginHourlyMaintenance()
	 */
	@Override
	public void beginHourlyMaintenance() throws ResourceException
	{
		// Posts with no body and asks for no typed reply. The matching state can be read back
		// through getHourlyMaintenanceStatus, whose path shares the maintenance/hourly prefix.
		doPost(buildWebTarget("maintenance/hourly/begin"));
		
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.AdminResource#beginDailyMaintenance()
	 */
	@Override
	public void beginDailyMaintenance() throws ResourceException
	{
		doPost(buildWebTarget("maintenance/daily/begin"));
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.AdminResource#getDailyMaintenanceStatus()
	 */
	@Override
	public MaintenanceTaskStatus getDailyMaintenanceStatus() throws ResourceException
	{
		// The class literal is enough to read the reply here, because MaintenanceTaskStatus is not
		// generic.
		return doGet(buildWebTarget("maintenance/daily/status"), MaintenanceTaskStatus.class);
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.AdminResource#getHourlyMaintenanceStatus()
	 */
	@Override
	public MaintenanceTaskStatus getHourlyMaintenanceStatus() throws ResourceException
	{
		return doGet(buildWebTarget("maintenance/hourly/status"), MaintenanceTaskStatus.class);
	}

}

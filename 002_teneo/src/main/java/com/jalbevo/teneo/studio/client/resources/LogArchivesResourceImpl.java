/*
 * Client that lists log archives under the "log-archives" path with one GET that takes no
 * arguments.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.LogArchive;
import com.jalbevo.teneo.studio.api.resources.LogArchivesResource;

import java.util.List;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * Implementation of the {@link LogArchivesResource}
 *
 */
public class LogArchivesResourceImpl extends AbstractResource implements 
	LogArchivesResource
{
	/**
	 * Creates new instance
	 */
	public LogArchivesResourceImpl(WebTarget webTarget)
	{
		// Appends "log-archives" to the given target and keeps the result as the base for the
		// request below.
		super(webTarget.path("log-archives"));
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.LogArchivesResource#getLogArchives()
	 */
	@Override
	public List<LogArchive> getLogArchives() throws ResourceException
	{
		// No placeholders or solution id are passed, so this request, unlike most in this package,
		// is not scoped to a solution. GenericType keeps the LogArchive element type of the list.
		return doGet(buildWebTarget(""), new GenericType<List<LogArchive>>() 
			{});
	}

}

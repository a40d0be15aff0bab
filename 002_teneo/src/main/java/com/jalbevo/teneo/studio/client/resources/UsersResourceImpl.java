/*
 * Client that lists users with a single GET under the "users" path.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.User;
import com.jalbevo.teneo.studio.api.resources.UsersResource;

import java.util.List;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * Implementation of the {@link UsersResource}
 *
 */
public class UsersResourceImpl extends AbstractResource implements UsersResource
{
	public UsersResourceImpl(WebTarget webTarget)
	{
		// Appends "users" to the given target. The new target is the base that getUsers resolves
		// against.
		super(webTarget.path("users"));
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.UsersResource#getUsers()
	 */
	@Override
	public List<User> getUsers() throws ResourceException
	{
		// No solution or id placeholders are passed. GenericType keeps the User element type of
		// the returned list.
		return doGet(buildWebTarget(""), new GenericType<List<User>>() {});
	}
}

package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.User;

import java.util.List;

/**
 * Users resource.
 */
public interface UsersResource {
	/** Resource path for all paths defined in this API. */
	public static final String PATH = "users";
	
	/** Path and summary of the GET /users path. */
	public static final String GET_USERS_PATH = "";
	/**
	 * An empty path means a GET on the "users" root. Results are limited to the current customer
	 * or account.
	 */
	public static final String GET_USERS_SUMMARY = "Gets the list of users for the current customer/account.";	
	
	/**
	 * Returns the list of users for the current customer/account.
	 * 
	 * @return list of users.
	 * @throws ResourceException
	 */
	List<User> getUsers() throws ResourceException;
}

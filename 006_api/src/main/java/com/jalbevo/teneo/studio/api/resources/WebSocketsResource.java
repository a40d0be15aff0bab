package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;

/**
 * Web sockets resource.
 */
public interface WebSocketsResource {
	/** Resource path for all paths defined in this API. */
	public static final String PATH = "web-sockets";
	
	/** Path and summary of the Get /token path. */
	public static final String GET_TOKEN_PATH = "token";
	/**
	 * The token is temporary and tied to the caller's REST session, so it authenticates a socket
	 * only for that same session.
	 */
	public static final String GET_TOKEN_SUMMARY = "Gets a temporary authentication token for a web socket connection for the same user session.";
	
	/**
	 * Returns a token that can be used to authenticate a web socket connection using the same user session as this REST API.
	 * 
	 * @return the authentication token.
	 * @throws ResourceException
	 */	
	String getToken() throws ResourceException;
}

/*
 * Base servlet that answers GET with plain-text instance properties and OPTIONS with CORS headers.
 * Every GET sets permissive CORS headers and UTF-8 text/plain, then picks a reply. Without a
 * verbose parameter the subclass writes its own short reply; with one, the subclass's verbose
 * properties are written as key=value lines. Any exception from the subclass hooks comes back
 * wrapped in a ServletException.
 */
package com.jalbevo.teneo.commons.utilities;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This is an HTTP servlet that returns properties of the current instance as
 * plain text.
 * 
 * Request:<br/>
 * <code>
 * http://example.com/server-version/
 * http://example.com/server-version/?verbose
 * </code>
 * <ul>
 * <li><strong>verbose</strong> Optional parameter to set to provide additional
 * properties depending on the implementation</li>
 * </ul>
 */
public abstract class AbstractPropertiesServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	/** Name of the verbose parameter */
	public static final String PARAMETER_NAME_VERBOSE = "verbose";

	/**
	 * Get the verbose properties of the servlet.
	 */
	protected abstract Properties getVerboseProperties() throws Exception;
	
	/**
	 * The subclass writes the whole reply when no verbose parameter is given; content type and
	 * encoding are already set.
	 */
	protected abstract void notVerboseResponse(HttpServletResponse httpServletResponse) throws Exception;

	private void verboseResponse(HttpServletResponse httpServletResponse) throws Exception  {
		PrintWriter printWriter = httpServletResponse.getWriter();
		
		// Writes one key=value line per entry, in the Properties table's iteration order, which is
		// not sorted. A null map would throw and surface as a ServletException.
		getVerboseProperties().forEach((k, v) -> {
			printWriter.append(k.toString()).append('=').append(v.toString()).append('\n');
		});
	}
	
	@Override
	protected void doGet(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
			throws ServletException, IOException {
		setCorsHeaders(httpServletResponse);

		// Set before any getWriter call so the writer encodes in UTF-8.
		httpServletResponse.setCharacterEncoding("UTF-8");
		httpServletResponse.setContentType("text/plain");

		try {
			// A bare ?verbose gives an empty string, not null, so it already selects the verbose
			// reply.
			if (httpServletRequest.getParameter(PARAMETER_NAME_VERBOSE) == null) {
				notVerboseResponse(httpServletResponse);
			} else {
				verboseResponse(httpServletResponse);
			}
		} catch (Exception exception) {
			throw new ServletException(exception);
		}
	}

	@Override
	protected void doOptions(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
			throws ServletException, IOException {
		setCorsHeaders(httpServletResponse);
		// Preflight requests get only the CORS headers and status 200, with no body.
		httpServletResponse.setStatus(HttpServletResponse.SC_OK);
	}
	
	/**
	 * Any origin may call GET or OPTIONS and send the listed headers, including Authorization.
	 */
	private void setCorsHeaders(HttpServletResponse httpServletResponse) {
		httpServletResponse.setHeader("Access-Control-Allow-Origin", "*");
		httpServletResponse.setHeader("Access-Control-Allow-Methods", "GET, OPTIONS");
		httpServletResponse.setHeader("Access-Control-Allow-Headers", "Origin, X-Requested-With, Content-Type, Accept, Authorization");
	}
}

/*
 * Serves a plain-text GET endpoint whose content comes from a subclass. Without a "verbose" query
 * parameter, the subclass writes the response itself. With it, the subclass's properties are
 * written as key=value lines. GET and OPTIONS responses both carry permissive CORS headers, and
 * any exception from the subclass reaches the container as a ServletException.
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
 * Servlet for serving properties. The properties themeselves are not part of AbstractPropertiesServlet
 * but must be supplied by the concrete servlet implementation(s) (see {@link #notVerboseResponse}
 * and {@link #getVerboseProperties()}).
 */
public abstract class AbstractPropertiesServlet extends HttpServlet {

  private static final long serialVersionUID = 1L;
  public static final String PARAMETER_NAME_VERBOSE = "verbose";

  protected abstract Properties getVerboseProperties() throws Exception;

  protected abstract void notVerboseResponse(HttpServletResponse resp) throws Exception;

  private void verboseResponse(HttpServletResponse resp) throws Exception {
    final PrintWriter writer = resp.getWriter();
    // Each entry becomes one "key=value" line, with keys and values turned into text through
    // toString, so non-String values print too. Order follows Properties iteration, which is
    // hash-based, so line order is not fixed.
    getVerboseProperties().forEach((key, val) ->
        writer.append(key.toString()).append('=').append(val.toString()).append('\n'));
  }

  @Override
  protected void doGet(final HttpServletRequest req, final HttpServletResponse resp)
      throws ServletException, IOException {
    setCorsHeaders(resp);
    // The encoding has to be set before the writer is obtained in verboseResponse; after getWriter
    // it would no longer apply.
    resp.setCharacterEncoding("UTF-8");
    resp.setContentType("text/plain");
    try {
      // Only presence is tested, so "?verbose" and "?verbose=false" both select the verbose
      // branch.
      if (req.getParameter(PARAMETER_NAME_VERBOSE) == null) {
        notVerboseResponse(resp);
      } else {
        verboseResponse(resp);
      }
    } catch (Exception e) {
      throw new ServletException(e);
    }
  }

  @Override
  protected void doOptions(final HttpServletRequest req, final HttpServletResponse resp) {
    // Answers CORS preflight requests with the same headers as GET and an empty 200 body.
    setCorsHeaders(resp);
    resp.setStatus(HttpServletResponse.SC_OK);
  }

  private void setCorsHeaders(HttpServletResponse resp) {
    resp.setHeader("Access-Control-Allow-Origin", "*");
    resp.setHeader("Access-Control-Allow-Methods", "GET, OPTIONS");
    resp.setHeader("Access-Control-Allow-Headers", "Origin, X-Requested-With, Content-Type, Accept, Authorization");
  }
}

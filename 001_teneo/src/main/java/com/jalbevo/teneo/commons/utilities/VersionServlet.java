/*
 * Exposes build information over HTTP. The verbose variant copies every attribute held by a
 * Version into a Properties object, and the short variant writes only the build version as text.
 * The no-argument constructor uses the shared, lazily loaded Version.
 */
package com.jalbevo.teneo.commons.utilities;

import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletResponse;

/**
 * Version servlet providing build and git information.
 *
 */
public class VersionServlet extends AbstractPropertiesServlet {

    private static final long serialVersionUID = 1L;

    private final Version version;

    public VersionServlet() {
        this(Version.getInstance());
    }

    public VersionServlet(Version version) {
        this.version = version;
    }

    @Override
    protected Properties getVerboseProperties() throws Exception {
        Properties properties = new Properties();
        // Keys keep the Attributes.Name type that Version stored; they are not converted to
        // String.
        properties.putAll(version.getAll());
        return properties;
    }

    @Override
    protected void notVerboseResponse(HttpServletResponse httpServletResponse) throws Exception {
        httpServletResponse.getWriter().append(version.getBuildVersion());
    }

    public static final void register(ServletContext servletContext) {
        // Building the servlet here calls Version.getInstance(), so the manifest is loaded when
        // the servlet is registered.
        servletContext.addServlet("Version", new VersionServlet()).addMapping("/version");

    }

}

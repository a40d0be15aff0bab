package standin;

import java.net.URL;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;

/**
 * Stand-in plumbing, not product code: an embedded Jetty servlet container on a loopback port,
 * shared by the stand-ins for the Studio, Manager and Inquire servers and by the servlet tests.
 */
public class StandIn implements AutoCloseable {

    private final Server server = new Server();
    private final ServerConnector connector = new ServerConnector(server);
    private final ServletContextHandler context = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);

    public StandIn(String contextPath) {
        connector.setHost("127.0.0.1");
        server.addConnector(connector);
        context.setContextPath(contextPath);
        server.setHandler(context);
    }

    public ServletContextHandler getContext() {
        return context;
    }

    /** Starts on the given port; 0 takes a free one. */
    public StandIn start(int port) throws Exception {
        connector.setPort(port);
        server.start();
        return this;
    }

    public int getPort() {
        return connector.getLocalPort();
    }

    /** The base URL, context path included, without a trailing slash. */
    public URL getUrl() throws Exception {
        return new URL("http://127.0.0.1:" + getPort() + context.getContextPath().replaceAll("/$", ""));
    }

    /** Keeps a stand-in started from its main running until the process is stopped. */
    public void join() throws InterruptedException {
        server.join();
    }

    @Override
    public void close() throws Exception {
        server.stop();
    }

    /** The port from the first command-line argument, else the default. */
    public static int port(String[] args, int defaultPort) {
        return args.length > 0 ? Integer.parseInt(args[0]) : defaultPort;
    }
}

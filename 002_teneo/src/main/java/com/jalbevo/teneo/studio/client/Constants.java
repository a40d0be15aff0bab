package com.jalbevo.teneo.studio.client;

/**
 * Holds the shared paths, timeouts and URI schemes. The HTTP and WebSocket schemes are chosen from
 * the same secure flag, so both sides of a client match.
 */
public class Constants {
    /**
     * The {token} part is a URI template placeholder that must be filled in before this path is
     * used.
     */
    public static final String WS_PATH         = "ws/events/{token}";
    /**
     * Constant expression: 5 * 1_000 = 5000, fixed when compiled.
     */
    public static final long SOCKET_CONNECT_TIMEOUT = 5 * 1_000;
    public static final long RECONNECT_DELAY = 2 * 1_000;

    protected static final String REST_PATH = "rest";

    protected static final String HTTP          = "http";
    protected static final String HTTPS         = "https";
    protected static final String WS            = "ws";
    protected static final String WSS           = "wss";

    /**
     * Returns either {@link #WS} or {@link #WSS} WebSockets (WS) URI scheme, based on {@code isSecureConnection}.
     *
     * @param isSecureConnection    true: secure connection (both HTTPS and WSS), false: non-secure (both HTTP and WS)
     * @return                      WS or WSS
     */
    public static String getWsScheme(boolean isSecureConnection) {
        return (isSecureConnection ? WSS : WS);
    }

    /**
     * Returns either {@link #HTTP} or {@link #HTTPS} , based on {@code isSecureConnection}.
     *
     * @param isSecureConnection    true: secure connection (both HTTPS and WSS), false: non-secure (both HTTP and WS)
     * @return                      HTTP or HTTPS
     */
    public static String getHttpScheme(boolean isSecureConnection) {
        return (isSecureConnection ? HTTPS : HTTP);
    }
}

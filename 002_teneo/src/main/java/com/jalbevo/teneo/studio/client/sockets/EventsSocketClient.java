package com.jalbevo.teneo.studio.client.sockets;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.messages.LogDataSourceSubscriptionMessage;
import com.jalbevo.teneo.studio.api.models.messages.LogDataSourceUnsubscriptionMessage;
import com.jalbevo.teneo.studio.api.models.messages.SocketMessage;
import com.jalbevo.teneo.studio.api.models.messages.SolutionSubscriptionMessage;
import com.jalbevo.teneo.studio.api.models.messages.SolutionUnsubscriptionMessage;
import com.jalbevo.teneo.studio.api.resources.WebSocketsResource;
import com.jalbevo.teneo.studio.client.Constants;

import java.io.IOException;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.websocket.DeploymentException;
import javax.websocket.Session;
import javax.ws.rs.core.UriBuilder;

import org.apache.commons.lang3.StringUtils;
import org.glassfish.tyrus.client.ClientManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The client socket to communicate with the host in order to subscribe and unsubscribe to events
 *
 */
public class EventsSocketClient {
    /** The Logger */
    private static final Logger logger = LoggerFactory.getLogger(EventsSocketClient.class);
    /** The host to connect */
    private final String host;
    /** The resource to get the websocket information */
    private final WebSocketsResource webSocketsResource;
    /** If the connection must be made using SSL*/
    private final boolean isSecureConnection;
    /** The client manager */
    private ClientManager clientManager;
    /** The temporal token to use in websockets connection. */
    private String authToken;
    /** The temporal token to use in websockets connection in case of reconnection. */
    private String reconnectToken;
    /** The events handler */
    private EventsHandler eventsHandler;
    /** The real session */
    private Session session;
    /** The pendingSession when is trying to get the real session when connecting*/
    private Future<Session> pendingSession;
    /** Whether reconnection attempts must stop */
    private volatile boolean stopReconnect = false;

    /**
     * The constructor
     *
     * @param host the host
     * @param isSecureConnection if the connection is based on SSL
     * @param webSocketsResource the WebSocketsResource to get the token
     */
    public EventsSocketClient(String host, boolean isSecureConnection, WebSocketsResource webSocketsResource) {
        this.host = host;
        this.isSecureConnection = isSecureConnection;
        this.webSocketsResource = webSocketsResource;
    }

    /**
     * Method to create the socket
     *
     * @param eventsHandler the events handler to send the events received from the host
     * @throws DeploymentException in case of deployment problem when creating the socket
     * @throws ResourceException in case of resource problem when getting the socket information
     */
    public void createEventsSocket(EventsHandler eventsHandler) throws DeploymentException, ResourceException {
        this.eventsHandler = Objects.requireNonNull(eventsHandler, "EventsHandler must not be null.");
        // Reset so a client that was disconnected earlier can connect and reconnect again. Each
        // call also replaces the ClientManager, which disconnect() later shuts down.
        stopReconnect = false;
        clientManager = ClientManager.createClient();

        // Tell the client to keep trying to connect when the websockets server is not available.
        clientManager.getProperties().put("org.glassfish.tyrus.client.http.retryAfter", true);

        // Use a shared client container
        clientManager.getProperties().put("org.glassfish.tyrus.client.sharedContainer", true);

        connect();
    }

    /**
     * Connects to the host.
     *
     * @throws DeploymentException when can't create de socket.
     * @throws ResourceException when can't retrieve the connection token using the resource.
     */
    private void connect() throws DeploymentException, ResourceException {
        // Nothing to do if the session is already open.
        if (session != null && session.isOpen())
            return;

        // A session that is not open is dropped so the new pending session gets used.
        session = null;

        // Notified before the token request, so a handler sees "connecting" even if the token or
        // connect call then fails.
        eventsHandler.onConnecting();

        // Generate the endpoint using the host, scheme and path
        UriBuilder builder = UriBuilder.fromPath("//" + host)
                .scheme(Constants.getWsScheme(isSecureConnection))
                .path("ws/events/{token}");

        // reconnectToken is only set by doReconnect(), so a first connection carries no
        // "reconnect" parameter.
        if(!StringUtils.isEmpty(reconnectToken)) {
            builder = builder.queryParam("reconnect", reconnectToken);
        }

        // A new token is fetched on every connect and kept so that a later reconnect can hand it
        // back to the server.
        authToken = webSocketsResource.getToken();
        // The connection is made asynchronously. The Session is only picked up on first use
        // through getSession(), so connect() returns before the socket is open.
        pendingSession = clientManager.asyncConnectToServer(new EventsSocketEndpoint(eventsHandler, this), builder.build(authToken));

        // After the connection request has been made, there's no more need of keeping the reconnectToken
        reconnectToken = null;
    }

    /**
     * Subscribe to the given list of log data sources
     *
     * @param logDataSourceIds the  list of log data source ids
     * @throws Exception when the message can't be send
     */
    public void subscribeToLogDataSources(Set<UUID> logDataSourceIds) throws Exception {
        sendMessage(new LogDataSourceSubscriptionMessage(logDataSourceIds));
    }

    /**
     * Unsubscribe to the given list of log data sources
     *
     * @param logDataSourceIds the  list of log data source ids
     * @throws Exception when the message can't be send
     */
    public void unsubscribeToLogDataSources(Set<UUID> logDataSourceIds) throws Exception {
        sendMessage(new LogDataSourceUnsubscriptionMessage(logDataSourceIds));
    }

    /**
     * Subscribe to the given list of solutions
     *
     * @param solutionIds the list of solution ids
     * @throws Exception when the message can't be send
     */
    public void subscribeToSolutions(Set<UUID> solutionIds) throws Exception {
        sendMessage(new SolutionSubscriptionMessage(solutionIds));
    }

    /**
     * Unsubscribe to the given list of solutions
     *
     * @param solutionIds the list of solution ids
     * @throws Exception when the message can't be send
     */
    public void unsubscribeToSolutions(Set<UUID> solutionIds) throws Exception {
        sendMessage(new SolutionUnsubscriptionMessage(solutionIds));
    }

    /**
     * Disconnect from the host.
     */
    public void disconnect() {
        // Set before closing so that any later abnormal-close callback does not start a new
        // connection.
        stopReconnect = true;
        authToken = null;
        reconnectToken = null;
        try {
            if (session == null && pendingSession != null) {
                Future<Session> pending = pendingSession;
                pendingSession = null;
                if (pending.isDone()) {
                    session = pending.get();
                } else {
                    pending.cancel(true);
                }
            }
            if (session != null && session.isOpen()) {
                try {
                    session.close();
                    // Cleared only when close succeeds; otherwise the closed or half-closed
                    // session object stays in the field.
                    session = null;
                } catch(IOException ignored) {
                    logger.debug("Exception closing session", ignored);
                }
            }
        } catch (Exception e) {
            logger.warn("Tried to close connection when the connection wasn't still available");
        }

        try {
            // If createEventsSocket was never called, clientManager is null; the resulting
            // exception is only logged at debug level.
            clientManager.shutdown();
        } catch(Exception ignored) {
            logger.debug("Exception closing clientManager", ignored);
        }
    }

    /**
     * Sees if the connection is open
     *
     * @return true if the connection is open
     * @throws Exception when it can't get information about the session
     */
    public boolean isSessionAvailable() throws Exception {
        // Can block for up to 5 seconds. It throws, rather than returning false, while the pending
        // connection is still unresolved.
        Session session = getSession();
        return (session != null && session.isOpen());
    }

    /**
     * Gets the real session. It will wait until the session is ready. It will throw an exception if it takes
     * too much to get the session.
     *
     * @return The session, if exists. Null otherwise
     * @throws Exception when the session takes too much time to get it.
     */
    private Session getSession() throws Exception {
        if(session == null) {
            try {
                // Blocks for up to 5000 ms on first use after connect(). Only a completed get()
                // caches the session and clears the future. After a timeout the future is kept, so
                // a later call can wait on it again. If no connection was ever requested,
                // pendingSession is null and the error surfaces as "Unexpected error retrieving
                // future session".
                session = pendingSession.get(Constants.SOCKET_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
                pendingSession = null;
            } catch (TimeoutException te) {
                throw new Exception("The session is still not available", te);
            } catch (Exception e) {
                throw new Exception("Unexpected error retrieving future session", e);
            }
        }

        return session;
    }

    /**
     * Send a message over the socket
     *
     * @param message the message to send
     *
     * @throws Exception in case the session can't be found
     */
    void sendMessage(SocketMessage message) throws Exception {
        // Waits on the pending connection like isSessionAvailable(). The message is serialized by
        // the SocketMessageEncoder declared on EventsSocketEndpoint.
        Session session = getSession();

        if (session != null && session.isOpen()) {
            session.getBasicRemote().sendObject(message);
        } else {
            throw new Exception("Session not available.");
        }
    }

    /**
     * Tries to reconnect to the host.
     */
    void doReconnect() {
        if(!stopReconnect) {
            // The current authToken is sent as reconnect token in the new connection request.
            reconnectToken = authToken;
            try {
                // Runs on the endpoint's close callback thread, so that thread is blocked for 2000
                // ms before each attempt. An interrupt only shortens the wait; the attempt still
                // happens.
                Thread.sleep(Constants.RECONNECT_DELAY);
            } catch (InterruptedException e) {
                logger.error("Error reconnecting: ", e);
            }
            if (stopReconnect) {
                return;
            }
            try {
                connect();
            } catch (IOException | DeploymentException e) {
                logger.error("Error reconnecting: ", e);
            }
        }
    }
}

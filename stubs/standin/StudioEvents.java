package standin;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.websocket.CloseReason;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.MessageHandler;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpointConfig;

import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.websocket.javax.common.JavaxWebSocketSession;
import org.eclipse.jetty.websocket.javax.server.config.JavaxWebSocketServletContainerInitializer;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in, not product code: the Studio stand-in's events websocket at /ws/events/{ticket}, served
 * by Jetty's javax websocket server. It accepts only the tickets it issued, keeps each
 * connection's solution and log data source subscriptions (carried over on a connection made with
 * ?reconnect=&lt;old ticket&gt;), answers each subscription with an acknowledgement, sends
 * heartbeats, and sends a TaskEvent to the user whose task finished and a SolutionEvent to the
 * connections subscribed to the solution whose document changed. Frames are JSON text with a
 * "type" and an "id".
 */
public class StudioEvents {

    private final StudioStandIn studio;
    /** Ticket to the user it was issued to. */
    private final Map<String, String> tickets = new ConcurrentHashMap<>();
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    /** Connections that dropped without a close frame, by ticket, until a reconnect takes them over. */
    private final Map<String, Connection> dropped = new ConcurrentHashMap<>();
    /** The ids of the messages sent that want an acknowledgement, of the acknowledgements received, and the reconnect tickets seen. */
    public final List<String> sent = new CopyOnWriteArrayList<>();
    public final List<String> acknowledged = new CopyOnWriteArrayList<>();
    public final List<String> reconnects = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService heartbeats = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "studio-stand-in-heartbeats");
        thread.setDaemon(true);
        return thread;
    });

    StudioEvents(StudioStandIn studio) {
        this.studio = studio;
    }

    /** One open socket: its session, user, ticket and subscriptions. */
    private static final class Connection {
        final Session session;
        final String user;
        final String ticket;
        final Set<String> solutions = ConcurrentHashMap.newKeySet();
        final Set<String> logDataSources = ConcurrentHashMap.newKeySet();

        Connection(Session session, String user, String ticket) {
            this.session = session;
            this.user = user;
            this.ticket = ticket;
        }
    }

    /** Serves the socket in the context and sends heartbeats every 30 seconds. */
    void install(ServletContextHandler context) {
        heartbeats.scheduleAtFixedRate(this::sendHeartbeats, 30, 30, TimeUnit.SECONDS);
        ServerEndpointConfig.Configurator configurator = new ServerEndpointConfig.Configurator() {
            @Override
            public <T> T getEndpointInstance(Class<T> endpointClass) {
                return endpointClass.cast(new Socket());
            }
        };
        JavaxWebSocketServletContainerInitializer.configure(context, (servletContext, container) -> container
                .addEndpoint(ServerEndpointConfig.Builder.create(Socket.class, "/ws/events/{ticket}").configurator(configurator).build()));
    }

    String issueTicket(String user) {
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, user);
        return ticket;
    }

    /** Sends a heartbeat to every connection now. */
    public void sendHeartbeats() {
        connections.forEach(c -> send(c, message("HeartbeatMessage")));
    }

    /** How many connections are subscribed to the solution. */
    public long subscribers(String solutionId) {
        return connections.stream().filter(c -> c.solutions.contains(solutionId)).count();
    }

    /** Drops every connection without a close frame, as a broken network would. */
    public void dropConnections() {
        for (Connection connection : connections) {
            connections.remove(connection);
            dropped.put(connection.ticket, connection);
            ((JavaxWebSocketSession) connection.session).abort();
        }
    }

    void taskFinished(String user, String taskId) {
        ObjectNode event = event("TaskEvent").put("taskId", taskId).put("status", "FINISHED").put("progressCurrent", 1)
                .put("progressTotal", 1).put("progressStatus", "FINISHED");
        connections.stream().filter(c -> c.user.equals(user)).forEach(c -> send(c, events(event)));
    }

    void solutionChanged(String user, String solutionId, String type, ObjectNode header) {
        ObjectNode event = event("SolutionEvent").put("solutionId", solutionId).put("solutionEventType", type).put("userId", user);
        event.set("header", header);
        connections.stream().filter(c -> c.solutions.contains(solutionId)).forEach(c -> send(c, events(event)));
    }

    private static ObjectNode message(String type) {
        return Exchange.MAPPER.createObjectNode().put("type", type).put("id", UUID.randomUUID().toString());
    }

    private static ObjectNode event(String type) {
        return Exchange.MAPPER.createObjectNode().put("type", type).put("updatedDate", System.currentTimeMillis());
    }

    private static ObjectNode events(ObjectNode event) {
        ObjectNode message = message("EventsMessage");
        message.putArray("events").add(event);
        return message;
    }

    private void send(Connection connection, JsonNode message) {
        if (!message.path("type").asText().equals("AcknowledgementMessage")) {
            sent.add(message.path("id").asText());
        }
        try {
            synchronized (connection.session) {
                connection.session.getBasicRemote().sendText(message.toString());
            }
        } catch (IOException | IllegalStateException e) {
            // A broken connection is cleaned up by onClose.
        }
    }

    /** The server side of one events socket. */
    public class Socket extends Endpoint {

        private Connection connection;

        @Override
        public void onOpen(Session session, EndpointConfig config) {
            String ticket = session.getPathParameters().get("ticket");
            String user = tickets.remove(ticket);
            if (user == null) {
                try {
                    session.close(new CloseReason(CloseReason.CloseCodes.VIOLATED_POLICY, "Unknown ticket"));
                } catch (IOException e) {
                    // The refused session is gone either way.
                }
                return;
            }
            connection = new Connection(session, user, ticket);
            List<String> reconnect = session.getRequestParameterMap().get("reconnect");
            if (reconnect != null && !reconnect.isEmpty()) {
                reconnects.add(reconnect.get(0));
                Connection old = dropped.remove(reconnect.get(0));
                if (old != null) {
                    connection.solutions.addAll(old.solutions);
                    connection.logDataSources.addAll(old.logDataSources);
                }
            }
            connections.add(connection);
            session.addMessageHandler(String.class, (MessageHandler.Whole<String>) this::onText);
        }

        private void onText(String text) {
            try {
                JsonNode message = Exchange.MAPPER.readTree(text);
                String type = message.path("type").asText();
                if (type.equals("AcknowledgementMessage")) {
                    acknowledged.add(message.path("id").asText());
                    return;
                }
                Set<String> ids = type.startsWith("Solution") ? connection.solutions : connection.logDataSources;
                ArrayNode values = (ArrayNode) message.path(type.startsWith("Solution") ? "solutionIds" : "logDataSourceIds");
                for (JsonNode id : values) {
                    if (type.endsWith("UnsubscriptionMessage")) {
                        ids.remove(id.asText());
                    } else {
                        ids.add(id.asText());
                    }
                }
                send(connection, Exchange.MAPPER.createObjectNode().put("type", "AcknowledgementMessage").put("id", message.path("id").asText()));
            } catch (IOException | RuntimeException e) {
                ObjectNode ack = Exchange.MAPPER.createObjectNode().put("type", "AcknowledgementMessage").put("id", UUID.randomUUID().toString());
                ack.putObject("errorInfo").put("errorCode", "UNKNOWN_EXCEPTION").put("details", e.toString());
                send(connection, ack);
            }
        }

        @Override
        public void onClose(Session session, CloseReason closeReason) {
            // An abnormal close keeps the subscriptions for a reconnect with this ticket.
            if (connection != null && connections.remove(connection)
                    && closeReason.getCloseCode() == CloseReason.CloseCodes.CLOSED_ABNORMALLY) {
                dropped.put(connection.ticket, connection);
            }
        }
    }
}

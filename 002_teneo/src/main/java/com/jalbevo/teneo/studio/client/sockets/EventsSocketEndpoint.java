package com.jalbevo.teneo.studio.client.sockets;

import com.jalbevo.teneo.studio.api.encoder.SocketMessageDecoder;
import com.jalbevo.teneo.studio.api.encoder.SocketMessageEncoder;
import com.jalbevo.teneo.studio.api.models.events.EngineEvent;
import com.jalbevo.teneo.studio.api.models.events.Event;
import com.jalbevo.teneo.studio.api.models.events.InactivityUserEvent;
import com.jalbevo.teneo.studio.api.models.events.LocksExpiredEvent;
import com.jalbevo.teneo.studio.api.models.events.LogDataSourceEvent;
import com.jalbevo.teneo.studio.api.models.events.SentToBinEvent;
import com.jalbevo.teneo.studio.api.models.events.SessionReactivatedEvent;
import com.jalbevo.teneo.studio.api.models.events.SolutionEvent;
import com.jalbevo.teneo.studio.api.models.events.SolutionLogEvent;
import com.jalbevo.teneo.studio.api.models.events.TaskEvent;
import com.jalbevo.teneo.studio.api.models.messages.AcknowledgementMessage;
import com.jalbevo.teneo.studio.api.models.messages.EventsMessage;
import com.jalbevo.teneo.studio.api.models.messages.SocketMessage;

import javax.websocket.ClientEndpoint;
import javax.websocket.CloseReason;
import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The socket to receive events from the server. The events will go to the {@link EventsHandler}
 *
 */
@ClientEndpoint(encoders = {SocketMessageEncoder.class}, decoders = {SocketMessageDecoder.class})
public class EventsSocketEndpoint {
    /** The logger */
    private final Logger log = LoggerFactory.getLogger(EventsSocketEndpoint.class);
    /** The events handler */
    private final EventsHandler eventsHandler;
    /** The socket client */
    private final EventsSocketClient eventsSocketClient;
    /** The reconnect token to use it in case of a reconnection. */
    private String reconnectToken;

    /**
     * The constructor
     *
     * @param eventsHandler the events handler
     * @param eventsSocketClient the events socket client
     */
    public EventsSocketEndpoint(EventsHandler eventsHandler, EventsSocketClient eventsSocketClient) {
        this.eventsHandler = eventsHandler;
        this.eventsSocketClient = eventsSocketClient;
    }

    /**
     * {@link OnOpen} callback invoked when the web socket connection is opened.
     *
     * @param newSession      the WebSocket session that was opened/created
     */
    @OnOpen
    public void onOpen(Session newSession) {
        log.debug("Connected {}", newSession.getId());
        eventsHandler.onConnected();
    }

    /**
     * {@link OnClose} callback invoked when the web socket session is closed for some reason.
     *
     * @param session         the closed web socket session
     * @param reason          the reason for closure
     */
    @OnClose
    public void onClose(Session session, CloseReason reason) {
        log.debug("Disconnected "+session.getId()+" with " + reason.getReasonPhrase());
        // The handler is told about every close, including normal ones, before any reconnect
        // attempt starts.
        eventsHandler.onDisconnect(reason);

        // Only an abnormal close (no close frame, for example a dropped network) triggers a
        // reconnect. Normal closes, including the one caused by disconnect(), leave the client
        // disconnected.
        if(reason.getCloseCode() == CloseReason.CloseCodes.CLOSED_ABNORMALLY) {
            // Runs synchronously on this callback thread, including the 2 second wait inside
            // doReconnect().
            eventsSocketClient.doReconnect();
        }
    }

    /**
     * {@link OnMessage} callback invoked when a message from the server is received by the web socket session.
     *
     * @param session         the current web socket session
     * @param message         the message received from the server
     */
    @OnMessage
    public void onMessage(Session session, SocketMessage message) {
        log.debug("Received {} with id=[{}]", message.getClass().getSimpleName(), message.getId());

        // Acknowledgements are never acknowledged themselves; otherwise client and server would
        // keep answering each other's acks.
        if (!(message instanceof AcknowledgementMessage)) {
            // Send an acknowledgement message.
            try {
                // The acknowledgement goes out before the events are dispatched. It uses the
                // client's current session, which may block for up to 5 seconds if that session
                // has not been resolved yet. A failed ack is only logged and the events are still
                // delivered.
                eventsSocketClient.sendMessage(new AcknowledgementMessage(message.getId()));
            } catch (Throwable t) {
                log.error("Error when sending acknowledgement message", t);
            }
        }

        if (message instanceof EventsMessage) {
            EventsMessage eventsMessage = (EventsMessage) message;

            // The first matching instanceof check wins, so the order matters if one event type
            // extends another. Events of any other type are dropped without notice.
            for(Event event : eventsMessage.getEvents()) {
                if(event instanceof EngineEvent) {
                    eventsHandler.onEngineEvent( (EngineEvent) event);
                } else if (event instanceof InactivityUserEvent) {
                    eventsHandler.onInactivityUserEvent( (InactivityUserEvent) event);
                } else if (event instanceof LocksExpiredEvent) {
                    eventsHandler.onLocksExpiredEvent( (LocksExpiredEvent) event);
                } else if (event instanceof SentToBinEvent) {
                    eventsHandler.onSentToBinEvent( (SentToBinEvent) event);
                } else if (event instanceof SessionReactivatedEvent) {
                    eventsHandler.onSessionReactivatedEvent( (SessionReactivatedEvent) event);
                } else if (event instanceof SolutionEvent) {
                    eventsHandler.onSolutionEvent( (SolutionEvent) event);
                } else if (event instanceof SolutionLogEvent) {
                    eventsHandler.onSolutionLogEvent( (SolutionLogEvent) event);
                } else if (event instanceof TaskEvent) {
                    eventsHandler.onTaskEvent( (TaskEvent) event);
                } else if (event instanceof LogDataSourceEvent) {
                    eventsHandler.onLogDataSourceEvent( (LogDataSourceEvent) event);
                }

            }
        }
    }

    /**
     * {@link OnError} callback invoked when an error happens.
     *
     * @param session         the current web socket session
     * @param cause           the cause that produced the error
     */
    @OnError
    public void onError(Session session, Throwable cause) {
        // Errors are only logged here. Any reconnection is driven solely by onClose with an
        // abnormal close code.
        log.debug("Session {} failed due to {}", session.getId(), cause);
    }
}

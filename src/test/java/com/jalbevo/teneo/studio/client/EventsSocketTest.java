/*
 * Drives the client's events socket against the shared StudioStandIn server and checks both what
 * the handler receives and what the server records. Each test logs in a fresh client. The connect
 * helper opens the socket with a queue-backed Handler and waits until the server counts each
 * subscription; only then does a test make changes, so no event is lost in that gap. Handler
 * callbacks fill blocking queues that the test thread reads with ten-second timeouts. A poll that
 * times out yields null, and the next dereference fails the test.
 */
package com.jalbevo.teneo.studio.client;

import static com.jalbevo.teneo.studio.client.Studio.STAND_IN;
import static com.jalbevo.teneo.studio.client.Studio.login;
import static com.jalbevo.teneo.studio.client.Studio.solution;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalbevo.teneo.studio.api.enums.SolutionEventType;
import com.jalbevo.teneo.studio.api.enums.TaskStatus;
import com.jalbevo.teneo.studio.api.models.Entity;
import com.jalbevo.teneo.studio.api.models.events.EngineEvent;
import com.jalbevo.teneo.studio.api.models.events.InactivityUserEvent;
import com.jalbevo.teneo.studio.api.models.events.LocksExpiredEvent;
import com.jalbevo.teneo.studio.api.models.events.LogDataSourceEvent;
import com.jalbevo.teneo.studio.api.models.events.SentToBinEvent;
import com.jalbevo.teneo.studio.api.models.events.SessionReactivatedEvent;
import com.jalbevo.teneo.studio.api.models.events.SolutionEvent;
import com.jalbevo.teneo.studio.api.models.events.SolutionLogEvent;
import com.jalbevo.teneo.studio.api.models.events.TaskEvent;
import com.jalbevo.teneo.studio.api.models.headers.AbstractDocumentHeader;
import com.jalbevo.teneo.studio.client.sockets.EventsHandler;
import com.jalbevo.teneo.studio.client.sockets.EventsSocketEndpoint;

import java.net.URI;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.websocket.CloseReason;

import org.glassfish.tyrus.client.ClientManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The events socket, and the rules it rests on. */
class EventsSocketTest {

    /** Keeps what the socket hands over: solution and task events, closes and connects. */
    static class Handler implements EventsHandler {
        /**
         * Each queue is unbounded, so add never blocks the code delivering the callback; tests
         * read them with a timed poll or by size.
         */
        final BlockingQueue<SolutionEvent> solutionEvents = new LinkedBlockingQueue<>();
        final BlockingQueue<TaskEvent> taskEvents = new LinkedBlockingQueue<>();
        final BlockingQueue<CloseReason> closes = new LinkedBlockingQueue<>();
        /**
         * Gets one true per onConnected, so its size counts every connection made, reconnects
         * included.
         */
        final BlockingQueue<Boolean> connects = new LinkedBlockingQueue<>();

        /**
         * Callbacks with empty bodies drop their events, so no test here can assert on engine,
         * inactivity, lock-expiry, bin, session or log events.
         */
        @Override public void onConnecting() { }
        @Override public void onConnected() { connects.add(true); }
        @Override public void onDisconnect(CloseReason closeReason) { closes.add(closeReason); }
        @Override public void onEngineEvent(EngineEvent event) { }
        @Override public void onInactivityUserEvent(InactivityUserEvent event) { }
        @Override public void onLocksExpiredEvent(LocksExpiredEvent event) { }
        @Override public void onSentToBinEvent(SentToBinEvent event) { }
        @Override public void onSessionReactivatedEvent(SessionReactivatedEvent event) { }
        @Override public void onSolutionEvent(SolutionEvent event) { solutionEvents.add(event); }
        @Override public void onSolutionLogEvent(SolutionLogEvent event) { }
        @Override public void onTaskEvent(TaskEvent event) { taskEvents.add(event); }
        @Override public void onLogDataSourceEvent(LogDataSourceEvent event) { }
    }

    /**
     * Checks the condition up to 100 times with 100 ms sleeps between, about ten seconds in all,
     * and stops as soon as it holds. The final check is asserted, so a condition still false after
     * the last sleep fails the test instead of hanging it.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * JUnit's default per-method lifecycle builds a new instance for each test, so every test logs
     * in its own client and has its own Handler queues.
     */
    private final TeneoStudioClient client;
    private final Handler handler = new Handler();

    EventsSocketTest() throws Exception {
        client = login();
    }

    @AfterEach
    void disconnect() {
        client.getEventsSocketClient().disconnect();
    }

    /** Connects the client's events socket and subscribes it to the solutions. */
    private void connect(UUID... solutionIds) throws Exception {
        client.getEventsSocketClient().createEventsSocket(handler);
        // Set.of throws IllegalArgumentException on a duplicate id, so each solution may be passed
        // only once.
        client.getEventsSocketClient().subscribeToSolutions(Set.of(solutionIds));
        // Waiting for one counted subscriber per solution stops a test from changing a solution
        // before its subscription has taken effect, when the event would go unseen.
        for (UUID solutionId : solutionIds) {
            await(() -> STAND_IN.getEvents().subscribers(solutionId.toString()) == 1);
        }
    }

    /**
     * Any write to the solution serves as the change; creating an empty Entity yields an ADDED
     * solution event whose header carries the new entity's id.
     */
    private UUID change(UUID solutionId) throws Exception {
        return client.getEntities().createEntity(solutionId, new Entity()).getId();
    }

    @Test
    void subscribedSolutionChangesReachTheHandlerAndAreAcknowledged() throws Exception {
        UUID solutionId = solution(client);
        connect(solutionId);
        // The number of messages the server has sent so far marks where this test's own messages
        // start in sent.
        int sent = STAND_IN.getEvents().sent.size();
        UUID entityId = change(solutionId);

        SolutionEvent event = handler.solutionEvents.poll(10, TimeUnit.SECONDS);
        assertEquals(solutionId, event.getSolutionId());
        assertEquals(SolutionEventType.ADDED, event.getSolutionEventType());
        assertEquals(entityId, ((AbstractDocumentHeader) event.getHeader()).getId());
        // Exporting starts a server task, whose progress reaches the handler as a TaskEvent
        // carrying the id beginExportSolution returned.
        UUID task = client.getSolutions().beginExportSolution(solutionId);
        TaskEvent taskEvent = handler.taskEvents.poll(10, TimeUnit.SECONDS);
        assertEquals(task, taskEvent.getTaskId());
        assertEquals(TaskStatus.FINISHED, taskEvent.getStatus());
        // In the check below, the size test runs first, so subList is reached only once three new
        // messages exist. With sent at 5, entries 5, 6 and 7 must all be acknowledged; subList on
        // a shorter list would throw.
        STAND_IN.getEvents().sendHeartbeats();
        // The events, task and heartbeat messages are each acknowledged.
        await(() -> STAND_IN.getEvents().sent.size() >= sent + 3
                && STAND_IN.getEvents().acknowledged.containsAll(STAND_IN.getEvents().sent.subList(sent, sent + 3)));
    }

    @Test
    void noEventForAnUnsubscribedSolution() throws Exception {
        UUID unsubscribed = solution(client);
        UUID subscribed = solution(client);
        // Both solutions are subscribed first, so the unsubscribe acts on a subscription the
        // server has already counted.
        connect(unsubscribed, subscribed);
        client.getEventsSocketClient().unsubscribeToSolutions(Set.of(unsubscribed));
        // Waiting for zero makes sure the server has processed the unsubscribe before the change
        // is made, so the check below is not racing it.
        await(() -> STAND_IN.getEvents().subscribers(unsubscribed.toString()) == 0);
        change(unsubscribed);
        change(subscribed);
        // Events go out in order, so the first one would be the unsubscribed solution's.
        assertEquals(subscribed, handler.solutionEvents.poll(10, TimeUnit.SECONDS).getSolutionId());
    }

    @Test
    void aTicketTheStandInNeverIssuedIsRefused() throws Exception {
        // A random UUID in the ticket position of the events path gives the server a ticket it
        // never issued.
        URI uri = URI.create("ws://" + STAND_IN.getHost() + "/ws/events/" + UUID.randomUUID());
        // A Tyrus container of its own connects the client's EventsSocketEndpoint straight to this
        // URI, without going through createEventsSocket.
        ClientManager container = ClientManager.createClient();
        try {
            container.connectToServer(new EventsSocketEndpoint(handler, client.getEventsSocketClient()), uri);
            // The refusal must arrive as a close with code VIOLATED_POLICY (1008), which the
            // handler puts on its closes queue.
            assertEquals(CloseReason.CloseCodes.VIOLATED_POLICY, handler.closes.poll(10, TimeUnit.SECONDS).getCloseCode());
        } finally {
            // Shutting the container down in finally releases it even when the assertion fails.
            container.shutdown();
        }
    }

    @Test
    void reconnectsWithANewTicketAfterAnAbnormalClose() throws Exception {
        UUID solutionId = solution(client);
        connect(solutionId);
        // Counted before the drop, so the assertion below asks for exactly one reconnect caused by
        // this test.
        int reconnects = STAND_IN.getEvents().reconnects.size();
        STAND_IN.getEvents().dropConnections();

        // A dropped connection is reported as CLOSED_ABNORMALLY (1006), the WebSocket code for a
        // close with no close frame.
        assertEquals(CloseReason.CloseCodes.CLOSED_ABNORMALLY, handler.closes.poll(10, TimeUnit.SECONDS).getCloseCode());
        // Two connects, one from connect and one from the reconnect, plus a subscriber count of
        // one, show that the new connection is up and subscribed.
        await(() -> handler.connects.size() == 2 && STAND_IN.getEvents().subscribers(solutionId.toString()) == 1);
        assertEquals(reconnects + 1, STAND_IN.getEvents().reconnects.size());
        // The stand-in carried the subscription over to the new connection.
        change(solutionId);
        // An event arriving after the reconnect shows the new connection delivers events, not just
        // that it opened.
        assertEquals(solutionId, handler.solutionEvents.poll(10, TimeUnit.SECONDS).getSolutionId());
    }
}

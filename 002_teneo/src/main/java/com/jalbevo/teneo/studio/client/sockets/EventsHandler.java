/*
 * Callback contract for a socket events client: lifecycle hooks for connecting, connected and
 * disconnect, plus one method per event model type, so implementations handle each kind of event
 * through its own typed method.
 */
package com.jalbevo.teneo.studio.client.sockets;

import com.jalbevo.teneo.studio.api.models.events.EngineEvent;
import com.jalbevo.teneo.studio.api.models.events.InactivityUserEvent;
import com.jalbevo.teneo.studio.api.models.events.LocksExpiredEvent;
import com.jalbevo.teneo.studio.api.models.events.LogDataSourceEvent;
import com.jalbevo.teneo.studio.api.models.events.SentToBinEvent;
import com.jalbevo.teneo.studio.api.models.events.SessionReactivatedEvent;
import com.jalbevo.teneo.studio.api.models.events.SolutionEvent;
import com.jalbevo.teneo.studio.api.models.events.SolutionLogEvent;
import com.jalbevo.teneo.studio.api.models.events.TaskEvent;

import javax.websocket.CloseReason;

public interface EventsHandler {
    void onConnecting();
    void onConnected();
    /**
     * Receives the javax.websocket CloseReason, which carries the close code and reason phrase.
     */
    void onDisconnect(CloseReason closeReason);
    /**
     * Each event callback takes one model type; adding an abstract method here forces every
     * implementing class to provide it.
     */
    void onEngineEvent(EngineEvent event);
    void onInactivityUserEvent(InactivityUserEvent event);
    void onLocksExpiredEvent(LocksExpiredEvent event);
    void onSentToBinEvent(SentToBinEvent event);
    void onSessionReactivatedEvent(SessionReactivatedEvent event);
    void onSolutionEvent(SolutionEvent event);
    void onSolutionLogEvent(SolutionLogEvent event);
    void onTaskEvent(TaskEvent event);
    void onLogDataSourceEvent(LogDataSourceEvent event);
}

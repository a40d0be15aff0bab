package com.jalbevo.teneo.studio.api.models.messages;

import com.jalbevo.teneo.studio.api.models.events.Event;

import java.util.List;

/**
 * The events the server pushes through the socket.
 */
public class EventsMessage extends SocketMessage {
    private List<Event> events;

    public EventsMessage() {
    }

    public List<Event> getEvents() {
        return events;
    }
}

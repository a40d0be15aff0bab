/*
 * Base for socket messages: each instance gets an id, random by default, and Jackson picks the
 * concrete subclass from the "type" property using the names listed below.
 */
package com.jalbevo.teneo.studio.api.models.messages;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.UUID;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        property = "type"
)
@JsonSubTypes({
        // A subclass left off this list, and not registered with the mapper another way, cannot be
        // resolved when read through SocketMessage.
        @JsonSubTypes.Type(value = AcknowledgementMessage.class, name = "AcknowledgementMessage"),
        @JsonSubTypes.Type(value = EventsMessage.class, name = "EventsMessage"),
        @JsonSubTypes.Type(value = LogDataSourceSubscriptionMessage.class, name = "LogDataSourceSubscriptionMessage"),
        @JsonSubTypes.Type(value = LogDataSourceUnsubscriptionMessage.class, name = "LogDataSourceUnsubscriptionMessage"),
        @JsonSubTypes.Type(value = SolutionSubscriptionMessage.class, name = "SolutionSubscriptionMessage"),
        @JsonSubTypes.Type(value = SolutionUnsubscriptionMessage.class, name = "SolutionUnsubscriptionMessage"),
        @JsonSubTypes.Type(value = HeartbeatMessage.class, name = "HeartbeatMessage")
})
public abstract class SocketMessage implements Message {
    private UUID id = UUID.randomUUID();

    public SocketMessage() {
    }

    // Replaces the random id; passing null leaves the message with a null id.
    public SocketMessage(UUID id) {
        this.id = id;
    }

    public UUID getId() {
        return id;
    }
}

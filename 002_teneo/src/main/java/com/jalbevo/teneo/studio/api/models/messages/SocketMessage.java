/*
 * Abstract root of the socket message types. Jackson tells them apart by a "type" property naming
 * one of the seven listed subclasses, and every message carries an id.
 */
package com.jalbevo.teneo.studio.api.models.messages;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.UUID;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
	@JsonSubTypes.Type(value = AcknowledgementMessage.class, name = "AcknowledgementMessage"),	
	@JsonSubTypes.Type(value = EventsMessage.class, name = "EventsMessage"),	
	@JsonSubTypes.Type(value = LogDataSourceSubscriptionMessage.class, name = "LogDataSourceSubscriptionMessage"),
	@JsonSubTypes.Type(value = LogDataSourceUnsubscriptionMessage.class, name = "LogDataSourceUnsubscriptionMessage"),
	@JsonSubTypes.Type(value = SolutionSubscriptionMessage.class, name = "SolutionSubscriptionMessage"),	
	@JsonSubTypes.Type(value = SolutionUnsubscriptionMessage.class, name = "SolutionUnsubscriptionMessage"),	
	@JsonSubTypes.Type(value = HeartbeatMessage.class, name = "HeartbeatMessage"),	
})
public abstract class SocketMessage {
	
	// Starts as a random UUID, so a message made with the no-argument constructor still gets a
	// distinct id. The UUID constructor replaces it, and passing null there leaves the id null.
	private UUID id = UUID.randomUUID();
	
	public SocketMessage() {
		
	}
	
	public SocketMessage(UUID id) {
		this.id = id;
	}
	
	public UUID getId() {
		return id;
	}

}

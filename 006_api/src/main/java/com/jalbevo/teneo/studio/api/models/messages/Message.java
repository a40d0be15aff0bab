/*
 * Root of the message hierarchy: Jackson writes and reads a "type" property holding a logical
 * name, and the Swagger Schema repeats the same mapping for the API description.
 */
package com.jalbevo.teneo.studio.api.models.messages;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        property = "type"
)
@JsonSubTypes({
        // Only the two sub-hierarchies are listed here; their own JsonSubTypes annotations resolve
        // concrete names such as AcknowledgementMessage.
        @JsonSubTypes.Type(value = SocketMessage.class, name = "SocketMessage"),
        @JsonSubTypes.Type(value = TriggerAutoOrderMessage.class, name = "TriggerAutoOrderMessage")
})
@Schema(discriminatorProperty = "type", discriminatorMapping = {
        @DiscriminatorMapping(value = "SocketMessage", schema = SocketMessage.class),
        @DiscriminatorMapping(value = "TriggerAutoOrderMessage", schema = TriggerAutoOrderMessage.class)
}, subTypes = {SocketMessage.class, TriggerAutoOrderMessage.class})
public interface Message {
}

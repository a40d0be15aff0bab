/*
 * Lets Jackson read any of the message classes through this one interface by mapping the JSON
 * "type" property to a class. Each class is registered under both a short name and its simple
 * class name. Serializable also allows messages to pass through Java serialization.
 */
package com.jalbevo.teneo.inquire.api.shared.messages;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * With EXISTING_PROPERTY, Jackson does not write the type id itself, so the class being serialized
 * must supply its own "type" property.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type")
@JsonSubTypes({
        // For example, "type":"cancelled" and "type":"CancelledQueryMessage" both read back as
        // CancelledQueryMessage.
        @JsonSubTypes.Type(value = CancelledQueryMessage.class, name = "cancelled"),
        @JsonSubTypes.Type(value = CancelledQueryMessage.class, name = "CancelledQueryMessage"),
        @JsonSubTypes.Type(value = FailureMessage.class, name = "failure"),
        @JsonSubTypes.Type(value = FailureMessage.class, name = "FailureMessage"),
        @JsonSubTypes.Type(value = FinalResultMessage.class, name = "final"),
        @JsonSubTypes.Type(value = FinalResultMessage.class, name = "FinalResultMessage"),
        @JsonSubTypes.Type(value = PartialUpdateMessage.class, name = "partial"),
        @JsonSubTypes.Type(value = PartialUpdateMessage.class, name = "PartialUpdateMessage"),
        @JsonSubTypes.Type(value = ResultPageMessage.class, name = "page"),
        @JsonSubTypes.Type(value = ResultPageMessage.class, name = "ResultPageMessage"),
        @JsonSubTypes.Type(value = StartExecutionMessage.class, name = "start"),
        @JsonSubTypes.Type(value = StartExecutionMessage.class, name = "StartExecutionMessage"),
})
public interface Message extends Serializable {
}

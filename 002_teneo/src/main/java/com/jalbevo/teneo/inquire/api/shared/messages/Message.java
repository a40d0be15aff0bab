package com.jalbevo.teneo.inquire.api.shared.messages;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

/**
 * Base type for all query messages.
 * 
 * Subtypes of this type are serialized with a "type" property naming the subtype.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
    // These names are written to the "type" property and used to choose the class when reading.
    // Renaming one breaks messages already in use, and a new subtype must be listed here to be
    // deserialized.
    @JsonSubTypes.Type(value = CancelledQueryMessage.class, name = "CancelledQueryMessage"),
    @JsonSubTypes.Type(value = FailureMessage.class, name = "FailureMessage"),
    @JsonSubTypes.Type(value = FinalResultMessage.class, name = "FinalResultMessage"),
    @JsonSubTypes.Type(value = PartialUpdateMessage.class, name = "PartialUpdateMessage"),
    @JsonSubTypes.Type(value = ResultPageMessage.class, name = "ResultPageMessage"),
    @JsonSubTypes.Type(value = StartExecutionMessage.class, name = "StartExecutionMessage")
})
public interface Message extends Serializable {

}

/*
 * Common interface for event payloads, exposing only the time each event was last updated. Jackson
 * writes the concrete class's name into a "type" property and reads it back to choose the class.
 */
package com.jalbevo.teneo.studio.api.models.events;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Date;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
@JsonSubTypes({
        // Each concrete event class needs an entry here with a unique name. Otherwise Jackson
        // cannot map a "type" value to that class when reading JSON.
        @JsonSubTypes.Type(value = EngineEvent.class, name = "EngineEvent"),
        @JsonSubTypes.Type(value = GlobalEvent.class, name = "GlobalEvent"),
        @JsonSubTypes.Type(value = InactivityUserEvent.class, name = "InactivityUserEvent"),
        @JsonSubTypes.Type(value = LocksExpiredEvent.class, name = "LocksExpiredEvent"),
        @JsonSubTypes.Type(value = LogDataSourceEvent.class, name = "LogDataSourceEvent"),
        @JsonSubTypes.Type(value = SessionEvent.class, name = "SessionEvent"),
        @JsonSubTypes.Type(value = SentToBinEvent.class, name = "SentToBinEvent"),
        @JsonSubTypes.Type(value = SessionReactivatedEvent.class, name = "SessionReactivatedEvent"),
        @JsonSubTypes.Type(value = SolutionEvent.class, name = "SolutionEvent"),
        @JsonSubTypes.Type(value = SolutionLogEvent.class, name = "SolutionLogEvent"),
        @JsonSubTypes.Type(value = TaskEvent.class, name = "TaskEvent")
})
public interface Event {
    Date getUpdatedDate();
}

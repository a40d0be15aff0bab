/*
 * Checks the polymorphic JSON setup of seven base types from the studio and engine APIs. subTypes
 * reads each base's @JsonSubTypes into a name-sorted map. One test reads back a bare type-name
 * object with Jackson for each concrete subtype. Another compares that map with the base's OpenAPI
 * @Schema discriminator mapping and subtype list. The last decodes, encodes and decodes again an
 * EventsMessage through the socket coders.
 */
package com.jalbevo.teneo.studio.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jalbevo.teneo.commons.utilities.ObjectMapperFactory;
import com.jalbevo.teneo.engine.manager.api.models.path.PathElement;
import com.jalbevo.teneo.studio.api.encoder.SocketMessageDecoder;
import com.jalbevo.teneo.studio.api.encoder.SocketMessageEncoder;
import com.jalbevo.teneo.studio.api.models.events.Event;
import com.jalbevo.teneo.studio.api.models.events.SolutionEvent;
import com.jalbevo.teneo.studio.api.models.events.TaskEvent;
import com.jalbevo.teneo.studio.api.models.headers.Header;
import com.jalbevo.teneo.studio.api.models.messages.EventsMessage;
import com.jalbevo.teneo.studio.api.models.messages.Message;
import com.jalbevo.teneo.studio.api.models.messages.SocketMessage;
import com.jalbevo.teneo.studio.api.models.messages.TriggerAutoOrderMessage;
import com.jalbevo.teneo.studio.api.models.reports.Report;

import io.swagger.v3.oas.annotations.media.DiscriminatorMapping;
import io.swagger.v3.oas.annotations.media.Schema;

/**
 * The type hierarchies the studio and engine APIs send as JSON: every subtype they name exists,
 * and a "type" name reads back as its own class.
 */
class PolymorphicJsonTest {

    /**
     * Built by ObjectMapperFactory, so reads and writes use the project's configured mapper rather
     * than a plain ObjectMapper.
     */
    private static final ObjectMapper mapper = ObjectMapperFactory.createObjectMapper();

    private static final List<Class<?>> BASES = List.of(PathElement.class, Header.class, Report.class,
            SocketMessage.class, Event.class, Message.class, TriggerAutoOrderMessage.class);

    /**
     * Maps each type name to its class; if a name appears twice, the later class wins, and the
     * TreeMap keeps names sorted.
     */
    private static Map<String, Class<?>> subTypes(Class<?> base) {
        Map<String, Class<?>> named = new TreeMap<>();
        for (JsonSubTypes.Type type : base.getAnnotation(JsonSubTypes.class).value()) {
            named.put(type.name(), type.value());
        }
        return named;
    }

    @Test
    void everyNamedSubtypeReadsBackAsItself() throws Exception {
        for (Class<?> base : BASES) {
            for (Map.Entry<String, Class<?>> subType : subTypes(base).entrySet()) {
                Class<?> type = subType.getValue();
                // The message names both classes, so a failure shows which subtype does not extend
                // which base.
                assertTrue(base.isAssignableFrom(type), type + " under " + base);
                // Interfaces and abstract classes cannot be created from JSON; they still have to
                // pass the assignability check above.
                if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
                    continue;
                }
                // The JSON holds only the type property, so the read shows the name alone picks
                // the class.
                Object read = mapper.readValue("{\"type\":\"" + subType.getKey() + "\"}", base);
                assertEquals(type, read.getClass());
                // written back, the type name comes along and picks the same class again
                assertEquals(type, mapper.readValue(mapper.writeValueAsString(read), base).getClass());
            }
        }
    }

    @Test
    void schemaDiscriminatorsNameTheSameSubtypes() {
        for (Class<?> base : BASES) {
            Schema schema = base.getAnnotation(Schema.class);
            // Bases without a @Schema annotation have no discriminator to compare and are skipped.
            if (schema == null) {
                continue;
            }
            Map<String, Class<?>> mapped = new TreeMap<>();
            for (DiscriminatorMapping mapping : schema.discriminatorMapping()) {
                mapped.put(mapping.value(), mapping.schema());
            }
            // Each discriminator value must map to the same class as the same name in
            // @JsonSubTypes, with no extra or missing names.
            assertEquals(subTypes(base), mapped, base.getName());
            // Compared as sets, so order and repeats in schema.subTypes() do not matter.
            assertEquals(new HashSet<>(subTypes(base).values()), new HashSet<>(Arrays.asList(schema.subTypes())),
                    base.getName());
        }
    }

    @Test
    void eventsMessageThroughTheSocketCodersKeepsEachEventType() throws Exception {
        UUID taskId = UUID.randomUUID();
        // The same UUID serves as the message id and the TaskEvent's task id; the SolutionEvent
        // carries only its type name.
        String json = "{\"type\":\"EventsMessage\",\"id\":\"" + taskId + "\",\"events\":["
                + "{\"type\":\"TaskEvent\",\"taskId\":\"" + taskId + "\",\"progressCurrent\":3},"
                + "{\"type\":\"SolutionEvent\"}]}";

        SocketMessage message = new SocketMessageDecoder().decode(new StringReader(json));
        StringWriter written = new StringWriter();
        new SocketMessageEncoder().encode(message, written);
        // The cast throws ClassCastException if the decoder picks any class other than
        // EventsMessage.
        EventsMessage again = (EventsMessage) new SocketMessageDecoder().decode(new StringReader(written.toString()));

        assertEquals(taskId, again.getId());
        assertEquals(2, again.getEvents().size());
        // The events must keep their order through the coders, or this cast to TaskEvent fails.
        TaskEvent taskEvent = (TaskEvent) again.getEvents().get(0);
        assertEquals(taskId, taskEvent.getTaskId());
        assertEquals(3, taskEvent.getProgressCurrent());
        assertTrue(again.getEvents().get(1) instanceof SolutionEvent);
    }
}

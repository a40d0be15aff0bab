package com.jalbevo.teneo.studio.api.encoder;

import com.jalbevo.teneo.commons.utilities.ObjectMapperFactory;
import com.jalbevo.teneo.studio.api.models.messages.SocketMessage;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.Writer;

import javax.websocket.EncodeException;
import javax.websocket.Encoder;
import javax.websocket.EndpointConfig;

/**
 * Encodes a {@link SocketMessage} instance to a {@link Writer} using a {@link ObjectMapper}.
 */
public class SocketMessageEncoder implements Encoder.TextStream<SocketMessage> {
    /**
     * Static and shared across encoder instances, so init and destroy have no per-endpoint state
     * to manage.
     */
    private static final ObjectMapper mapper = ObjectMapperFactory.createObjectMapper();

    @Override
    public void init(EndpointConfig config) {
        // We don't use the configuration
    }

    @Override
    public void destroy() {
        // We don't have to take care of anything.
    }

    @Override
    public void encode(SocketMessage messageObject, Writer writer) throws EncodeException, IOException {
        // Serialization failures come out of Jackson as IOException subclasses and are not wrapped
        // in EncodeException here.
        mapper.writeValue(writer, messageObject);
    }
}

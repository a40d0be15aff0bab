/*
 * Turns a text WebSocket message into a SocketMessage by reading the whole JSON stream with one
 * static Jackson mapper. init and destroy do nothing because the decoder keeps no per-endpoint
 * state.
 */
package com.jalbevo.teneo.studio.api.encoder;

import com.jalbevo.teneo.commons.utilities.ObjectMapperFactory;
import com.jalbevo.teneo.studio.api.models.messages.SocketMessage;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.Reader;

import javax.websocket.DecodeException;
import javax.websocket.Decoder;
import javax.websocket.EndpointConfig;

/**
 * Decoder for the {@link SocketMessage} class.
 */
public class SocketMessageDecoder implements Decoder.TextStream<SocketMessage> {
    private static final ObjectMapper mapper = ObjectMapperFactory.createObjectMapper();

    @Override
    public void init(EndpointConfig endpointConfig) {
        // No need
    }

    @Override
    public void destroy() {
        // No need
    }

    @Override
    public SocketMessage decode(Reader reader) throws DecodeException, IOException {
        // Jackson parse and mapping errors extend IOException, so they leave this method as
        // IOException, not DecodeException.
        return mapper.readValue(reader, SocketMessage.class);
    }
}

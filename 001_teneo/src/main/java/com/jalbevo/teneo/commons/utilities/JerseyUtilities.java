/*
 * Configures Jersey clients and servers for JSON through Jackson. Every createClient and configure
 * overload funnels into the four-argument configure, defaulting the String flag to true and the
 * mapper to a new one from ObjectMapperFactory. That method registers a JacksonJsonProvider built
 * on the mapper and can let it handle plain String bodies. It also sets a JSON-feature property
 * keyed for client or server and turns off Jersey's default providers.
 */
package com.jalbevo.teneo.commons.utilities;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.core.Configurable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is a utility class to get support for JSON and JSON string. It should be used, when defining Jersey rest client or server.
 */

public class JerseyUtilities {

	private static final Logger logger = LoggerFactory.getLogger(JerseyUtilities.class);

	private static final String JSON_FEATURE_CLIENT = "jersey.config.client.jsonFeature";
	private static final String JSON_FEATURE_SERVER = "jersey.config.server.jsonFeature";
	public static final String REST_PATH = "rest";

	private JerseyUtilities() {
		super();
	}

	public static Client createClient() {
		return createClient(true);
	}

	public static Client createClient(ObjectMapper objectMapper) {
		return createClient(true, objectMapper);
	}

	public static Client createClient(boolean enableJsonString) {
		// Each call builds a fresh ObjectMapper, so clients created this way share no mapper.
		return createClient(enableJsonString, ObjectMapperFactory.createObjectMapper());
	}

	public static Client createClient(boolean enableJsonString, ObjectMapper objectMapper) {
		Client client = ClientBuilder.newClient();
		configure(client, enableJsonString, objectMapper);
		return client;
	}

	public static void configure(Configurable<?> configurable) {
		configure(configurable, true, ObjectMapperFactory.createObjectMapper());
	}

	public static void configure(Configurable<?> configurable, ObjectMapper objectMapper) {
		configure(configurable, true, objectMapper);
	}

	public static void configure(Configurable<?> configurable, boolean enableJsonString) {
		configure(configurable, enableJsonString, ObjectMapperFactory.createObjectMapper());
	}

	public static void configure(Configurable<?> configurable, boolean enableJsonString, ObjectMapper objectMapper) {
		// Anything that is not a Client, such as a server resource configuration, is treated as a
		// server here and in the property key below.
		logger.info("Configuring {} for rest api", configurable instanceof Client ? "client" : "server");
		JacksonJsonProvider jsonProvider = new JacksonJsonProvider(objectMapper);
		configurable.register(jsonProvider);
		if (enableJsonString) {
			// JacksonJsonProvider normally leaves String to other providers; removing it from the
			// untouchables makes Jackson read and write String bodies as JSON strings.
			jsonProvider.removeUntouchable(String.class);
			// The ordering property is set only together with String handling, never when
			// enableJsonString is false.
			configurable.property("jersey.config.workers.legacyOrdering", true);
		}
		configurable.property(configurable instanceof Client ? JSON_FEATURE_CLIENT : JSON_FEATURE_SERVER, "Teneo");
		// The value "ALL" asks Jersey to skip its built-in default providers.
		configurable.property("jersey.config.disableDefaultProvider", "ALL");
	}
}

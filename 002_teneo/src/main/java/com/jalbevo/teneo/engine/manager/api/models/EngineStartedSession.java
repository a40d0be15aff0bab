package com.jalbevo.teneo.engine.manager.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EngineStartedSession {
}

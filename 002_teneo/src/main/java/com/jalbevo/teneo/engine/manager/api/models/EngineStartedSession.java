package com.jalbevo.teneo.engine.manager.api.models;

public class EngineStartedSession {
}

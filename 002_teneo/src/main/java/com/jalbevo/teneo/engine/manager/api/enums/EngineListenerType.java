package com.jalbevo.teneo.engine.manager.api.enums;

/*
 * Listeners to get notifications from the Engine about certain Engine events
 *
 */
public enum EngineListenerType {
  FLOW,
  GLOBAL;
}

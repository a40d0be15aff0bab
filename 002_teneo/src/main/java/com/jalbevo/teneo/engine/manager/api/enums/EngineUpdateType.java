package com.jalbevo.teneo.engine.manager.api.enums;

/*
 * Engine change enums
 *
 */
public enum EngineUpdateType {
  ADD,
  DELETE,
  UPDATE;
}

/*
 * Named states the engine can be in, from loading and training through ready to failed or shut
 * down.
 */
package com.jalbevo.teneo.engine.manager.api.enums;

public enum EngineStatusEnum {
  FAILED,
  LOADING,
  NO_SESSION,
  NONE,
  READY,
  SHUTDOWN,
  TRAINING;
}

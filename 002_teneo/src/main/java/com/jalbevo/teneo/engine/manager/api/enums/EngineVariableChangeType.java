/*
 * Kinds of variable change: an ordinary change, an initialization or a reset.
 */
package com.jalbevo.teneo.engine.manager.api.enums;

public enum EngineVariableChangeType {
  CHANGE,
  INITIALIZATION,
  RESET;
}

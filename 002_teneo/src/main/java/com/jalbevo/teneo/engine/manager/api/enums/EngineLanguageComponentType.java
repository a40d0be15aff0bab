/*
 * Kinds of language component a match can report: language object, entity or annotation.
 */
package com.jalbevo.teneo.engine.manager.api.enums;

public enum EngineLanguageComponentType {
  LANGUAGE_OBJECT,
  ENTITY,
  ANNOTATION;
}

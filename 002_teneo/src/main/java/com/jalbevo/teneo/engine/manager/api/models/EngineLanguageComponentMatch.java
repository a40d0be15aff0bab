/*
 * Records one language component match: its name, its type and a sorted set of integers held as
 * used words. Every field has a getter and a setter. A match can therefore be built by the
 * three-argument constructor or filled in field by field after the protected no-argument one.
 */
package com.jalbevo.teneo.engine.manager.api.models;

import com.jalbevo.teneo.engine.manager.api.enums.EngineLanguageComponentType;

import java.util.SortedSet;

public class EngineLanguageComponentMatch {
    private String languageComponentName;
/**
 * Being a SortedSet, it holds no duplicates and iterates in the set's own order. It is stored and
 * returned by reference.
 */
private SortedSet<Integer> usedWords;
private EngineLanguageComponentType type;

protected EngineLanguageComponentMatch() {
}

public EngineLanguageComponentMatch(String languageComponentName, SortedSet<Integer> usedWords, EngineLanguageComponentType type) {
    this.languageComponentName = languageComponentName;
    this.usedWords = usedWords;
    this.type = type;
}

public String getLanguageComponentName() {
    return this.languageComponentName;
}

public void setLanguageComponentName(String languageComponentName) {
    this.languageComponentName = languageComponentName;
}

public SortedSet<Integer> getUsedWords() {
    return this.usedWords;
}

public void setUsedWords(SortedSet<Integer> usedWords) {
    this.usedWords = usedWords;
}

public EngineLanguageComponentType getType() {
    return this.type;
}

public void setType(EngineLanguageComponentType type) {
    this.type = type;
}
}

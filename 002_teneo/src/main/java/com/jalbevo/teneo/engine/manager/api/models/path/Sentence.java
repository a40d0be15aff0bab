/*
 * Describes one sentence of the processed input: its text, a begin and end index, and its words as
 * WordData. Only getWords protects the internal list, by returning a copy; the constructor and
 * setWords store whatever list they receive.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import java.util.ArrayList;
import java.util.List;

public class Sentence {

    private String text;

    /**
     * Both indexes are stored as given. Nothing here checks that beginIndex is at most endIndex,
     * or that either is non-negative.
     */
    private int beginIndex;

    private int endIndex;

    private List<WordData> words;

    Sentence() {
    }

    /**
     * The words list is kept as passed, so the caller still shares it unless it is replaced later.
     */
    public Sentence(String text, int beginIndex, int endIndex, List<WordData> words) {
        this.text = text;
        this.beginIndex = beginIndex;
        this.endIndex = endIndex;
        this.words = words;
    }

    public int getBeginIndex() {
        return beginIndex;
    }

    public void setBeginIndex(int idx) {
        this.beginIndex = idx;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int idx) {
        this.endIndex = idx;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Returns a copy, so callers can change the list without touching this sentence. Returns null
     * if words were never set.
     */
    public List<WordData> getWords() {
        return words == null ? null : new ArrayList<WordData>(words);
    }

    /**
     * Like the constructor, this keeps the caller's list itself rather than a copy, so changes the
     * caller makes afterward reach this sentence.
     */
    public void setWords(List<WordData> words) {
        this.words = words;
    }

}

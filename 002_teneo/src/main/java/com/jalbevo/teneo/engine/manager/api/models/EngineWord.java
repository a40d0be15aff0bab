package com.jalbevo.teneo.engine.manager.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One word of an input in the forms a path's {@code WordData} gives it: as written, in its final
 * form and simplified.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EngineWord {

    private String original;

    private String finalWord;

    private String simplified;

    public EngineWord() {
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    /**
     * Named getFinal/setFinal, as in WordData, because final is a Java keyword.
     */
    public String getFinal() {
        return finalWord;
    }

    public void setFinal(String finalWord) {
        this.finalWord = finalWord;
    }

    public String getSimplified() {
        return simplified;
    }

    public void setSimplified(String simplified) {
        this.simplified = simplified;
    }
}

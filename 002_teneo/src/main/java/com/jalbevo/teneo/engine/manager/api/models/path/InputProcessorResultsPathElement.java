/*
 * Holds the result of input processing as a single path step: the sentences, the annotations that
 * changed, and a consistency flag with an error text. The constructor takes no name and gives the
 * base class an empty one. Each getter and setter exposes one field by reference.
 */
package com.jalbevo.teneo.engine.manager.api.models.path;

import java.util.List;

public class InputProcessorResultsPathElement extends AbstractPathElement{

    /**
     * Each Sentence holds its own word list. Only Sentence.getWords copies its list; this list is
     * stored and returned as given.
     */
    private List<Sentence> sentences;

    private List<ChangedAnnotation> changedAnnotations;

    /**
     * The flag and the error text are set independently. Nothing here clears the error when
     * consistent is true, or requires one when it is false.
     */
    private boolean consistent;

    private String consistencyError;

    InputProcessorResultsPathElement() {
    }

    public InputProcessorResultsPathElement(List<Sentence> sentences,
                                            List<ChangedAnnotation> changedAnnotations,
                                            boolean consistent,
                                            String consistencyError,
                                            String description) {
        // Every instance built this way gets "" as its name, never null, because this element has
        // no name of its own.
        super("", description);
        this.sentences = sentences;
        this.changedAnnotations = changedAnnotations;
        this.consistent = consistent;
        this.consistencyError = consistencyError;
    }

    public List<Sentence> getSentences() {
        return sentences;
    }

    public void setSentences(List<Sentence> sentences) {
        this.sentences = sentences;
    }

    public List<ChangedAnnotation> getChangedAnnotations() {
        return changedAnnotations;
    }

    public void setAnnotations(List<ChangedAnnotation> changedAnnotations) {
        this.changedAnnotations = changedAnnotations;
    }

    public boolean isConsistent() {
        return consistent;
    }

    public void setConsistent(boolean consistent) {
        this.consistent = consistent;
    }

    public String getConsistencyError() {
        return consistencyError;
    }

    public void setConsistencyError(String consistencyError) {
        this.consistencyError = consistencyError;
    }

}

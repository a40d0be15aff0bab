package com.jalbevo.teneo.inquire.api.shared;

/**
 * Represents the type of language to use to store an augmenter query.
 */
public enum AugmenterType {
    /**
     * In this case, the augmenter is represented in TQL.
     */
    TQL,
    /**
     * In this case, the augmenter is represented in Groovy.
     */
    GROOVY
}

package com.jalbevo.teneo.inquire.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * What became of one augmenter of an imported zip file.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AugmenterImportResult {

    private String augmenterId;
    /**
     * What the import did with the augmenter, or why it failed.
     */
    private String message;

    public AugmenterImportResult() {
    }

    public String getAugmenterId() {
        return augmenterId;
    }

    public String getMessage() {
        return message;
    }
}

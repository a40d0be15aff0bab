package com.jalbevo.teneo.engine.manager.api.models.path;

/**
 * Path element for an error that stopped the processing of an input; it adds the error's message
 * to the parent's name and description.
 */
public class ProcessingErrorPathElement extends AbstractPathElement {

    private String errorMessage;

    ProcessingErrorPathElement() {
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}

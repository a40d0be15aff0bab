/*
 * An IOException that carries an ErrorInfo. It is built either from a ready ErrorInfo or from an
 * error enum plus an optional message and cause.
 */
package com.jalbevo.teneo.commons.utilities.api.exceptions;

import com.jalbevo.teneo.commons.utilities.api.models.ErrorInfo;

import java.io.IOException;

public class ResourceException extends IOException {

    private ErrorInfo errorInfo;

    public ResourceException(ErrorInfo errorInfo) {
        // The exception message is taken from the ErrorInfo description.
        super(errorInfo.getDescription());
        this.errorInfo = errorInfo;
    }

    public ResourceException(Enum<?> error) {
        // No message reaches the superclass, so getMessage() returns null.
        this.errorInfo = new ErrorInfo.ErrorInfoBuilder<>(error).build();
    }

    public ResourceException(String message, Enum<?> error) {
        super(message);
        this.errorInfo = new ErrorInfo.ErrorInfoBuilder<>(error).description(message).build();
    }

    public ResourceException(Throwable cause, Enum<?> error) {
        // super(cause) sets the message to cause.toString(), while the description uses
        // cause.getMessage(). For example, IllegalStateException("boom") gives the message
        // "java.lang.IllegalStateException: boom" and the description "boom".
        super(cause);
        this.errorInfo = new ErrorInfo.ErrorInfoBuilder<>(error).description(cause.getMessage()).build();
    }

    public ResourceException(String message, Throwable cause, Enum<?> error) {
        super(message, cause);
        this.errorInfo = new ErrorInfo.ErrorInfoBuilder<>(error).description(message).build();
    }

    public Enum<?> getError() {
        return errorInfo.getError();
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    @Override
    public String toString() {
        // Prints getMessage(), not the ErrorInfo description.
        return "ResourceException { error=" + errorInfo.getError() + ", description=" + this.getMessage() + " }";
    }

}

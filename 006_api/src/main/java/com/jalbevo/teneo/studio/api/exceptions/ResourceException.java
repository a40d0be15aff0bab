/*
 * An IOException that always carries an ErrorInfo. The constructors either replace the default
 * instance with the caller's own or set a code and details on it. getErrorCode and toString then
 * read from that instance.
 */
package com.jalbevo.teneo.studio.api.exceptions;

import com.jalbevo.teneo.studio.api.enums.ErrorCode;
import com.jalbevo.teneo.studio.api.models.ErrorInfo;

import java.io.IOException;

public class ResourceException extends IOException {

    /**
     * Field initializers run after super(...) and before each constructor body, so every
     * constructor except the ErrorInfo one edits this fresh instance. Constructors without a code
     * keep the code this instance was built with.
     */
    private ErrorInfo errorInfo = new ErrorInfo(ErrorCode.UNKNOWN_EXCEPTION);

    public ResourceException(ErrorInfo errorInfo) {
        super(errorInfo.getDetails());
        this.errorInfo = errorInfo;
    }

    /**
     * No message reaches IOException here, so getMessage returns null and toString shows
     * message=null.
     */
    public ResourceException(ErrorCode errorCode) {
        errorInfo.setErrorCode(errorCode);
    }

    public ResourceException(String message) {
        super(message);
        errorInfo.setDetails(message);
    }

    public ResourceException(String message, ErrorCode errorCode) {
        super(message);
        errorInfo.setErrorCode(errorCode);
        errorInfo.setDetails(message);
    }

    public ResourceException(Throwable cause) {
        super(cause);
        errorInfo.setDetails(cause.getMessage());
    }

    public ResourceException(Throwable cause, ErrorCode errorCode) {
        super(cause);
        errorInfo.setErrorCode(errorCode);
    }

    /**
     * Details come from the cause's message, not from message, so getMessage and
     * getErrorInfo().getDetails() can differ.
     */
    public ResourceException(String message, Throwable cause) {
        super(message, cause);
        errorInfo.setDetails(cause.getMessage());
    }

    public ResourceException(String message, Throwable cause, ErrorCode errorCode) {
        super(message, cause);
        errorInfo.setErrorCode(errorCode);
        errorInfo.setDetails(cause.getMessage());
    }

    public ErrorCode getErrorCode() {
        return errorInfo.getErrorCode();
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    @Override
    public String toString() {
        return "ResourceException { errorCode=" + errorInfo.getErrorCode() + ", message=" + getMessage() + " }";
    }
}

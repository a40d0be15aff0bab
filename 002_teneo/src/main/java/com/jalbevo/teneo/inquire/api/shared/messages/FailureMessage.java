package com.jalbevo.teneo.inquire.api.shared.messages;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Signals that an error occurred during query execution on the server.
 * 
 *
 */
public class FailureMessage extends AbstractQueryMessage {

    // base class error field is also set - kept for convenience
    // errorMessage may be empty;
    // exceptions may be null;
    private String errorMessage;
    private Exception exception;
    private String stacktrace; // if null/empty, exception can be converted to string

    /**
     * Even a deserialized failure reports isError() as true.
     */
    public FailureMessage() {
        error = true;
    }

    // kept for convenience
    public FailureMessage(String id, String lds, String userName, String query, long time, String errorMessage, Exception exception) {
        // exception must be non-null. Building the stacktrace calls printStackTrace on it and
        // would throw NullPointerException.
        super(id, lds, userName, query, time);
        error = true;

        this.errorMessage = errorMessage;
        this.exception = exception;

        // convert exception to stacktrace string
        stacktrace = exceptionToStacktraceString(exception);
    }

    /**
     * exception stays null; the stacktrace text is kept as given and may itself be null or empty.
     */
    public FailureMessage(String id, String lds, String userName, String query, long time, String errorMessage, String stacktrace) {
        super(id, lds, userName, query, time);
        error = true;

        this.errorMessage = errorMessage;
        exception = null;

        this.stacktrace = stacktrace;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Exception getException() {
        return exception;
    }

    public String getStacktrace() {
        return stacktrace;
    }

    private String exceptionToStacktraceString(Exception ex) {
        final StringWriter stringWriter = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(stringWriter);

        // Includes the cause chain, so nested exceptions appear in the text.
        ex.printStackTrace(printWriter);
        stringWriter.flush();

        return stringWriter.toString();
    }

}

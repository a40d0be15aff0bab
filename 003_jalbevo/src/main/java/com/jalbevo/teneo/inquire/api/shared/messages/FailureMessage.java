package com.jalbevo.teneo.inquire.api.shared.messages;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Message describing that a query has failed.
 */
public class FailureMessage extends AbstractQueryMessage {
    private String errorMessage;
    private Exception exception;
    private String stacktrace;

    public FailureMessage() {
        // Every constructor sets the error flag, so any FailureMessage reports itself as an error
        // from the start.
        super.error = true;
    }

    /**
     * Creates a failure message.
     *
     * @param id identifier of the query.
     * @param lds data source on which the query runs.
     * @param query the query.
     * @param time time value of the message.
     * @param errorMessage actual error message describing the failure
     * @param exception exception that caused the failure
     */
    public FailureMessage(String id, String lds, String query, long time, String errorMessage, Exception exception) {
        super(id, lds, query, time);
        super.error = true;
        this.errorMessage = errorMessage;
        this.exception = exception;
        // The trace is turned into text right away, so listeners without the exception object can
        // still show it. A null exception throws NullPointerException here.
        this.stacktrace = exceptionToStacktraceString(exception);
    }

    /**
     * Creates a failure message.
     *
     * @param id identifier of the query.
     * @param lds data source on which the query runs.
     * @param query the query.
     * @param time time value of the message.
     * @param errorMessage actual error message describing the failure
     * @param stacktrace string description of the stacktrace (in case the exception is unreachable at the listener's end)
     */
    public FailureMessage(String id, String lds, String query, long time, String errorMessage, String stacktrace) {
        super(id, lds, query, time);
        super.error = true;
        this.errorMessage = errorMessage;
        // Only the ready-made trace text is kept in this form, so getException returns null.
        this.exception = null;
        this.stacktrace = stacktrace;
    }

    /**
     * @return error message caused by the failure.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @return an exception that caused the failure.
     */
    public Exception getException() {
        return exception;
    }

    /**
     * @return string description of the stacktrace.
     */
    public String getStacktrace() {
        return stacktrace;
    }

    /**
     * Converts an exception stacktrace to a string.
     * @param ex exception
     * @return string description of the stacktrace
     */
    private String exceptionToStacktraceString(Exception ex) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw);
        // printStackTrace also writes any chained causes, so the string holds the whole chain.
        ex.printStackTrace(pw);
        sw.flush();
        return sw.toString();
    }
}

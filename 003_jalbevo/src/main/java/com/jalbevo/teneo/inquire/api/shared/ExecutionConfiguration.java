package com.jalbevo.teneo.inquire.api.shared;

import java.io.Serializable;

/**
 * How a query is to be executed, as announced by the start message.
 */
public class ExecutionConfiguration implements Serializable {

    public enum TimeEstimate {
        immediate
    }

    private TimeEstimate timeEstimate;

    public TimeEstimate getTimeEstimate() {
        return timeEstimate;
    }
}

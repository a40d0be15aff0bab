package com.jalbevo.teneo.inquire.api.shared.messages;

import com.jalbevo.teneo.inquire.api.shared.ExecutionProgress;

import java.util.Map;

/**
 * Message for sending to subscribers each time the final execution of a (collection) query
 * has been finished and the result is available.
 */
public class FinalResultMessage extends AbstractQueryResultMessage {

    /**
     * Only the six-argument constructor sets this. With the other constructors it stays null.
     */
    private ExecutionProgress progress;

    /**
     * No-argument constructor so Jackson can create the message when reading JSON.
     */
    public FinalResultMessage() {
        super();
    }

    /**
     * Creates a final result message.
     *
     * @param id identifier of the query.
     * @param lds data source on which the query runs.
     * @param query the query.
     * @param time time value of the message.
     * @param result result of the query.
     */
    public FinalResultMessage(String id, String lds, String query, long time, Iterable<Map<String, Object>> result) {
        // progress stays null with this constructor.
        super(id, lds, query, time, result);
    }

    /**
     * Creates a final result message.
     *
     * @param id identifier of the query.
     * @param lds data source on which the query runs.
     * @param query the query.
     * @param time time value of the message.
     * @param result result of the query.
     * @param progress progress of the query execution.
     */
    public FinalResultMessage(String id, String lds, String query, long time, Iterable<Map<String, Object>> result, ExecutionProgress progress) {
        super(id, lds, query, time, result);
        this.progress = progress;
    }

    public ExecutionProgress getProgress() {
        return progress;
    }
}

package com.jalbevo.teneo.inquire.api.shared.messages;

import com.jalbevo.teneo.inquire.api.shared.AggregationMethod;
import com.jalbevo.teneo.inquire.api.shared.ExecutionProgress;

import java.util.Map;

/**
 * Message for sending to subscribers intermediate results during the execution of a (collection) query.
 */
public class PartialUpdateMessage extends AbstractQueryResultMessage {
    /**
     * Stays null when the six-argument constructor is used.
     */
    private ExecutionProgress progress;
    private AggregationMethod aggregationMethod;

    /**
     * No-argument constructor so Jackson can create the message when reading JSON.
     */
    public PartialUpdateMessage() {
        super();
    }

    /**
     * Creates a partial update message.
     *
     * @param id identifier of the query.
     * @param lds data source on which the query runs.
     * @param query the query.
     * @param time time value of the message.
     * @param result result of the partial execution of the query.
     * @param aggregationMethod how partial results are aggregated in the (collection) query's result.
     *                          For subtasks, this parameter can be null.
     */
    public PartialUpdateMessage(String id, String lds, String query, long time, Iterable<Map<String, Object>> result, AggregationMethod aggregationMethod) {
        super(id, lds, query, time, result);
        // progress is left null here. Use the seven-argument form when completion info is
        // available.
        this.aggregationMethod = aggregationMethod;
    }

    /**
     * Creates a partial update message.
     *
     * @param id identifier of the query.
     * @param lds data source on which the query runs.
     * @param query the query.
     * @param time time value of the message.
     * @param result result of the partial execution of the query.
     * @param progress info for tasks and percentages of completion.
     * @param aggregationMethod how partial results are aggregated in the (collection) query's result.
     *                          For subtasks, this parameter can be null.
     */
    public PartialUpdateMessage(String id, String lds, String query, long time, Iterable<Map<String, Object>> result,
                                ExecutionProgress progress, AggregationMethod aggregationMethod) {
        // Both progress and aggregationMethod may be null. Nothing here checks either of them.
        super(id, lds, query, time, result);
        this.progress = progress;
        this.aggregationMethod = aggregationMethod;
    }

    /**
     * @return info for tasks and percentages of completion.
     */
    public ExecutionProgress getProgress() {
        return progress;
    }

    /**
     * @return how partial results are aggregated in the (collection) query's result.
     * For subtasks, this parameter can be null.
     */
    public AggregationMethod getAggregationMethod() {
        return aggregationMethod;
    }
}

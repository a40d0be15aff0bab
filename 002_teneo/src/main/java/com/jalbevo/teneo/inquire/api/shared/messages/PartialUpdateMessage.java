/*
 * Carries an intermediate query result to the client, adding an optional execution progress and
 * the aggregation method to the shared query fields. The no-arg constructor leaves both fields
 * null for JSON de-serialization, and the first full constructor also leaves progress null, so
 * callers of getProgress must handle null.
 */
package com.jalbevo.teneo.inquire.api.shared.messages;

import com.jalbevo.teneo.inquire.api.shared.AggregationMethod;
import com.jalbevo.teneo.inquire.api.shared.ExecutionProgress;

import java.util.Map;

/**
 * Signals that a partial update is ready and is a part of the response.
 * 
 *
 */
public class PartialUpdateMessage extends AbstractQueryResultMessage {

    private ExecutionProgress progress;
    private AggregationMethod aggregationMethod;
    
    public PartialUpdateMessage() {
        // used for JSON de-serialization
    }
    
    /**
     * Use this constructor when no progress is known; progress stays null.
     */
    public PartialUpdateMessage(String id, String lds, String userName, String query, long time, Iterable<Map<String, Object>> result, AggregationMethod aggregationMethod) {
        super(id, lds, userName, query, time, result);
        
        this.aggregationMethod = aggregationMethod;
    }
    
    /**
     * Adds progress to the same arguments as the constructor above.
     */
    public PartialUpdateMessage(String id, String lds, String userName, String query, long time, Iterable<Map<String, Object>> result, ExecutionProgress progress, AggregationMethod aggregationMethod) {
        super(id, lds, userName, query, time, result);
        
        this.progress = progress;
        this.aggregationMethod = aggregationMethod;
    }

    public ExecutionProgress getProgress() {
        return progress;
    }

    public AggregationMethod getAggregationMethod() {
        return aggregationMethod;
    }
}

package com.jalbevo.teneo.inquire.api.shared.messages;

import com.jalbevo.teneo.inquire.api.shared.ExecutionProgress;

import java.util.Map;

/**
 * Signals that a final result is ready and is a part of the response.
 * 
 *
 */
public class FinalResultMessage extends AbstractQueryResultMessage {

    /**
     * Null when built with the constructor without progress.
     */
    private ExecutionProgress progress;
    
    public FinalResultMessage() {
        // used for JSON de-serialization
    }
    
    /**
     * progress stays null; clients must handle a final result without progress.
     */
    public FinalResultMessage(String id, String lds, String userName, String query, long time, Iterable<Map<String, Object>> result) {
        super(id, lds, userName, query, time, result);
    }
    
    public FinalResultMessage(String id, String lds, String userName, String query, long time, Iterable<Map<String, Object>> result, ExecutionProgress progress) {
        super(id, lds, userName, query, time, result);
        this.progress = progress;
    }

    public ExecutionProgress getProgress() {
        return progress;
    }
}

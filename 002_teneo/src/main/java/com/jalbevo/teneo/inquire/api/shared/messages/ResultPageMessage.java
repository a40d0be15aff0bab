/*
 * Carries one page of result rows together with paging and task counters, a status string and a
 * version number. The elapsed argument fills the parent's time field.
 */
package com.jalbevo.teneo.inquire.api.shared.messages;

import java.util.Map;

/**
 * Signals that a page of data is ready to be sent with respect to a queried aggregation.
 * 
 *
 */
public class ResultPageMessage extends AbstractQueryResultMessage {

    private int finishedTasks;
    private int numTasks;
    private String status;
    /**
     * Kept as a String, unlike the Long timestamp of BoundValue.
     */
    private String timestamp;
    private long version;
    private int numResults;

    public ResultPageMessage() {
        // used for JSON de-serialization
    }
    
    /**
     * The order is numTasks before finishedTasks, the reverse of the field declarations, and both
     * are int, so a swap still compiles. Elapsed is a boxed Long passed where the parent takes
     * long, so a null elapsed throws NullPointerException on unboxing.
     */
    public ResultPageMessage(String id, String lds, String userName, String query, long version, String timestamp, Long elapsed, String status, int numTasks, int finishedTasks, int numResults, Iterable<Map<String, Object>> result) {
        super(id, lds, userName, query, elapsed, result);

        this.version = version;
        this.timestamp = timestamp;
        this.status = status;
        this.numTasks = numTasks;
        this.finishedTasks = finishedTasks;
        this.numResults = numResults;
    }

    public int getFinishedTasks() {
        return finishedTasks;
    }

    public int getNumTasks() {
        return numTasks;
    }

    public String getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public long getVersion() {
        return version;
    }

    public int getNumResults() {
        return numResults;
    }

}

package com.jalbevo.teneo.inquire.api.shared.messages;

import java.util.Map;

/**
 * Message for sending to subscribers each time a result page from the server cache is requested.
 */
public class ResultPageMessage extends AbstractQueryResultMessage {
    /**
     * Both counts are stored as given. Nothing ties finishedTasks to numTasks or keeps it at or
     * below numTasks.
     */
    private int finishedTasks;
    private int numTasks;
    private String status;
    /**
     * Kept as text exactly as passed in and never parsed here.
     */
    private String timestamp;
    private long version;

    /**
     * Total size of the cached result, not the number of rows in this page.
     */
    private int numResults;

    /**
     * No-argument constructor so Jackson can create the message when reading JSON.
     */
    public ResultPageMessage() {
        super();
    }

    /**
     * Creates a result page message.
     *
     * @param id identifier of the query.
     * @param lds data source on which the query runs.
     * @param query the query.
     * @param version revision created in the cache
     * @param timestamp date-time when the cache revision was created
     * @param elapsed how long the query ran
     * @param status status of the query execution
     * @param numTasks total number of running tasks
     * @param finishedTasks total number of finished tasks
     * @param numResults total number of total results
     * @param result actual rows of the result page
     */
    public ResultPageMessage(String id, String lds, String query, long version, String timestamp,
                             Long elapsed, String status, int numTasks, int finishedTasks,
                             int numResults, Iterable<Map<String, Object>> result) {

        // elapsed goes into the parent's time value, so for this message that value is a duration
        // rather than a clock time. The revision's date-time is kept in timestamp.
        super(id, lds, query, elapsed, result);
        this.version = version;
        this.timestamp = timestamp;
        this.status = status;
        this.numTasks = numTasks;
        this.finishedTasks = finishedTasks;
        this.numResults = numResults;
    }

    /**
     * @return total number of finished tasks.
     */
    public int getFinishedTasks() {
        return finishedTasks;
    }

    /**
     @return total number of running tasks.
     */
    public int getNumTasks() {
        return numTasks;
    }

    /**
     * @return status of the query execution.
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return date-time when the cache revision was created
     */
    public String getTimestamp() {
        return timestamp;
    }

    /**
     * @return revision of the created cache
     */
    public long getVersion() {
        return version;
    }

    /**
     * @return total number of total results
     */
    public int getNumResults() { return numResults; }
}

package com.jalbevo.teneo.inquire.api.shared.messages;

import com.jalbevo.teneo.inquire.api.shared.ExecutionConfiguration;
import com.google.common.collect.ImmutableList;

import java.util.Map;

/**
 * Message for sending to subscribers during the start of the (collection) query execution.
 */
public class StartExecutionMessage extends AbstractQueryResultMessage {
    /**
     * Free text about planning phases, stored and returned unchanged.
     */
    private String phases;
    private String mainCommand;

    private ExecutionConfiguration executionConfiguration;


    /**
     * No-argument constructor so Jackson can create the message when reading JSON.
     */
    public StartExecutionMessage() {
        super();
    }

    /**
     * Creates a start execution message.
     *
     * @param id identifier of the query.
     * @param lds data source on which the query runs.
     * @param query the query.
     * @param time time value of the message.
     * @param phases background info for phases of query planning
     * @param mainCommand the actual query
     * @param executionConfiguration info related to the configuration of the query execution
     */
    public StartExecutionMessage(String id, String lds, String query, long time, String phases, String mainCommand,
                                 ExecutionConfiguration executionConfiguration) {
        // No rows exist yet when execution starts, so the result is an empty immutable list rather
        // than null.
        super(id, lds, query, time, ImmutableList.of());
        this.phases = phases;
        this.mainCommand = mainCommand;
        this.executionConfiguration = executionConfiguration;
    }

    /**
     * Creates a start execution message.
     *
     * @param id identifier of the query.
     * @param lds data source on which the query runs.
     * @param query the query.
     * @param time time value of the message.
     * @param phases background info for phases of query planning
     * @param mainCommand the actual query
     * @param executionConfiguration info related to the configuration of the query execution
     * @param result actual rows from the executed query
     */
    public StartExecutionMessage(String id, String lds, String query, long time,
                                 String phases, String mainCommand, ExecutionConfiguration executionConfiguration,
                                 Iterable<Map<String, Object>> result) {
        // Use this form when rows are already available at start. result is passed through as
        // given.
        super(id, lds, query, time, result);
        this.phases = phases;
        this.mainCommand = mainCommand;
        this.executionConfiguration = executionConfiguration;
    }

    /**
     * @return background info for phases of query planning
     */
    public String getPhases() {
        return phases;
    }

    /**
     * @return the actual query
     */
    public String getMainCommand() {
        return mainCommand;
    }

    /**
     * @return info related to the configuration of the query execution
     */
    public ExecutionConfiguration getExecutionConfiguration() {
        return executionConfiguration;
    }
}

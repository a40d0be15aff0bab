/*
 * Announces that a query is ready to run, carrying its phases and main command as strings plus the
 * execution configuration. It shares the query and result fields of the other result messages. The
 * shorter constructor supplies an empty immutable list as the result, so a message built that way
 * has no rows rather than a null result.
 */
package com.jalbevo.teneo.inquire.api.shared.messages;

import com.jalbevo.teneo.inquire.api.shared.ExecutionConfiguration;
import com.google.common.collect.ImmutableList;

import java.util.Map;

/**
 * Signals that a query execution has a valid query, a parsed structure, and a command-ready phases so it can be routed to the workers.
 * 
 *
 */
public class StartExecutionMessage extends AbstractQueryResultMessage {

    private String phases;
    private String mainCommand;
    private ExecutionConfiguration executionConfiguration;

    /**
     * All three fields stay null until JSON de-serialization fills them.
     */
    public StartExecutionMessage() {
        // used for JSON de-serialization
    }

    public StartExecutionMessage(String id, String lds, String userName, String query, long time, String phases, String mainCommand, ExecutionConfiguration executionConfiguration) {
        // ImmutableList.of() gives an empty, unmodifiable result.
        super(id, lds, userName, query, time, ImmutableList.of());
        this.phases = phases;
        this.mainCommand = mainCommand;
        this.executionConfiguration = executionConfiguration;
    }

    /**
     * Use this constructor to attach rows that already exist at start; the given result goes to
     * the parent constructor.
     */
    public StartExecutionMessage(String id, String lds, String userName, String query, long time, String phases, String mainCommand, ExecutionConfiguration executionConfiguration, Iterable<Map<String, Object>> result) {
        super(id, lds, userName, query, time, result);
        this.phases = phases;
        this.mainCommand = mainCommand;
        this.executionConfiguration = executionConfiguration;
    }

    public String getPhases() {
        return phases;
    }

    public String getMainCommand() {
        return mainCommand;
    }

    public ExecutionConfiguration getExecutionConfiguration() {
        return executionConfiguration;
    }

}

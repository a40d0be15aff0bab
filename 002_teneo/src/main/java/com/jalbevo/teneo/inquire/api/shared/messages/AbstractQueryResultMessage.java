package com.jalbevo.teneo.inquire.api.shared.messages;

import java.util.Map;

/**
 * Base class for the query messages that carry result rows.
 */
public abstract class AbstractQueryResultMessage extends AbstractQueryMessage {

    protected Iterable<Map<String, Object>> result;

    protected AbstractQueryResultMessage() {
        // used for JSON de-serialization
    }

    protected AbstractQueryResultMessage(String id, String lds, String userName, String query, long time, Iterable<Map<String, Object>> result) {
        super(id, lds, userName, query, time);
        this.result = result;
    }

    public Iterable<Map<String, Object>> getResult() {
        return result;
    }
}

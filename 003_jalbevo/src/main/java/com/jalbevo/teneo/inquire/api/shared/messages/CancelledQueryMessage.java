package com.jalbevo.teneo.inquire.api.shared.messages;

/**
 * Message describing that a query was cancelled.
 */
public class CancelledQueryMessage extends AbstractQueryMessage {
    /**
     * Jackson needs this no-argument constructor to build the message when it reads one back from
     * JSON.
     */
    public CancelledQueryMessage() {
        super();
    }

    /**
     * Creates a cancelled query message.
     *
     * @param id identifier of the query.
     * @param lds data source on which the query runs.
     * @param query the query.
     * @param time time value of the message.
     */
    public CancelledQueryMessage(String id, String lds, String query, long time) {
        super(id, lds, query, time);
    }
}

package com.jalbevo.teneo.inquire.api.shared.messages;

/**
 * Signals that the execution has been cancelled at client's request.
 * 
 *
 */
public class CancelledQueryMessage extends AbstractQueryMessage {

    /**
     * Needed for JSON deserialization of messages whose "type" is "CancelledQueryMessage".
     */
    public CancelledQueryMessage() {
        // all of the same fields as parent class - kept for separate message formatting on the client-side
    }

    // all of the same fields as parent class - kept for separate message formatting on the client-side
    public CancelledQueryMessage(String id, String lds, String userName, String query, long time) {
        // Adds no fields; the separate type drives client formatting.
        super(id, lds, userName, query, time);
    }

}

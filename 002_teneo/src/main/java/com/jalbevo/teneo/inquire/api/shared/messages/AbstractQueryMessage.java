package com.jalbevo.teneo.inquire.api.shared.messages;

/**
 * Base class for query execution results sent to the client; 
 * all inherited classes should have a corresponding client-side subclass for formatting
 * 
 *
 */
public abstract class AbstractQueryMessage implements Message {

    protected String id;
    protected String lds;
    protected String query;
    protected String userName;
    /**
     * False unless a subclass sets it; FailureMessage sets it to true in every constructor.
     */
    protected boolean error = false;
    protected long time; // elapsed time in milliseconds

    /**
     * Fields are not final so that JSON deserialization can fill them after this constructor runs.
     */
    protected AbstractQueryMessage() {
        // used for JSON de-serialization
    }
    
    /**
     * Argument order is id, lds, userName, query, time, while the fields are declared in a
     * different order.
     */
    protected AbstractQueryMessage(String id, String lds, String userName, String query, long time) {
        this.id = id;
        this.lds = lds;
        this.userName = userName;
        this.query = query;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getLds() {
        return lds;
    }

    public String getQuery() {
        return query;
    }

    public boolean isError() {
        return error;
    }

    public long getTime() {
        return time;
    }

    public String getUserName() {
        return userName;
    }

}

package com.jalbevo.teneo.studio.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The outcome of one request of a batch, in the batch's order: its HTTP status and its body.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchResponse {

    private int status;
    private String body;

    public BatchResponse() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}

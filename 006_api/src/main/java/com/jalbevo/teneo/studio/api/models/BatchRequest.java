package com.jalbevo.teneo.studio.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.jalbevo.teneo.studio.api.enums.HttpMethod;

/**
 * One request of a batch: the method, the REST path (as the resources name it, without the
 * leading "rest/") and the JSON body, if any.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchRequest {

    private HttpMethod method;
    private String path;
    private String body;

    public BatchRequest() {
    }

    public BatchRequest(HttpMethod method, String path, String body) {
        this.method = method;
        this.path = path;
        this.body = body;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}

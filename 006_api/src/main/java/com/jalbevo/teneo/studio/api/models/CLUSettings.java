/*
 * Carries a resource name and an API key as a mutable pair. The constructor and setters accept any
 * value, including null or blank, without checking.
 */
package com.jalbevo.teneo.studio.api.models;

public class CLUSettings {
    private String resourceName;
    private String apiKey;

    public CLUSettings() {
    }

    public CLUSettings(String resourceName, String apiKey) {
        this.resourceName = resourceName;
        this.apiKey = apiKey;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }
}

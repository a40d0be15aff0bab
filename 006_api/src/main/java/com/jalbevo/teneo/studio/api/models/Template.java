package com.jalbevo.teneo.studio.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A solution template of one language; beginCreateSolution takes its id as template-id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Template extends Identifiable {

    private String name;

    public Template() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

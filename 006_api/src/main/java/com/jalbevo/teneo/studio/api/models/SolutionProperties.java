/*
 * Jackson model of a name and description pair, filled by setters or by the two-argument
 * constructor. Unknown JSON properties are ignored on read.
 */
package com.jalbevo.teneo.studio.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A solution's name and description, as its SolutionHeader shows them; Solution keeps them here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SolutionProperties {

    private String name;
    private String description;

    /**
     * Jackson uses this constructor to build the object empty before calling the setters.
     */
    public SolutionProperties() {
    }

    public SolutionProperties(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}

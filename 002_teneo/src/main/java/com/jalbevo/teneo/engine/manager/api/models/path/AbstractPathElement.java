package com.jalbevo.teneo.engine.manager.api.models.path;

/**
 * Base of the path elements: the name and description every element hands up.
 */
public abstract class AbstractPathElement implements PathElement {

    private String name;

    private String description;

    AbstractPathElement() {
    }

    AbstractPathElement(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}

package com.jalbevo.teneo.inquire.api.models;

import com.jalbevo.teneo.inquire.api.shared.AugmenterType;

public abstract class AbstractAugmenter {

    /**
     * Given by the server; the calls that take an adorner or aggregator id take this one.
     */
    private String id;
    private String name;
    private AugmenterType type;
    /**
     * The TQL query or the Groovy script of the augmenter, in the language its type names.
     */
    private String query;

    protected AbstractAugmenter(AugmenterType type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AugmenterType getType() {
        return type;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}

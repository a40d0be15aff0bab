/*
 * Adds a name and an optional description to the id-and-type header; subclasses use one of two
 * protected constructors.
 */
package com.jalbevo.teneo.studio.api.models.headers;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.UUID;

/**
 * Header with a name and a description.
 */
public abstract class NamedHeader extends AbstractDocumentHeader {

    private String name;
    private String description;

    protected NamedHeader() {
    }

    /**
     * Delegates with a null description, and TriggerHeader builds its instances this way.
     */
    protected NamedHeader(UUID id, String name, DocumentType documentType) {
        this(id, name, null, documentType);
    }

    protected NamedHeader(UUID id, String name, String description, DocumentType documentType) {
        super(id, documentType);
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

/*
 * Adds a document id to the type-only header. Subclasses supply both values through the protected
 * constructor, and the no-arg form leaves both id and type null.
 */
package com.jalbevo.teneo.studio.api.models.headers;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.UUID;

/**
 * Document header carrying the document id
 */
public abstract class AbstractDocumentHeader extends DocumentTypeHeader {

    private UUID id;

    protected AbstractDocumentHeader() {
    }

    protected AbstractDocumentHeader(UUID id, DocumentType documentType) {
        super(documentType);
        this.id = id;
    }

    public UUID getId() {
        return id;
    }
}

/*
 * Concrete base header that holds only a document type, set by the constructor or left null by the
 * no-arg one; the id, name and versioning headers all build on it.
 */
package com.jalbevo.teneo.studio.api.models.headers;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

/**
 * Header carrying only the document type
 */
public class DocumentTypeHeader implements Header {

    private DocumentType documentType;

    public DocumentTypeHeader() {
    }

    public DocumentTypeHeader(DocumentType documentType) {
        this.documentType = documentType;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }
}

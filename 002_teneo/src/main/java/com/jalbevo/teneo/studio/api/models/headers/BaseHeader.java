/*
 * Abstract base for the header types that stores an id and a document type. Both are set only by
 * the protected constructor and read through getters.
 */
package com.jalbevo.teneo.studio.api.models.headers;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.UUID;

public abstract class BaseHeader implements Header {

	private UUID id;
	private DocumentType documentType;
	
	protected BaseHeader() {}
	
	protected BaseHeader(UUID id, DocumentType documentType) {
		this.id = id;
		this.documentType = documentType;
	}
	
	public UUID getId() {
		return id;
	}

	public DocumentType getDocumentType() {
		return documentType;
	}
	
}

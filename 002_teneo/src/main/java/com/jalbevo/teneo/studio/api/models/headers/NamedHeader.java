/*
 * Abstract header that adds a name and an optional description to the id and document type. The
 * three-argument constructor delegates with a null description, and neither field can change after
 * construction.
 */
package com.jalbevo.teneo.studio.api.models.headers;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.UUID;

public abstract class NamedHeader extends BaseHeader {

	private String name;
	private String description;
	
	protected NamedHeader() {}
	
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

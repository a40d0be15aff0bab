package com.jalbevo.teneo.studio.api.models.headers;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.UUID;

/**
 * Class that represents a header. Instance of this class is used as final representation to the client
 * of file name and path.
 */
public class NamedDocumentHeader extends NamedHeader {

    /**
     * The path is a single string, unlike the pathIds and readablePath arrays of the folder
     * headers.
     */
    private String path;

    public NamedDocumentHeader() {
    }

    public NamedDocumentHeader(UUID id, String name, String description, DocumentType documentType, String path) {
        super(id, name, description, documentType);
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

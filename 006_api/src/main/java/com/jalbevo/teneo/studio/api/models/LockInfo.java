/*
 * Read-only description of a lock: who holds it, whether it is deep, the path and name of the
 * locked item, a readable path split into segments, and the document type. Fields are set only
 * through the full constructor, and the empty constructor leaves them null or false.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

public class LockInfo {

    private String lockedBy;
    private boolean deep;
    private String path;
    private String name;
    private String[] readablePath;
    private DocumentType documentType;

    public LockInfo() {
    }

    public LockInfo(String lockedBy, boolean deep, String path, String name, String[] readablePath, DocumentType documentType) {
        this.lockedBy = lockedBy;
        this.deep = deep;
        this.path = path;
        this.name = name;
        this.readablePath = readablePath;
        this.documentType = documentType;
    }

    public String getLockedBy() {
        return lockedBy;
    }

    public boolean isDeep() {
        return deep;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object.
     */
    public String[] getReadablePath() {
        return readablePath;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

}

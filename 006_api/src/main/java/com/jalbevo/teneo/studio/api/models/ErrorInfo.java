/*
 * Describes an error as an ErrorCode plus optional detail fields. Each specialised constructor
 * fixes the code and fills only the fields tied to it, leaving the rest null. ALREADY_LOCKED fills
 * locks, document type and path. DOCUMENT_IN_USE fills the in-use headers. NAME_NOT_UNIQUE fills
 * type and name. DOCUMENT_ALREADY_UNDER_TEST fills a user id. The setters allow any mix
 * afterwards.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.DocumentType;
import com.jalbevo.teneo.studio.api.enums.ErrorCode;
import com.jalbevo.teneo.studio.api.models.headers.Header;

import java.util.List;

public class ErrorInfo {

    private ErrorCode errorCode;

    private String details;

    private List<LockInfo> locks;

    private List<Header> documentsInUse;

    private DocumentType documentType;

    private String path;

    private String name;

    private String userId;

    public ErrorInfo() {
    }

    public ErrorInfo(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorInfo(ErrorCode errorCode, String details) {
        this.errorCode = errorCode;
        this.details = details;
    }

    /**
     * Here the document type and path describe the locked document, and name stays null. The
     * NAME_NOT_UNIQUE form does the reverse: it fills name but leaves path null.
     */
    public ErrorInfo(List<LockInfo> locks, DocumentType documentType, String path) {
        this.errorCode = ErrorCode.ALREADY_LOCKED;
        this.locks = locks;
        this.documentType = documentType;
        this.path = path;
    }

    public ErrorInfo(List<Header> documentsInUse) {
        this.errorCode = ErrorCode.DOCUMENT_IN_USE;
        this.documentsInUse = documentsInUse;
    }

    public ErrorInfo(DocumentType documentType, String name) {
        this.errorCode = ErrorCode.NAME_NOT_UNIQUE;
        this.documentType = documentType;
        this.name = name;
    }

    /**
     * ErrorInfo(String) sets DOCUMENT_ALREADY_UNDER_TEST and treats the string as a user id, while
     * ErrorInfo(ErrorCode, String) stores the string as details. Passing a details text to this
     * one-argument form gives the wrong code and an odd user id.
     */
    public ErrorInfo(String userId) {
        this.errorCode = ErrorCode.DOCUMENT_ALREADY_UNDER_TEST;
        this.userId = userId;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public String getDetails() {
        return details;
    }

    public List<LockInfo> getLocks() {
        return locks;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Changing the code does not clear fields filled earlier, so locks, path or user id left over
     * from a specialised constructor stay in place.
     */
    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setLocks(List<LockInfo> locks) {
        this.locks = locks;
    }

    public void setDocumentType(DocumentType documentType) {
        this.documentType = documentType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<Header> getDocumentsInUse() {
        return documentsInUse;
    }

    public void setDocumentsInUse(List<Header> documentsInUse) {
        this.documentsInUse = documentsInUse;
    }
}

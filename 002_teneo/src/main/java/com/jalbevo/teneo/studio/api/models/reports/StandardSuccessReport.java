/*
 * Holds the outcome of one operation on a document (its identifier, path, success flag, error
 * code, name, job identifier and description) and exposes each value through an overridden getter
 * of the parent report type. Every constructor that takes arguments chains down to the
 * seven-argument one, which alone assigns the fields. Any value a shorter constructor does not
 * take reaches it as null. The class declares no setters, so values are only read after
 * construction.
 */
package com.jalbevo.teneo.studio.api.models.reports;

import com.jalbevo.teneo.studio.api.enums.ErrorCode;

import java.util.UUID;

public class StandardSuccessReport extends com.jalbevo.teneo.studio.api.models.SuccessReport
{
    private UUID documentId;
    private String path;
    private boolean success;
    private ErrorCode errorCode;
    private String name;
    private UUID jobId;
    private String description;

    /**
     * Leaves every reference field null and success false.
     */
    public StandardSuccessReport()
    {
    }

    public StandardSuccessReport(UUID documentId, String path, boolean success, ErrorCode errorCode)
    {
        this(documentId, path, success, errorCode, null);
    }

    /**
     * errorCode stays null here even when success is false, so callers cannot rely on a code for
     * failures built this way.
     */
    public StandardSuccessReport(UUID documentId, boolean success, String name)
    {
        this(documentId, null, success, null, name);
    }

    public StandardSuccessReport(UUID documentId, String path, boolean success, ErrorCode errorCode, String name)
    {
        this(documentId, path, success, errorCode, name, null);
    }

    /**
     * Carries an error code with free-text detail; path, name and jobId all stay null.
     */
    public StandardSuccessReport(UUID documentId, boolean success, ErrorCode errorCode, String description)
    {
        this(documentId, null, success, errorCode, null, null, description);
    }

    public StandardSuccessReport(UUID documentId, String path, boolean success, ErrorCode errorCode, String name, UUID jobId)
    {
        this(documentId, path, success, errorCode, name, jobId, null);
    }

    public StandardSuccessReport(UUID documentId, String path, boolean success, ErrorCode errorCode, String name, UUID jobId, String description)
    {
        this.documentId = documentId;
        this.path = path;
        this.success = success;
        this.errorCode = errorCode;
        this.name = name;
        this.jobId = jobId;
        this.description = description;
    }

    @Override
    public UUID getDocumentId()
    {
        return documentId;
    }
    
    @Override
    public String getPath()
    {
        return path;
    }
    
    @Override
    public boolean isSuccess()
    {
        return success;
    }
    
    @Override
    public ErrorCode getErrorCode()
    {
        return errorCode;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public UUID getJobId()
    {
        return jobId;
    }
    
    @Override
    public String getDescription()
    {
        return description;
    }
}

/*
 * Records the outcome of an operation on one document: its id, an optional path and name, a
 * success flag, an error code, an optional job id and a description. Every constructor that takes
 * arguments funnels into the seven-argument one and passes null for each field it lacks. There are
 * no setters, so the fields are fixed once the object is built.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.ErrorCode;

import java.util.UUID;

public class SuccessReport {

	private UUID documentId;
	private String path;
	private boolean success;
	private ErrorCode errorCode;
	private String name;
	private UUID jobId;
	private String description;
	
	public SuccessReport() {
		
	}
	
	public SuccessReport(UUID documentId, String path, boolean success, ErrorCode errorCode) {
		this(documentId, path, success, errorCode, null);
	}

	public SuccessReport(UUID documentId, String path, boolean success, ErrorCode errorCode, String name) {
		this(documentId, path, success, errorCode, name, null);
	}
	
	/**
	 * This one skips path and name and sets only the description. For example, (id, false, code,
	 * "text") leaves path, name and jobId null.
	 */
	public SuccessReport(UUID documentId, boolean success, ErrorCode errorCode, String description) {
		this(documentId, null, success, errorCode, null, null, description);
	}

	public SuccessReport(UUID documentId, String path, boolean success, ErrorCode errorCode, String name, UUID jobId) {
		this(documentId, path, success, errorCode, name, jobId, null);
	}
	
	public SuccessReport(UUID documentId, String path, boolean success, ErrorCode errorCode, String name, UUID jobId, String description) {
		this.documentId = documentId;
		this.path = path;
		this.success = success;
		this.errorCode = errorCode;
		this.name = name;
		this.jobId = jobId;
		this.description = description;
	}
	
	public UUID getDocumentId() {
		return documentId;
	}
	public String getPath() {
		return path;
	}
	public boolean isSuccess() {
		return success;
	}

	public ErrorCode getErrorCode() {
		return errorCode;
	}

	public String getName() {
		return name;
	}

	public UUID getJobId() {
		return jobId;
	}

	public String getDescription() {
		return description;
	}

	
}

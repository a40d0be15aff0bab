/*
 * Version-history entry for a publishing environment: the base version info plus a change type, a
 * status, a republish flag, a stability flag and a published revision. The constructor fills the
 * base and the first three of these fields. Stable and publishedRevision are set only through
 * their setters afterwards, so they start as false and 0.
 */
package com.jalbevo.teneo.studio.api.models.publish;

import com.jalbevo.teneo.studio.api.enums.ActionType;
import com.jalbevo.teneo.studio.api.enums.PublishChangeType;
import com.jalbevo.teneo.studio.api.enums.PublishStatus;
import com.jalbevo.teneo.studio.api.enums.VersionEventType;
import com.jalbevo.teneo.studio.api.models.VersionInfo;

import java.util.Date;
import java.util.UUID;

public class PublishEnvironmentVersionInfo extends VersionInfo {

	private PublishChangeType changeType;
	private PublishStatus status;
	private boolean allowRepublishOtherEnvironment;
	private boolean stable;
	private long publishedRevision;
	
	public PublishEnvironmentVersionInfo() {
		
	}
	
	public PublishEnvironmentVersionInfo(
		String userId,
		String comment,
		String versionNumber,
		Date updatedDate,
		String restoredFrom,
		ActionType action,
		Long revisionNumber,
		UUID revisionId,
		UUID entryId,
		VersionEventType eventType,
		String name,
		String description,
		String path,
		PublishChangeType changeType,
		PublishStatus status,
		boolean allowRepublishOtherEnvironment
	) {
		// The eleventh argument to the base is passed as null, so that base value is null for
		// every entry made with this constructor.
		super(userId, comment, versionNumber, updatedDate, restoredFrom, action, revisionNumber, revisionId, entryId, eventType, null, name, description, path);
		this.changeType = changeType;
		this.status = status;
		this.allowRepublishOtherEnvironment = allowRepublishOtherEnvironment;
	}
	
	public PublishChangeType getChangeType() {
		return changeType;
	}

	public PublishStatus getStatus() {
		return status;
	}

	public boolean isAllowRepublishOtherEnvironment() {
		return allowRepublishOtherEnvironment;
	}

	public boolean isStable() {
		return stable;
	}
	
	public long getPublishedRevision() {
		return publishedRevision;
	}
	
	public void setStable(boolean stable) {
		this.stable = stable;
	}
	
	/**
	 * A long with no check; it stays 0 until this is called.
	 */
	public void setPublishedRevision(long publishedRevision) {
		this.publishedRevision = publishedRevision;
	}
}

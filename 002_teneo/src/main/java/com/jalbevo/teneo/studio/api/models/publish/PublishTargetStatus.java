/*
 * Snapshot of one publish target's state: licensing, session counts, solution revisions, several
 * timestamps, liveness and rollout progress. The constructor sets all fields together. After that
 * only the rollout percentage can change, through its setter.
 */
package com.jalbevo.teneo.studio.api.models.publish;

import java.util.Date;
import java.util.UUID;

public class PublishTargetStatus {

	private UUID id;
	private String licenseValidTo;
	/**
	 * Session counts are plain ints, with no check that the current count stays at or below the
	 * maximum.
	 */
	private int concurrentSessions;
	private int maxConcurrentSessions;
	
	private String engineVersion;
	private UUID solutionId;
	private UUID customerId;
	/**
	 * Revisions are ints here, while PublishEnvironmentVersionInfo keeps its published revision as
	 * a long, so moving values between them must watch for narrowing.
	 */
	private int initialSolutionRevision;
	private int currentSolutionRevision;
	private Date knowledgeLoadedAt;
	private Date appPublishedAt;
	private Date knowledgePublishedAt;
	private Date appStartedAt;
	private UUID environmentId;
	private boolean up;
	private Date updatedDate;
	/**
	 * Exposed through getIsStablePublished, so a getter-based serialiser names the property
	 * isStablePublished rather than stablePublished.
	 */
	private boolean isStablePublished;

	
	/**
	 * Stored without a range check, so any double, including negative values or NaN, is kept as
	 * given.
	 */
	private double kubernetesRolloutPercent;
	
	public PublishTargetStatus() {
		
	}
	
	/**
	 * Argument order differs from field order: isStablePublished comes before updatedDate.
	 * Positional callers must follow this signature, not the field list.
	 */
	public PublishTargetStatus(
		UUID id,
		String licenseValidTo,
		int concurrentSessions,
		int maxConcurrentSessions,
		String engineVersion,
		UUID solutionId,
		UUID customerId,
		int initialSolutionRevision,
		int currentSolutionRevision,
		Date knowledgeLoadedAt,
		Date appPublishedAt,
		Date knowledgePublishedAt,
		Date appStartedAt,
		UUID environmentId,
		boolean up,
		boolean isStablePublished,
		Date updatedDate,
		double kubernetesRolloutPercent
	) {
		this.id = id;
		this.licenseValidTo = licenseValidTo;
		this.concurrentSessions = concurrentSessions;
		this.maxConcurrentSessions = maxConcurrentSessions;
		this.engineVersion = engineVersion;
		this.solutionId = solutionId;
		this.customerId = customerId;
		this.initialSolutionRevision = initialSolutionRevision;
		this.currentSolutionRevision = currentSolutionRevision;
		this.knowledgeLoadedAt = knowledgeLoadedAt;
		this.appPublishedAt = appPublishedAt;
		this.knowledgePublishedAt = knowledgePublishedAt;
		this.appStartedAt = appStartedAt;
		this.environmentId = environmentId;
		this.up = up;
		this.updatedDate = updatedDate;
		this.isStablePublished = isStablePublished;
		this.kubernetesRolloutPercent = kubernetesRolloutPercent;
	}

	public UUID getId() {
		return id;
	}

	public String getLicenseValidTo() {
		return licenseValidTo;
	}

	public int getConcurrentSessions() {
		return concurrentSessions;
	}

	public int getMaxConcurrentSessions() {
		return maxConcurrentSessions;
	}

	public String getEngineVersion() {
		return engineVersion;
	}

	public UUID getSolutionId() {
		return solutionId;
	}

	public UUID getCustomerId() {
		return customerId;
	}

	public int getInitialSolutionRevision() {
		return initialSolutionRevision;
	}

	public int getCurrentSolutionRevision() {
		return currentSolutionRevision;
	}

	public Date getKnowledgeLoadedAt() {
		return knowledgeLoadedAt;
	}

	public Date getAppPublishedAt() {
		return appPublishedAt;
	}

	public Date getKnowledgePublishedAt() {
		return knowledgePublishedAt;
	}

	public Date getAppStartedAt() {
		return appStartedAt;
	}
	
	public UUID getEnvironmentId() {
		return environmentId;
	}
	
	public boolean isUp() {
		return up;
	}
	
	public Date getUpdatedDate() {
		return updatedDate;
	}
	
	public boolean getIsStablePublished() {
		return isStablePublished;
	}
	
	public double getKubernetesRolloutPercent() {
		return kubernetesRolloutPercent;
	}
	
	public void setKubernetesRolloutPercent(double kubernetesRolloutPercent) {
		this.kubernetesRolloutPercent = kubernetesRolloutPercent;
	}
	
	
	
}

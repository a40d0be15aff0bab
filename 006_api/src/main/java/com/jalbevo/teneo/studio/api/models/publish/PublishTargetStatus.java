/*
 * Carries a snapshot of a running publish target: license expiry as text, current and maximum
 * concurrent sessions, engine version, initial and current solution revisions, load, publish and
 * start times, an up flag, a stable-published flag, a Kubernetes rollout percentage and a map of
 * counts keyed by input processor. Values are fixed through the full constructor. The only setter
 * is for the rollout percentage, so every other field stays as constructed.
 */
package com.jalbevo.teneo.studio.api.models.publish;

import java.util.Date;
import java.util.Map;
import java.util.UUID;

public class PublishTargetStatus {
    private UUID id;
    private String licenseValidTo;
    private int concurrentSessions;
    private int maxConcurrentSessions;
    private String engineVersion;
    private UUID solutionId;
    private UUID customerId;
    private int initialSolutionRevision;
    private int currentSolutionRevision;
    private java.util.Date knowledgeLoadedAt;
    private java.util.Date appPublishedAt;
    private java.util.Date knowledgePublishedAt;
    private java.util.Date appStartedAt;
    private UUID environmentId;
    private boolean up;
    private java.util.Date updatedDate;
    private boolean isStablePublished;
    private double kubernetesRolloutPercent;
    /**
     * Counts are held as strings, not numbers, so no parsing or range check happens here.
     */
    private Map<String, String> inputProcessorErrorCounts;

    /**
     * Leaves the ints and the rollout percent at 0, both flags false, and every id, date, string
     * and the map null; only the rollout percent can be changed afterwards.
     */
    public PublishTargetStatus() {
    }

    /**
     * Parameter order differs from field order: isStablePublished comes before updatedDate, so
     * positional callers must pass the flag first. Dates and the map are stored by reference, with
     * no copying and no null checks.
     */
    public PublishTargetStatus(UUID id, String licenseValidTo, int concurrentSessions, int maxConcurrentSessions, String engineVersion, UUID solutionId, UUID
            customerId, int initialSolutionRevision, int currentSolutionRevision, java.util.Date knowledgeLoadedAt, java.util.Date appPublishedAt, java
            .util.Date knowledgePublishedAt, java.util.Date appStartedAt, UUID environmentId, boolean up, boolean isStablePublished, java.util.Date updatedDate,
                               double kubernetesRolloutPercent, Map<String, String> inputProcessorErrorCounts) {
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
        this.inputProcessorErrorCounts = inputProcessorErrorCounts;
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

    public  boolean isUp() {
        return up;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    /**
     * Reads the field named isStablePublished, which is why the accessor carries a get prefix
     * instead of is.
     */
    public boolean getIsStablePublished() {
        return isStablePublished;
    }

    public double getKubernetesRolloutPercent() {
        return kubernetesRolloutPercent;
    }
    /**
     * The only mutator in this class; no range is enforced, so values below 0 or above 100 are
     * stored as given.
     */
    public void setKubernetesRolloutPercent(double kubernetesRolloutPercent) {
        this.kubernetesRolloutPercent = kubernetesRolloutPercent;
    }

    /**
     * Returns the stored map itself, which is null when the no-arg constructor was used or when
     * null was passed in.
     */
    public Map<String, String> getInputProcessorErrorCounts() {
        return inputProcessorErrorCounts;
    }
}

/*
 * Holds a read-only snapshot of one CLU model: its start and finish times, elapsed and remaining
 * milliseconds, percent complete, status, expiry, an assignable flag, an error text, a user id,
 * and two maps keyed by UUID. The full constructor sets every field once, and the getters expose
 * them; there are no setters. The id and solution id go up to SolutionIdentifiable. The
 * no-argument constructor leaves every field at its default of null, 0 or false.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.CLUModelStatus;

import java.util.Date;
import java.util.Map;
import java.util.UUID;

public class CLUModel extends SolutionIdentifiable {

    private Date started;

    private Date finished;

    /**
     * Elapsed and remaining times are plain millisecond counts, stored as given. Nothing here
     * derives them from started or finished, so the values need not agree with each other.
     */
    private long elapsedTimeMs;

    private long estimatedRemainingTimeMs;

    /**
     * No range check is made, so values outside 0 to 100 are stored unchanged.
     */
    private int percentComplete;

    private CLUModelStatus status;

    private Date expiration;

    private boolean assignable;

    private String error;

    private String userId;

    /**
     * Both maps are stored by reference, not copied, so later changes the caller makes to a passed
     * map show through getRevisions and getUsages.
     */
    private Map<UUID, Long> revisions;

    private Map<UUID, CLUUsageInfo> usages;

    public CLUModel() {
    }

    public CLUModel(UUID id, UUID solutionId, Date started, Date finished, long elapsedTimeMs, long estimatedRemainingTimeMs, int percentComplete, CLUModelStatus status, Date expiration, boolean assignable, String error, String userId, Map<UUID, Long> revisions, Map<UUID, CLUUsageInfo> usages) {
        super(id, solutionId);

        this.started = started;
        this.finished = finished;
        this.elapsedTimeMs = elapsedTimeMs;
        this.estimatedRemainingTimeMs = estimatedRemainingTimeMs;
        this.percentComplete = percentComplete;
        this.status = status;
        this.expiration = expiration;
        this.assignable = assignable;
        this.error = error;
        this.userId = userId;
        this.revisions = revisions;
        this.usages = usages;
    }

    public Date getStarted() {
        return started;
    }

    public Date getFinished() {
        return finished;
    }

    public long getElapsedTimeMs() {
        return elapsedTimeMs;
    }

    public long getEstimatedRemainingTimeMs() {
        return estimatedRemainingTimeMs;
    }

    public int getPercentComplete() {
        return percentComplete;
    }

    public CLUModelStatus getStatus() {
        return status;
    }

    public Date getExpiration() {
        return expiration;
    }

    public boolean isAssignable() {
        return assignable;
    }

    public String getError() {
        return error;
    }

    public String getUserId() {
        return userId;
    }

    public Map<UUID, Long> getRevisions() {
        return revisions;
    }

    public Map<UUID, CLUUsageInfo> getUsages() {
        return usages;
    }
}

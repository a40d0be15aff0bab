package com.jalbevo.teneo.inquire.api.shared;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Represents a progress in executing a query by the DAO.
 */
public class ExecutionProgress implements Serializable {

    /**
     * All fields are final, so an instance never changes after construction.
     */
    private final long seenResults;
    private final long seenSessions;
    private final long totalSessions;
    private final int pagesProcessed;
    private final int estimatedPages;
    private final long lastExecutionTime;
    private final double meanExecutionTime;
    private final double executionTimeVariance;

    /**
     * Creates an instance of an ExecutionProgress.
     *
     * @param seenResults          the number of results the DAO has processed. If a query results in aggregation of multiple results from
     *                             the same session, this number might be bigger than 'seenSessions'
     * @param seenSessions         the number of sessions the DAO has processed. This must be smaller or equal to 'totalSessions'
     * @param totalSessions        the total number of sessions. Please note this is an approximation and it depends on the thread performing the query to have a fresh
     *                             representation of the data.
     * @param pagesProcessed       the number of pages processed up to date.
     * @param estimatedPages       the estimated number of pages required to process all results
     * @param lastExecutionTime    execution time spent in processing the last page of results
     * @param meanExecutionTime    mean execution time spent in processing a page of results up to date
     * @param executionTimeVariance the variance of execution time spent processing pages up to date
     */
    @JsonCreator
    public ExecutionProgress(
            @JsonProperty("seenResults") long seenResults,
            @JsonProperty("seenSessions") long seenSessions,
            @JsonProperty("totalSessions") long totalSessions,
            @JsonProperty("pagesProcessed") int pagesProcessed,
            @JsonProperty("estimatedPages") int estimatedPages,
            @JsonProperty("lastExecutionTime") long lastExecutionTime,
            @JsonProperty("meanExecutionTime") double meanExecutionTime,
            @JsonProperty("executionTimeVariance") double executionTimeVariance) {
        // Values are stored unchecked. The documented seenSessions bound is not enforced here.
        this.seenResults = seenResults;
        this.seenSessions = seenSessions;
        this.totalSessions = totalSessions;
        this.pagesProcessed = pagesProcessed;
        this.estimatedPages = estimatedPages;
        this.lastExecutionTime = lastExecutionTime;
        this.meanExecutionTime = meanExecutionTime;
        this.executionTimeVariance = executionTimeVariance;
    }

    public long getSeenResults() {
        return seenResults;
    }

    public long getSeenSessions() {
        return seenSessions;
    }

    public long getTotalSessions() {
        return totalSessions;
    }

    public int getPagesProcessed() {
        return pagesProcessed;
    }

    public int getEstimatedPages() {
        return estimatedPages;
    }

    public long getLastExecutionTime() {
        return lastExecutionTime;
    }

    public double getMeanExecutionTime() {
        return meanExecutionTime;
    }

    public double getExecutionTimeVariance() {
        return executionTimeVariance;
    }

    @Override
    public String toString() {
        return "ExecutionProgress{" +
                "seenResults=" + seenResults +
                ", seenSessions=" + seenSessions +
                ", totalSessions=" + totalSessions +
                ", pagesProcessed=" + pagesProcessed +
                ", estimatedPages=" + estimatedPages +
                ", lastExecutionTime=" + lastExecutionTime +
                ", meanExecutionTime=" + meanExecutionTime +
                ", executionTimeVariance=" + executionTimeVariance +
                '}';
    }

    /**
     * Merges an iterable of progresses into a single progress, by summing
     * all elements together. Null progresses are skipped.
     *
     * @param progresses the progresses to mix
     * @return the mixed progress.
     */
    public static ExecutionProgress merge(Iterable<ExecutionProgress> progresses) {
        // An empty iterable, or one holding only nulls, produces an all-zero progress.
        long seenResults = 0l;
        long seenSessions = 0l;
        long totalSessions = 0l;
        int pagesProcessed = 0;
        int estimatedPages = 0;
        long lastExecutionTime = 0l;
        double meanExecutionTime = 0;
        double executionTimeVariance = 0;

        for (final ExecutionProgress progress : progresses) {
            if (progress != null) {
                seenResults += progress.getSeenResults();
                seenSessions += progress.getSeenSessions();
                // Summing keeps seenSessions no larger than totalSessions whenever every part
                // respects that bound.
                totalSessions += progress.getTotalSessions();
                // These int sums can overflow past Integer.MAX_VALUE without error and wrap to
                // negative. The long fields have far more headroom.
                pagesProcessed += progress.getPagesProcessed();
                estimatedPages += progress.getEstimatedPages();
                // The merged last time is the sum of every part's last-page time, not the time of
                // any single page.
                lastExecutionTime += progress.getLastExecutionTime();
                meanExecutionTime += progress.getMeanExecutionTime();
                // Means and variances are summed, not averaged. Means of 10 and 20 merge to 30,
                // and variances of 4 and 9 merge to 13.
                executionTimeVariance += progress.getExecutionTimeVariance();
            }
        }

        return new ExecutionProgress(
                seenResults, seenSessions, totalSessions,
                pagesProcessed, estimatedPages,
                lastExecutionTime, meanExecutionTime, executionTimeVariance);

    }
}

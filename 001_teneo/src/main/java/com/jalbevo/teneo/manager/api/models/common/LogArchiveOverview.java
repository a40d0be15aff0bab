/*
 * Pairs a log archive id with a list of YearWeekCount entries; both fields have a getter and
 * setter and start null under the no-argument constructor.
 */
package com.jalbevo.teneo.manager.api.models.common;

import java.util.List;
import java.util.UUID;

/**
 * Model for logarchive overview
 */
public class LogArchiveOverview {

    private UUID logArchiveId;
    private List<YearWeekCount> weekCounts;

    public LogArchiveOverview() {
    }

    public LogArchiveOverview(UUID logArchiveId, List<YearWeekCount> weekCounts) {
        this.logArchiveId = logArchiveId;
        // Holds the list passed in, not a copy, so edits the caller makes afterwards are visible
        // here.
        this.weekCounts = weekCounts;
    }

    public UUID getLogArchiveId() {
        return logArchiveId;
    }

    public void setLogArchiveId(UUID logArchiveId) {
        this.logArchiveId = logArchiveId;
    }

    public List<YearWeekCount> getWeekCounts() {
        return weekCounts;
    }

    public void setWeekCounts(List<YearWeekCount> weekCounts) {
        this.weekCounts = weekCounts;
    }
}

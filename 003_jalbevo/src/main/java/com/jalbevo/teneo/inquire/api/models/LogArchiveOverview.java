/*
 * Pairs a log archive id with a list of YearWeekCount entries; both are set only through the
 * two-argument constructor, and the no-arg constructor leaves them null.
 */
package com.jalbevo.teneo.inquire.api.models;

import com.jalbevo.teneo.manager.api.models.common.YearWeekCount;

import java.util.List;
import java.util.UUID;

public class LogArchiveOverview {

    private UUID logArchiveId;
    private List<YearWeekCount> weekCounts;

    public LogArchiveOverview() {
    }

    public LogArchiveOverview(UUID logArchiveId, List<YearWeekCount> weekCounts) {
        this.logArchiveId = logArchiveId;
        this.weekCounts = weekCounts;
    }

    public UUID getLogArchiveId() {
        return logArchiveId;
    }

    public List<YearWeekCount> getWeekCounts() {
        return weekCounts;
    }
}

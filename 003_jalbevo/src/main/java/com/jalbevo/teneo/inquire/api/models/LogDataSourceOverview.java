/*
 * Pairs a log data source id with a list of YearWeekCount entries; both are set only by the
 * two-argument constructor, and the public no-arg constructor leaves them null.
 */
package com.jalbevo.teneo.inquire.api.models;

import com.jalbevo.teneo.manager.api.models.common.YearWeekCount;

import java.util.List;
import java.util.UUID;

public class LogDataSourceOverview {

    private UUID logDataSourceId;
    private List<YearWeekCount> weekCounts;

    public LogDataSourceOverview() {
    }

    public LogDataSourceOverview(UUID logDataSourceId, List<YearWeekCount> weekCounts) {
        this.logDataSourceId = logDataSourceId;
        this.weekCounts = weekCounts;
    }

    public UUID getLogDataSourceId() {
        return logDataSourceId;
    }

    public List<YearWeekCount> getWeekCounts() {
        return weekCounts;
    }
}

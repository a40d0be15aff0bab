/*
 * Holds a log data source id with its weeks as plain strings, set only by the two-argument
 * constructor; the class neither parses nor checks the week strings.
 */
package com.jalbevo.teneo.inquire.api.models;

import java.util.List;
import java.util.UUID;

public class LogDataSourceWeeks {

    private UUID logDataSourceId;
    private List<String> weeks;

    public LogDataSourceWeeks() {
    }

    public LogDataSourceWeeks(UUID logDataSourceId, List<String> weeks) {
        this.logDataSourceId = logDataSourceId;
        this.weeks = weeks;
    }

    public UUID getLogDataSourceId() {
        return logDataSourceId;
    }

    public List<String> getWeeks() {
        return weeks;
    }

}

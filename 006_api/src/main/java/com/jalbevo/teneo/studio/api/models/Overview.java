/*
 * Read-only pair of a log archive overview and a log data source overview, both types taken from
 * the inquire API package. Values are set only through the two-argument constructor, and the empty
 * constructor leaves both null.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.inquire.api.models.LogArchiveOverview;
import com.jalbevo.teneo.inquire.api.models.LogDataSourceOverview;

public class Overview {

    private LogArchiveOverview logArchiveOverview;
    private LogDataSourceOverview logDataSourceOverview;

    public Overview() {
    }

    public Overview(LogArchiveOverview logArchiveOverview, LogDataSourceOverview logDataSourceOverview) {
        this.logArchiveOverview = logArchiveOverview;
        this.logDataSourceOverview = logDataSourceOverview;
    }

    public LogArchiveOverview getLogArchiveOverview() {
        return logArchiveOverview;
    }

    public LogDataSourceOverview getLogDataSourceOverview() {
        return logDataSourceOverview;
    }
}

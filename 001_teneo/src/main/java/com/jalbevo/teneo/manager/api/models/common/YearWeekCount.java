package com.jalbevo.teneo.manager.api.models.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Model for one row of a log archive overview
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class YearWeekCount {

    /** The year and week, formatted as yyyy-ww: the year 2023 week 4 is 2023-04. */
    private String yearWeek;
    /** The number of sessions of that week. */
    private long count;

    public YearWeekCount() {
    }

    public String getYearWeek() {
        return yearWeek;
    }

    public void setYearWeek(String yearWeek) {
        this.yearWeek = yearWeek;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

}

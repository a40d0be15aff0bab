package com.jalbevo.teneo.manager.api.models.common;

/**
 * Model for one row of a log archive overview
 */
public class YearWeekCount {

    public YearWeekCount() {
    }

}

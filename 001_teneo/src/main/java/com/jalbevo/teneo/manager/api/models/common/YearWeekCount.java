package com.jalbevo.teneo.manager.api.models.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Model for one row of a log archive overview
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class YearWeekCount {

    public YearWeekCount() {
    }

}

/*
 * Declares the data endpoints, which list log data source names and read one source's weekly
 * session-count overview or session data.
 */
package com.jalbevo.teneo.inquire.api.resources;

import com.jalbevo.teneo.inquire.api.exceptions.InquireException;
import com.jalbevo.teneo.inquire.api.models.LogDataSourceOverview;
import java.util.List;

public interface DataResource
{
    String PATH = "data";

    String GET_LOG_DATA_SOURCE_OVERVIEW_PATH = "overview/{lds}";
    String GET_LOG_DATA_SOURCE_OVERVIEW_SUMMARY = "Gets the Log Data Source's weekly session counts.";

    String GET_LOG_DATA_SOURCE_NAMES_PATH = "ldss";
    String GET_LOG_DATA_SOURCE_NAMES_SUMMARY = "Gets the names of Log Data Sources.";

    /**
     * Unlike the other templates, {lds} comes first here, before the literal session segment.
     */
    String GET_LOG_DATA_SOURCE_SESSION_PATH = "{lds}/session";
    String GET_LOG_DATA_SOURCE_SESSION_SUMMARY = "Retrieves session data.";

    List<String> getListOfLds() throws InquireException;

    LogDataSourceOverview getLogDataSourceOverview(String ldsName) throws InquireException;
}

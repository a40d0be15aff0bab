/*
 * Fetches solution logs, either across all solutions or for one, paging with offset and length
 * query parameters. When a start date is given, a start-date parameter narrows the result. Both
 * methods build the query the same way; only the path and the reply type differ.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.SolutionLog;
import com.jalbevo.teneo.studio.api.resources.SolutionLogsResource;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * The implementation of the solution logs resource.
 */
public class SolutionLogsResourceImpl extends AbstractResource implements SolutionLogsResource {
    /**
     * Day precision only: hours and smaller units of the start date are dropped when it is
     * formatted.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";
    
    public SolutionLogsResourceImpl(WebTarget webTarget) {
        super(webTarget.path("solution-logs"));
    }

    @Override
    public Collection<SolutionLog> getAllSolutionLogs(Long offset, Long length, Date startDate) throws ResourceException {
        WebTarget wt;
        // A null start date leaves the start-date parameter out entirely.
        if(startDate != null) {
            // A new formatter is made on each call because SimpleDateFormat holds mutable state
            // and cannot be shared between threads. It is set to UTC so the day sent does not
            // depend on the client's zone; for example, a moment just after local midnight in a
            // zone ahead of UTC is sent as the previous day.
            DateFormat df = new SimpleDateFormat(DATE_FORMAT);
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            wt = buildWebTarget("")
                    .queryParam("offset", offset)
                    .queryParam("length", length)
                    .queryParam("start-date", df.format(startDate));
        } else {
            wt = buildWebTarget("")
                    .queryParam("offset", offset)
                    .queryParam("length", length);
        }
        return doGet(wt, new GenericType<Collection<SolutionLog>>(){});
    }

    @Override
    public SolutionLog getSolutionLog(UUID solutionId, Long offset, Long length, Date startDate) throws ResourceException {
        WebTarget wt;
        // Same rule as in getAllSolutionLogs: without a start date, only offset and length are
        // added.
        if(startDate != null) {
            DateFormat df = new SimpleDateFormat(DATE_FORMAT);
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            wt = buildWebTarget("{solutionId}", solutionId)
                    .queryParam("offset", offset)
                    .queryParam("length", length)
                    .queryParam("start-date", df.format(startDate));
        } else {
            wt = buildWebTarget("{solutionId}", solutionId)
                    .queryParam("offset", offset)
                    .queryParam("length", length);
        }
        return doGet(wt, SolutionLog.class);
    }
}

/*
 * Client for the data endpoints: it lists log data source names, fetches one source's overview and
 * loads a single session, all as JSON GET calls under "data" through the inherited helpers.
 */
package com.jalbevo.teneo.inquire.client.resources;

import com.jalbevo.teneo.inquire.api.exceptions.InquireException;
import com.jalbevo.teneo.inquire.api.mapadapter.Session;
import com.jalbevo.teneo.inquire.api.mapadapter.SessionImpl;
import com.jalbevo.teneo.inquire.api.models.LogDataSourceOverview;
import com.jalbevo.teneo.inquire.api.resources.DataResource;

import java.util.List;
import java.util.Map;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

public class DataResourceImpl extends AbstractResource implements DataResource {

    public DataResourceImpl(WebTarget webTarget) {
        super(webTarget.path("data"));
    }

    public Session retrieveSession(String ldsName, String sessionId) throws InquireException {
        // The session id goes in the query string as id, not in the path; the JSON object is read
        // as a raw map and wrapped in SessionImpl.
        Map<String,Object> sessionData = doGet(buildWebTarget("{lds}/session", ldsName)
                        .queryParam("id", sessionId),
                new GenericType<Map<String,Object>>(){});

        return new SessionImpl(sessionData);
    }

    @Override
    public List<String> getListOfLds() throws InquireException {
        // No path arguments are given, so buildWebTarget just appends "ldss".
        return doGet(
                buildWebTarget("ldss"),
                new GenericType<List<String>>(){});
    }

    @Override
    public LogDataSourceOverview getLogDataSourceOverview(String ldsName) throws InquireException {
        return doGet(buildWebTarget("overview/{lds}", ldsName),
                LogDataSourceOverview.class);
    }
}

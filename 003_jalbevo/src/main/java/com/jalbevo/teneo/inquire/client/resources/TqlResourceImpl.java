/*
 * Client for the TQL query endpoints. Submit methods post a form with every parameter as a query
 * parameter, parse the first reply, and wrap it in a QueryPoller. The poller issues GET requests
 * to the poll endpoint with the query id until the latest message counts as finished, then exposes
 * that message's results. Blocking execute methods loop on poll directly, while callback variants
 * run the same loop on the executor and return a handle that interrupts the task and asks the
 * server to cancel. parseResponse serves both submit and poll replies.
 */
package com.jalbevo.teneo.inquire.client.resources;

import com.jalbevo.teneo.inquire.api.exceptions.InquireException;
import com.jalbevo.teneo.inquire.api.exceptions.PermissionException;
import com.jalbevo.teneo.inquire.api.models.SharedQuery;
import com.jalbevo.teneo.inquire.api.resources.TqlResource;
import com.jalbevo.teneo.inquire.api.shared.ExecutionConfiguration;
import com.jalbevo.teneo.inquire.api.shared.messages.AbstractQueryResultMessage;
import com.jalbevo.teneo.inquire.api.shared.messages.CancelledQueryMessage;
import com.jalbevo.teneo.inquire.api.shared.messages.FailureMessage;
import com.jalbevo.teneo.inquire.api.shared.messages.FinalResultMessage;
import com.jalbevo.teneo.inquire.api.shared.messages.Message;
import com.jalbevo.teneo.inquire.api.shared.messages.StartExecutionMessage;
import com.google.common.util.concurrent.FutureCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.Response;

public class TqlResourceImpl extends AbstractResource implements TqlResource {

    /**
     * Used only by the callback variants; each such submission holds one executor task for the
     * whole polling loop.
     */
    private final ExecutorService executorService;

    public TqlResourceImpl(WebTarget webTarget, ExecutorService executorService) {
        super(webTarget.path("tql"));
        this.executorService = executorService;
    }

    public QueryPoller submitQuery(String ldsName, String tql, Map<String, Object> parameters) throws InquireException {
        // Copying into a new map keeps the caller's map untouched by the put below and turns null
        // into an empty map; a caller-supplied "lds" entry is overwritten.
        Map<String, Object> queryParameters = new HashMap<>(parameters != null ? parameters : Map.of());
        queryParameters.put("lds", ldsName);

        // The TQL text travels in the form body as "query"; the "timeout" entry is sent now and
        // also reused by every later poll.
        AbstractQueryResultMessage message = submitQueryByTQLStringOrName(buildWebTarget("submit"), queryParameters, tql);
        return new QueryPoller(
                message,
                queryParameters.get("timeout")
        );
    }

    public QueryPoller submitSolutionRevisionQuery(String ldsName, Map<String, Object> parameters) throws InquireException {
        Map<String, Object> queryParameters = new HashMap<>(parameters != null ? parameters : Map.of());
        queryParameters.put("lds", ldsName);

        // A null query leaves the form body empty, so only the query parameters describe this
        // request.
        AbstractQueryResultMessage message = submitQueryByTQLStringOrName(buildWebTarget("solution-revisions"), queryParameters, null);
        return new QueryPoller(
                message,
                queryParameters.get("timeout")
        );
    }

    public Iterable<Map<String, Object>> executeSharedQuery(String ldsName, String identifier,
                                                            Map<String, Object> parameters) throws InquireException {
        // Blocks the calling thread, with each poll call being one server round trip until the
        // query is finished.
        QueryPoller queryPoller = submitSharedQuery(ldsName, identifier, parameters);
        while (! queryPoller.poll());
        return queryPoller.getResults();
    }

    public QueryPoller submitSharedQuery(String ldsName, String identifier, Map<String, Object> parameters) throws InquireException {
        Map<String, Object> queryParameters = new HashMap<>(parameters != null ? parameters : Map.of());
        // Here the data source goes into the path rather than the query string, and the shared
        // query is named by "identifier".
        queryParameters.put("identifier", identifier);

        AbstractQueryResultMessage message = submitQueryByTQLStringOrName(buildWebTarget("{lds}/shared-queries/submit", ldsName), queryParameters, null);
        return new QueryPoller(
                message,
                queryParameters.get("timeout")
        );
    }

    private AbstractQueryResultMessage submitQueryByTQLStringOrName(WebTarget webTarget, Map<String, Object> queryParameters, String tqlQuery) throws InquireException{
        // Each map entry, including lds, identifier and timeout, becomes a query parameter.
        if (queryParameters != null)
            for (Map.Entry<String, Object> entry : queryParameters.entrySet())
                webTarget = webTarget.queryParam(entry.getKey(), entry.getValue());

        Form formData = new Form();
        if (tqlQuery != null) {
            formData = formData.param("query", tqlQuery);
        }

        Response response = doPost(
                webTarget,
                Entity.entity(formData, "application/x-www-form-urlencoded")
        );
        return parseResponse(response);
    }

    private AbstractQueryResultMessage parseResponse(Response response) throws InquireException {
        // A 204 reply has no body to read, so it is mapped to a permission error before readEntity
        // is attempted.
        if (response.getStatus() == Response.Status.NO_CONTENT.getStatusCode())
            throw new PermissionException("User does not have sufficient rights to perform this operation");

        Message message = response.readEntity(Message.class);
        // Failure and cancellation replies become exceptions, which ends any polling loop; any
        // other message is treated as a query result.
        if (message instanceof FailureMessage)
            throw new InquireException(((FailureMessage) message).getErrorMessage());
        else if (message instanceof CancelledQueryMessage)
            throw new InquireException("Query cancelled");
        else return (AbstractQueryResultMessage) message;
    }

    public QueryCancelable submitQuery(String ldsName, String tql, Map<String, Object> parameters,
                                       FutureCallback<Iterable<Map<String, Object>>> callback)
            throws InquireException {
        final QueryPoller queryPoller = submitQuery(ldsName, tql, parameters);
        // Every Throwable, including InquireException from poll, goes to onFailure. If the future
        // is cancelled before the task starts, neither callback runs.
        final Future<?> future = executorService.submit(() -> {
            try {
                while (! queryPoller.poll());
                callback.onSuccess(queryPoller.getResults());
            } catch (Throwable t) {
                callback.onFailure(t);
            }
        });
        // The handle first interrupts the polling task, then sends a server cancel request, which
        // can itself throw InquireException.
        return () -> {
            future.cancel(true);
            queryPoller.cancel();
        };
    }

    public QueryCancelable submitSharedQuery(String ldsName, String identifier, Map<String, Object> parameters,
                                       FutureCallback<Iterable<Map<String, Object>>> callback)
            throws InquireException {
        // Same flow as the callback form of submitQuery, but for a stored shared query.
        final QueryPoller queryPoller = submitSharedQuery(ldsName, identifier, parameters);
        final Future<?> future = executorService.submit(() -> {
            try {
                while (! queryPoller.poll());
                callback.onSuccess(queryPoller.getResults());
            } catch (Throwable t) {
                callback.onFailure(t);
            }
        });
        return () -> {
            future.cancel(true);
            queryPoller.cancel();
        };
    }

    public Iterable<Map<String, Object>> executeQuery(String ldsName, String tql, Map<String, Object> parameters) throws InquireException {
        QueryPoller queryPoller = submitQuery(ldsName, tql, parameters);
        while (! queryPoller.poll());
        return queryPoller.getResults();
    }

    public Iterable<Map<String, Object>> getSolutionRevisions(String ldsName, Map<String, Object> parameters) throws InquireException {
        QueryPoller queryPoller = submitSolutionRevisionQuery(ldsName, parameters);
        while (! queryPoller.poll());
        return queryPoller.getResults();
    }

    public List<SharedQuery> getSharedQueries(String ldsName) throws InquireException {
        return doGet(
              buildWebTarget("{lds}/shared-queries", ldsName),
                new GenericType<List<SharedQuery>>(){}
        );
    }

    public void saveSharedQuery(String ldsName, SharedQuery query) throws InquireException {
        doPost(
                buildWebTarget("{lds}/shared-queries", ldsName),
                Entity.json(query)
        );
    }

    public void deleteSharedQuery(String ldsName, String identifier) {
        doDelete(
                buildWebTarget("{lds}/shared-queries", ldsName)
                        .queryParam("identifier", identifier)
        );
    }

    /**
     * Inner (non-static) class, so it uses the enclosing resource's target and request helpers; it
     * holds the latest server message as its only changing state.
     */
    public class QueryPoller implements QueryCancelable {
        /**
         * Taken unchanged from the caller's parameter map; null means polls send no timeout
         * parameter.
         */
        private final Object timeout;
        private AbstractQueryResultMessage lastMessage;

        private QueryPoller(AbstractQueryResultMessage lastMessage, Object timeout) {
            this.lastMessage = lastMessage;
            this.timeout = timeout;
        }

        public String getQueryId() {
            // The id is read from the latest message, which each successful poll replaces.
            return lastMessage.getId();
        }

        @Override
        public void cancel() throws InquireException {
            doGet(buildWebTarget("cancel").queryParam("id", getQueryId()));
        }

        public boolean isFinished() {
            // A final message is finished, a start message counts only if its time estimate is
            // immediate, and any other message is unfinished. An immediate start message therefore
            // lets poll return true without any request.
            if (lastMessage instanceof FinalResultMessage)
                return true;
            else if (! (lastMessage instanceof StartExecutionMessage))
                return false;
            else {
                StartExecutionMessage se = (StartExecutionMessage) lastMessage;
                return se.getExecutionConfiguration().getTimeEstimate().equals(ExecutionConfiguration.TimeEstimate.immediate);
            }
        }

        public Iterable<Map<String,Object>> getResults() {
            // Returns whatever the latest message carries, so it should be read after poll has
            // returned true.
            return lastMessage.getResult();
        }

        public boolean poll() throws InquireException {
            return doPoll(timeout);
        }

        /**
         * This overload uses the given timeout for this one call without changing the stored one.
         */
        public boolean poll(int timeout) throws InquireException {
            return doPoll(timeout);
        }

        private boolean doPoll(Object timeout) throws InquireException {
            // Once finished, no request is sent, so extra poll calls after completion are
            // harmless.
            if (isFinished()) return true;

            WebTarget wt = buildWebTarget("poll").queryParam("id", getQueryId());
            if (timeout != null)
                wt = wt.queryParam("timeout", timeout);
            final Response pollResponse = doGet(wt);
            // parseResponse may throw on a 204, failure or cancel reply, leaving the previous
            // message in place.
            lastMessage = parseResponse(pollResponse);

            return isFinished();
        }
    }

    /**
     * Having a single method lets the callback variants return a lambda as the cancel handle.
     */
    public interface QueryCancelable {
        void cancel() throws InquireException;
    }

}

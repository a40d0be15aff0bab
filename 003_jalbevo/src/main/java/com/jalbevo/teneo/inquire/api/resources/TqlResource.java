/*
 * Holds only URL templates and summaries for TQL queries: asynchronous submit, poll and cancel,
 * metadata and solution revisions, and shared queries. Submit, poll, cancel and solution-revisions
 * carry no {lds} placeholder, while metadata and shared-query templates do.
 */
package com.jalbevo.teneo.inquire.api.resources;

public interface TqlResource
{
    String PATH = "tql";

    String POST_LOG_DATA_SOURCE_SUBMIT_QUERY_PATH = "submit";
    /**
     * Per the summary, a query with a save clause needs the Data Role permission as well; the
     * shared-query submit below carries the same rule.
     */
    String POST_LOG_DATA_SOURCE_SUBMIT_QUERY_SUMMARY = "Executes a TQL query asynchronously. The Data Role permission is also needed if a save clause exists.";

    /**
     * Poll returns partial results of a query started by submit; cancel stops one.
     */
    String GET_LOG_DATA_SOURCE_POLL_QUERY_PATH = "poll";
    String GET_LOG_DATA_SOURCE_POLL_QUERY_SUMMARY = "Polls for partial results of an asynchronous query.";

    String GET_LOG_DATA_SOURCE_CANCEL_QUERY_PATH = "cancel";
    String GET_LOG_DATA_SOURCE_CANCEL_QUERY_SUMMARY = "Cancels a query execution.";

    String GET_LOG_DATA_SOURCE_METADATA_PATH = "metadata/{lds}";
    String GET_LOG_DATA_SOURCE_METADATA_SUMMARY = "Gets Log Data Source metadata.";

    String POST_LOG_DATA_SOURCE_SOLUTION_REVISIONS_PATH = "solution-revisions";
    String POST_LOG_DATA_SOURCE_SOLUTION_REVISIONS_SUMMARY = "Executes a TQL query to get all solution revisions of the Log Data Source.";

    String GET_LOG_DATA_SOURCE_SHARED_QUERIES_PATH = "{lds}/shared-queries";
    String GET_LOG_DATA_SOURCE_SHARED_QUERIES_SUMMARY = "Lists all TQL shared queries.";

    /**
     * List, create and delete of shared queries share the template {lds}/shared-queries, and the
     * delete template carries no query id placeholder.
     */
    String POST_LOG_DATA_SOURCE_SHARED_QUERY_CREATE_PATH = "{lds}/shared-queries";
    String POST_LOG_DATA_SOURCE_SHARED_QUERY_CREATE_SUMMARY = "Saves a TQL query.";

    String DELETE_LOG_DATA_SOURCE_SHARED_QUERY_PATH = "{lds}/shared-queries";
    String DELETE_LOG_DATA_SOURCE_SHARED_QUERY_SUMMARY = "Deletes a TQL shared query.";

    String POST_LOG_DATA_SOURCE_SHARED_QUERY_SUBMIT_PATH = "{lds}/shared-queries/submit";
    String POST_LOG_DATA_SOURCE_SHARED_QUERY_SUBMIT_SUMMARY = "Executes a Shared TQL query asynchronously. The Data Role permission is also needed if a save clause exists.";
}

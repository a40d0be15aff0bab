/*
 * Holds only URL templates and summaries for saved results; every template is scoped by the {lds}
 * placeholder, and create, update and delete of one saved result share the template
 * {lds}/{savedResultId}.
 */
package com.jalbevo.teneo.inquire.api.resources;

public interface SavedResultsResource
{
    String PATH = "saved-results";

    String GET_SAVED_RESULTS_PATH = "{lds}";
    String GET_SAVED_RESULTS_SUMMARY = "Lists all saved results for the specified Log Data Source.";

    String POST_SAVED_RESULT_CREATE_PATH = "{lds}/{savedResultId}";
    String POST_SAVED_RESULT_CREATE_SUMMARY = "Creates a saved result with the provided name in the specified Log Data Source.";

    String PUT_SAVED_RESULT_UPDATE_PATH = "{lds}/{savedResultId}";
    String PUT_SAVED_RESULT_UPDATE_SUMMARY = "Updates the specified saved result in the specified Log Data Source.";

    String DELETE_SAVED_RESULT_PATH = "{lds}/{savedResultId}";
    String DELETE_SAVED_RESULT_SUMMARY = "Deletes the specified saved result in the specified Log Data Source.";

    /**
     * The summary names json or csv as formats, but the template has no format placeholder, only
     * {lds} and {savedResultId}.
     */
    String GET_SAVED_RESULTS_EXPORT_PATH = "export/{lds}/{savedResultId}";
    String GET_SAVED_RESULTS_EXPORT_SUMMARY = "Exports the specified saved result from the Log Data Source to the specified format ('json' or 'csv').";

    /**
     * Package export is keyed only by {lds}, with no saved-result id, and is in json only per its
     * summary.
     */
    String GET_SAVED_RESULTS_EXPORT_PACKAGE_PATH = "export-package/{lds}";
    String GET_SAVED_RESULTS_EXPORT_PACKAGE_SUMMARY = "Exports saved results from the specified Log Data Source in json, packaged together in a zip file.";
}

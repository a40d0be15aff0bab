package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.AutoTestSummary;

import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * AutoTest related operations.
 */
public interface AutoTestsResource {

    String PATH = "auto-tests";

    /**
     * The whole-solution and single-document begin paths differ only by the trailing documentId
     * segment.
     */
    String POST_BEGIN_PATH = "begin/{solutionId}";
    String POST_BEGIN_SUMMARY = "Starts autotest of the whole solution.";

    String POST_DOCUMENT_BEGIN_PATH = "begin/{solutionId}/{documentId}";
    String POST_DOCUMENT_BEGIN_SUMMARY = "Starts autotest of the specified document.";

    /**
     * Summaries listed here omit test results; getTestSummary returns them, as selected by its
     * include flags.
     */
    String GET_SUMMARIES_PATH = "summaries/{solutionId}";
    String GET_SUMMARIES_SUMMARY = "Gets all test summaries; test results are not included.";

    String GET_FLOW_SUMMARIES_PATH = "summaries/flow/{solutionId}/{flowId}";
    String GET_FLOW_SUMMARIES_SUMMARY = "Gets all test summaries related to the flow; test results are not included.";

    /**
     * summaryId is the value returned by either beginAutoTest overload.
     */
    String GET_SUMMARY_PATH = "summaries/{solutionId}/{summaryId}";
    String GET_SUMMARY_SUMMARY = "Gets the specified test summary.";

    /**
     * The XLS export is asynchronous: beginXlsExport returns a task Id that is then passed to the
     * result path.
     */
    String POST_EXPORT_XLS_BEGIN_PATH = "summaries/export-xls/begin/{solutionId}";
    String POST_EXPORT_XLS_BEGIN_SUMMARY = "Exports the test summaries in xls format.";

    /**
     * taskId here comes from beginXlsExport, not from a test summary, and the result is read as a
     * stream.
     */
    String GET_EXPORT_XLS_RESULT_PATH = "summaries/export-xls/result/{taskId}";
    String GET_EXPORT_XLS_RESULT_SUMMARY = "Gets the result of the xls export task.";

    /**
     * Starts an autotest run of the whole solution.
     *
     * @param solutionId The solution Id.
     * @param testCases The solution test cases.
     * @return The autotest run summary Id.
     */
    UUID beginAutoTest(UUID solutionId, Map<String, String> testCases,
                       boolean scriptEndsWithSolutionEnd,
                       boolean reportTestSuccessLogs,
                       boolean includeClassesNegativeExamples,
                       boolean includeClassesPositiveExamples,
                       boolean includeSetClassPropertiesExamples) throws ResourceException;

    /**
     * Starts an autotest run of the specified document.
     *
     * @param solutionId The solution Id.
     * @param targetDocumentId The target document Id.
     * @param testCases The solution test cases.
     * @return The autotest run summary Id.
     */
    UUID beginAutoTest(UUID solutionId, UUID targetDocumentId,
                       Map<String, String> testCases,
                       boolean scriptEndsWithSolutionEnd,
                       boolean reportTestSuccessLogs,
                       boolean includeClassesNegativeExamples,
                       boolean includeClassesPositiveExamples,
                       boolean includeSetClassPropertiesExamples) throws ResourceException;


    /**
     * Returns the task Id to pass to getXlsExport.
     */
    UUID beginXlsExport(UUID solutionId) throws ResourceException;
    /**
     * The caller reads the returned stream and must close it.
     */
    InputStream getXlsExport(UUID taskId) throws ResourceException;

    /**
     * @return All test summaries; test results are not included.
     */
    List<AutoTestSummary> getTestSummaries(UUID solutionId) throws ResourceException;

    /**
     * @return All test summaries related to the flow; test results are not included.
     */
    List<AutoTestSummary> getFlowTestSummaries(UUID solutionId, UUID flowId) throws ResourceException;

    /**
     * Gets the specified test summary.
     *
     * @param summaryId The summary Id.
     * @return The autotest summary.
     */
    AutoTestSummary getTestSummary(UUID solutionId, UUID summaryId,
                                   boolean includeSuccessTestCases,
                                   boolean includeFailedTestCases,
                                   boolean includeTestBacktrace) throws ResourceException;
}

package com.jalbevo.teneo.inquire.api;

/**
 * Names of the path (PP_), form (FP_) and query (QP_) parameters used by the REST resources. A
 * path parameter value must match its placeholder in a resource path, e.g. PP_LDS "lds" matches
 * "{lds}" in SolutionsResource, so renaming one without the other breaks parameter binding.
 */
public class Parameters {

    /**
     * Log Data Source name path parameter
     */
    public static final String PP_LDS = "lds";
    
    /**
     * Log archive path parameter
     */
    public static final String PP_LOGARCHIVE_ID = "logArchiveId";
    
    /**
     * Name path parameter
     */
    public static final String PP_NAME = "name";
    
    /**
     * Saved Result id path parameter
     */
    public static final String PP_SAVED_RESULT_ID = "savedResultId";

    /**
     * Form parameter name for a file
     */
    public static final String FP_FILE = "file";

    /**
     * Form parameter name for query
     */
    public static final String FP_QUERY = "query";

    /**
     * Query parameter name for saved result ids
     */
    public static final String QP_SAVED_RESULT_IDS = "saved-result-ids";

    /**
     * Query parameter name for names
     */
    public static final String QP_NAMES = "names";
    
    /**
     * Report format query parameter
     */
    public static final String QP_FORMAT = "format";
    
    /**
     * Token query parameter
     */
    public static final String QP_TOKEN = "token";
    
    /**
     * Download identifier parameter
     */
    public static final String QP_ID = "id";
    
    /**
     * Query parameter name for ids
     */
    public static final String QP_IDS = "ids";

    /**
     * Query parameter name for solution
     */
    public static final String QP_SOLUTION = "solution";
    
    /**
     * Query parameter name for identifier
     */
    public static final String QP_IDENTIFIER = "identifier";
    
    /**
     * Parameter name for a timeout
     */
    public static final String QP_TIMEOUT = "timeout";

}

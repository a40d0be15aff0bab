/*
 * Shared string constants for parameter names, grouped by prefix (PP_, FP_, QP_), so callers refer
 * to one spelling instead of repeating literals. The values are sent exactly as written.
 */
package com.jalbevo.teneo.inquire.api;

/**
 * Constants utility class for defining common parameter names in the API
 */
public class Parameters
{
    public static final String PP_LDS = "lds";
    public static final String PP_LOGARCHIVE_ID = "logArchiveId";
    public static final String PP_NAME = "name";
    public static final String PP_SAVED_RESULT_ID = "savedResultId";

    public static final String FP_FILE = "file";
    public static final String FP_QUERY = "query";

    /**
     * Unlike the camelCase names above, this value is hyphenated, so it must be used verbatim and
     * not rebuilt from the constant's name.
     */
    public static final String QP_SAVED_RESULT_IDS = "saved-result-ids";
    public static final String QP_NAMES = "names";
    public static final String QP_FORMAT = "format";
    public static final String QP_TOKEN = "token";
    public static final String QP_ID = "id";
    public static final String QP_IDS = "ids";
    public static final String QP_IDENTIFIER = "identifier";
    public static final String QP_TIMEOUT = "timeout";
}

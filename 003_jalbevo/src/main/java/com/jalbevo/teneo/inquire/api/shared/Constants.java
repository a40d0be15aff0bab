package com.jalbevo.teneo.inquire.api.shared;

import java.util.regex.Pattern;

/**
 * This class holds all constants used by the application.
 */
public class Constants {
    /**
     * Holds the default application context path.
     */
    public static final String TENEO_INQUIRE_APPLICATION_CONTEXT_PATH = "/teneo-inquire";

    /**
     * Holds the subcontext path for the REST services.
     */
    public final static String TENEO_INQUIRE_REST_SUBCONTEXT = "/rest";

    public final static String LOCAL_EXECUTOR_SERVICE_NAME = "localExecutorService";
    /**
     * Fixed thread count for the local executor service.
     */
    public final static int LOCAL_EXECUTOR_SERVICE_THREADS = 8;
    public final static String SCHEDULED_EXECUTOR_SERVICE_NAME = "scheduledExecutorService";
    public final static String IMPORT_EXECUTOR_SERVICE_NAME = "importExecutorService";

    public final static String HZ_ES_CLIENT = "esClient";
    public final static String HZ_ES_SESSION_IMPORTER = "sessionImporter";
    public final static String HZ_OBJECT_MAPPER = "objectMapper";
    public final static String HZ_CS_SESSION = "session";
    public final static String HZ_AUGMENTER_DAO = "augmenterDao";
    public final static String HZ_TM_PROVIDER = "tmProvider";
    public final static String HZ_EXECUTOR_SERVICE = "executorService";
    public final static String HZ_CS_FILE_IMPORTER = "fileCassandraImporter";
    public final static String HZ_CS_SESSION_IMPORTER = "sessionCassandraImporter";

    /**
     * Table names. Changing one means data stored under the old name is no longer addressed.
     */
    public final static String CASSANDRA_PENDING_SESSIONS_TABLE = "pending_sessions";
    public final static String DATA_VERSION_TABLE = "data_version";
    public final static String FAILED_SESSIONS_TABLE = "failed_sessions";
    public final static String DIALOGS_TABLE = "dialogs";
    public final static String WEEK_COUNT_TABLE = "week_count";
    public final static String TRACKING_TABLE = "tracking";

    /**
     * File extensions include the leading dot.
     */
    public final static String TENEO_LOGS_EXTENSION = ".tle";
    public final static String GZIP_EXTENSION = ".gz";

    /**
     * Flag used to accept a query that will not return data.
     */
    public final static String VALIDATE_QUERY_FLAG = "validateQuery";
    /**
     * Name of the setting that holds the page size.
     */
    public final static String ES_PAGE_SIZE = "esPageSize";
    /**
     * Name of the setting for the max allowed query time.
     */
    public final static String SLOW_QUERY_TIME = "slowQueryTime";

    /**
     * Field specified in index settings to set the limit of the index maximum allowed
     * number of fields.
     */
    public static final String SETTING_MAPPING_TOTAL_FIELDS_LIMIT = "index.mapping.total_fields.limit";

    /**
     * This is the limit of the number of fields per index.
     */
    public static final int MAPPING_TOTAL_FIELDS_LIMIT = 2500;

    /**
     * Suffixes begin with a hyphen so they can be appended directly to a base name. For example,
     * base x with ACTIONS_INDEX_SUFFIX gives x-actions.
     */
    public final static String SAVED_RESULTS_INDEX_SUFFIX = "-client-data";
    public final static String ADORNERS_INDEX_SUFFIX = "-adorners";
    public final static String ACTIONS_INDEX_SUFFIX = "-actions";
    public final static String AGGREGATORS_INDEX_SUFFIX = "-aggregators";
    public final static String AGGREGATIONS_INDEX_SUFFIX = "-aggregations";
    public final static String DATA_VERSION_INDEX_SUFFIX = "-data-version";
    public final static String SHARED_QUERIES_INDEX_SUFFIX = "-shared-queries";
    public final static String PENDING_SESSIONS_INDEX_SUFFIX = "-pending-sessions";
    public final static String FAILED_SESSIONS_INDEX_SUFFIX = "-failed-sessions";

    /**
     * Names of the annotation field and its values.
     */
    public final static String ANNOTATION_FIELD = "annotation";
    /**
     * Keys of the entries held under ANNOTATION_FIELD.
     */
    public final static String ANNOTATION_NAME = "name";
    public final static String ANNOTATION_WORDINDICES = "word-indices";
    public final static String ANNOTATION_VARIABLES = "variables";
    public final static String ANNOTATION_ACTION = "action";
    public final static String ANNOTATION_SENTENCEINDEX = "sentence-index";


    /**
     * Fields used for pending sessions.
     */
    public final static String PENDING_VERSION_FIELD = "version";
    public final static String PENDING_SERIALIZED_SESSION_FIELD = "serializedSession";

    /**
     * Field name for the data version value.
     */
    public final static String DATA_VERSION_FIELD = "dataVersion";

    public final static String FAILED_SESSIONS_TIME_FIELD = "time";

    /**
     * Defines the pattern used to find field names that should apply 'match' queries.
     */
    public final static Pattern ANALYZED_FIELDS_PATTERN = Pattern.compile("(transactions\\.events\\.)?(userInputWords|answerTextWords)");
    /**
     * When matched against the whole name, this accepts s.endTime and s.beginTime. It also accepts
     * t.time or t followed by digits then .time, as in t12.time or s.t3.time. Any name containing
     * .d: or :d: matches too, such as a.d:x.
     */
    public final static Pattern DATE_FIELDS_PATTERN = Pattern.compile("s\\.endTime|s\\.beginTime|((s\\.)?t[0-9]*\\.time)|(.*[\\.:]d:.*)");
}

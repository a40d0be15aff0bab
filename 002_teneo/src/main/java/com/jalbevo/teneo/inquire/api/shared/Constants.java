package com.jalbevo.teneo.inquire.api.shared;

import java.util.regex.Pattern;

/**
 * Shared names and settings. MAPPING_TOTAL_FIELDS_LIMIT is 900 + 1600 = 2500. With
 * Matcher.matches(), ANALYZED_FIELDS_PATTERN accepts "userInputWords" or
 * "transactions.events.answerTextWords". DATE_FIELDS_PATTERN accepts "s.endTime", "s.beginTime",
 * "t.time", "s.t3.time", or any name containing ".d:" or ":d:", such as "1:2:d:3".
 */
public class Constants {

    /**
     * Main context path for the whole app.
     */
    public static final String TENEO_INQUIRE_APPLICATION_CONTEXT_PATH = "/teneo-inquire";
    
    /**
     * Subcontext for REST servlets.
     */
    public static final String TENEO_INQUIRE_REST_SUBCONTEXT = "/rest";

    /**
     * Local thread pool name in Spring
     */
    public static final String LOCAL_EXECUTOR_SERVICE_NAME = "localExecutorService";

    /**
     * Local thread pool thread count.
     */
    public static final int LOCAL_EXECUTOR_SERVICE_THREADS = 8;
    
    
    /**
     * Name under which the scheduled executor is looked up; it must match its registration.
     */
    public static final String SCHEDULED_EXECUTOR_SERVICE_NAME = "scheduledExecutorService";
    
    /**
     * Name under which the import executor is looked up; it must match its registration.
     */
    public static final String IMPORT_EXECUTOR_SERVICE_NAME = "importExecutorService";

    /**
     * The name of the elasticsearch client in the hazelcast instance
     */
    public static final String HZ_ES_CLIENT = "esClient";
    
    /**
     * The name of the imported session buffer in the hazelcast instance
     */
    public static final String HZ_ES_SESSION_IMPORTER = "sessionImporter";

    /**
     * The name of the json object mapper in the hazelcast instance
     */
    public static final String HZ_OBJECT_MAPPER = "objectMapper";

    /**
     * The name of the Cassandra session in the hazelcast instance
     */
    public static final String HZ_CS_SESSION = "session";

    /**
     * The name of the Augmenter DAO in the hazelcast instance
     */
    public static final String HZ_AUGMENTER_DAO = "augmenterDao";

    /**
     * The name of the Text Mining Configuration Provider in the hazelcast instance
     */
    public static final String HZ_TM_PROVIDER = "tmProvider";

    /**
     * The name of a dedicated Executor Service in the hazelcast instance
     */
    public static final String HZ_EXECUTOR_SERVICE = "executorService"; 
    
    /**
     * The name of the file importer for the Cassandra database in the hazelcast instance
     */
    public static final String HZ_CS_FILE_IMPORTER = "fileCassandraImporter";
    
    /**
     * The name of the session importer for the Cassandra database in the hazelcast instance
     */
    public static final String HZ_CS_SESSION_IMPORTER = "sessionCassandraImporter";
    
    /**
     * The Cassandra table holding the queue of pending session rows.
     */
    public static final String CASSANDRA_PENDING_SESSIONS_TABLE = "pending_sessions";
    
    /**
     * The Cassandra table holding version data for Inquire's own data.
     */
    public static final String DATA_VERSION_TABLE = "data_version";
    
    /**
     * The Cassandra table holding session roles which were imported but failed in Elasticsearch.
     */
    public static final String FAILED_SESSIONS_TABLE = "failed_sessions";
    
    /**
     * The Cassandra table holding dialog (session role) rows imported by the Cassandra importer
     */
    public static final String DIALOGS_TABLE = "dialogs";
    
    /**
     * Cassandra table for the weekly session count
     */
    public static final String WEEK_COUNT_TABLE = "week_count";
    
    /**
     * Cassandra table for tracking data on sent queries
     */
    public static final String TRACKING_TABLE = "tracking";

    /**
     * File extension of Teneo log files.
     */
    public static final String TENEO_LOGS_EXTENSION = ".tle";

    /**
     * Extension of gzip-compressed files.
     */
    public static final String GZIP_EXTENSION = ".gz";

    /**
     * Property key for the engine license location.
     */
    public static final String LICENSE_PATH_PROPERTY_NAME = "engine.licensePath";
    /**
     * File name of the license properties.
     */
    public static final String LICENSE_PROPERTIES_FILE = "license.properties";

    /**
     * Key names, not values. Renaming one breaks every lookup made under the old name.
     */
    public static final String SOLUTION_INTERNAL_KEY = "solutionInternalKey";
    public static final String VALIDATE_QUERY_FLAG = "validateQuery";
    
    /**
     * Property key for the Elasticsearch page size.
     */
    public static final String ES_PAGE_SIZE = "esPageSize";
    
    /**
     * Property name for the slow query time threshold.
     */
    public static final String SLOW_QUERY_TIME = "slowQueryTime";

    // settings:
    public static final String SETTING_MAPPING_TOTAL_FIELDS_LIMIT = "index.mapping.total_fields.limit";

    // differs from the default setting of 1000
    public static final int MAPPING_TOTAL_FIELDS_LIMIT = 900 + 1600;

    /**
     * Each suffix starts with a hyphen and must stay distinct from the others, or two kinds of
     * data would resolve to the same index name.
     */
    public static final String SOLUTIONS_INDEX_SUFFIX = "-solutions";
    public static final String SAVED_RESULTS_INDEX_SUFFIX = "-client-data";
    public static final String ADORNERS_INDEX_SUFFIX = "-adorners";
    public static final String ACTIONS_INDEX_SUFFIX = "-actions";
    public static final String AGGREGATORS_INDEX_SUFFIX = "-aggregators";
    public static final String AGGREGATIONS_INDEX_SUFFIX = "-aggregations";
    public static final String DATA_VERSION_INDEX_SUFFIX = "-data-version";
    public static final String SHARED_QUERIES_INDEX_SUFFIX = "-shared-queries";
    public static final String PENDING_SESSIONS_INDEX_SUFFIX = "-pending-sessions";
    public static final String FAILED_SESSIONS_INDEX_SUFFIX = "-failed-sessions";

    // annotation constants
    public static final String ANNOTATION_FIELD = "annotation"; // the field prefix for all annotation fields in the session index

    // name of the annotation - not for the group rule, which is the same as the above ANNOTATION_FIELD
    public static final String ANNOTATION_NAME = "name";
    /**
     * Sub-field names of an annotation stored under the ANNOTATION_FIELD prefix.
     */
    public static final String ANNOTATION_WORDINDICES = "word-indices";
    public static final String ANNOTATION_VARIABLES = "variables";
    public static final String ANNOTATION_ACTION  = "action";
    public static final String ANNOTATION_SENTENCEINDEX = "sentence-index";

    // session attributes
    public static final String PENDING_VERSION_FIELD = "version";
    /**
     * Together with PENDING_VERSION_FIELD, these are the fields of a pending session row.
     */
    public static final String PENDING_SERIALIZED_SESSION_FIELD = "serializedSession";
    
    /**
     * Field holding the version of Inquire's own data.
     */
    public static final String DATA_VERSION_FIELD = "dataVersion";
    
    /**
     * Field holding the time of a failed session row.
     */
    public static final String FAILED_SESSIONS_TIME_FIELD = "time";

    /**
     * Fields in the sessions index that are analyzed (used to determine term/prefix queries)
     */
    public static final Pattern ANALYZED_FIELDS_PATTERN = Pattern.compile("(transactions\\.events\\.)?(userInputWords|answerTextWords)");

    /**
     * Fields that are dates (used to dynamic queries to date range queries)
     * In location terms, value 'd' and one or two numbers denote that a value range is requested, for example: 1:2:d:3
     */
    public static final Pattern DATE_FIELDS_PATTERN = Pattern.compile("s\\.endTime|s\\.beginTime|((s\\.)?t[0-9]*\\.time)|(.*[\\.:]d:.*)");

}

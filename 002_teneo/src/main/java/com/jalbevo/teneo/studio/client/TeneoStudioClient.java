package com.jalbevo.teneo.studio.client;

import com.jalbevo.teneo.studio.api.resources.AuthResource;
import com.jalbevo.teneo.studio.api.resources.AutoTestsResource;
import com.jalbevo.teneo.studio.api.resources.BatchRequestsResource;
import com.jalbevo.teneo.studio.api.resources.ClassesResource;
import com.jalbevo.teneo.studio.api.resources.CustomersResource;
import com.jalbevo.teneo.studio.api.resources.DocumentsResource;
import com.jalbevo.teneo.studio.api.resources.EnginesResource;
import com.jalbevo.teneo.studio.api.resources.EntitiesResource;
import com.jalbevo.teneo.studio.api.resources.FileResourcesResource;
import com.jalbevo.teneo.studio.api.resources.FlowsResource;
import com.jalbevo.teneo.studio.api.resources.FoldersResource;
import com.jalbevo.teneo.studio.api.resources.GlobalListenersResource;
import com.jalbevo.teneo.studio.api.resources.GlobalScriptsResource;
import com.jalbevo.teneo.studio.api.resources.GlobalVariablesResource;
import com.jalbevo.teneo.studio.api.resources.InputProcessorsResource;
import com.jalbevo.teneo.studio.api.resources.IntegrationsResource;
import com.jalbevo.teneo.studio.api.resources.IntentTriggersResource;
import com.jalbevo.teneo.studio.api.resources.LanguageObjectsResource;
import com.jalbevo.teneo.studio.api.resources.LibrariesResource;
import com.jalbevo.teneo.studio.api.resources.LocksResource;
import com.jalbevo.teneo.studio.api.resources.LogDataSourcesResource;
import com.jalbevo.teneo.studio.api.resources.PromptTriggersResource;
import com.jalbevo.teneo.studio.api.resources.PublishEnvironmentsResource;
import com.jalbevo.teneo.studio.api.resources.ScriptedContextsResource;
import com.jalbevo.teneo.studio.api.resources.SolutionLogsResource;
import com.jalbevo.teneo.studio.api.resources.SolutionsResource;
import com.jalbevo.teneo.studio.api.resources.StableVersionsResource;
import com.jalbevo.teneo.studio.api.resources.TasksResource;
import com.jalbevo.teneo.studio.api.resources.TemplatesResource;
import com.jalbevo.teneo.studio.api.resources.VersionsResource;
import com.jalbevo.teneo.studio.api.resources.WebSocketsResource;
import com.jalbevo.teneo.studio.client.filters.AuthorizationFilter;
import com.jalbevo.teneo.studio.client.filters.CommentFilter;
import com.jalbevo.teneo.studio.client.filters.LocksFilter;
import com.jalbevo.teneo.studio.client.filters.ResourceExceptionFilter;
import com.jalbevo.teneo.studio.client.resources.AuthResourceImpl;
import com.jalbevo.teneo.studio.client.resources.AutoTestsResourceImpl;
import com.jalbevo.teneo.studio.client.resources.BatchRequestsResourceImpl;
import com.jalbevo.teneo.studio.client.resources.ClassesResourceImpl;
import com.jalbevo.teneo.studio.client.resources.CustomersResourceImpl;
import com.jalbevo.teneo.studio.client.resources.DocumentsResourceImpl;
import com.jalbevo.teneo.studio.client.resources.EnginesResourceImpl;
import com.jalbevo.teneo.studio.client.resources.EntitiesResourceImpl;
import com.jalbevo.teneo.studio.client.resources.FileResourcesResourceImpl;
import com.jalbevo.teneo.studio.client.resources.FlowsResourceImpl;
import com.jalbevo.teneo.studio.client.resources.FoldersResourceImpl;
import com.jalbevo.teneo.studio.client.resources.GlobalListenersResourceImpl;
import com.jalbevo.teneo.studio.client.resources.GlobalScriptsResourceImpl;
import com.jalbevo.teneo.studio.client.resources.GlobalVariablesResourceImpl;
import com.jalbevo.teneo.studio.client.resources.InputProcessorsResourceImpl;
import com.jalbevo.teneo.studio.client.resources.IntegrationsResourceImpl;
import com.jalbevo.teneo.studio.client.resources.IntentTriggersResourceImpl;
import com.jalbevo.teneo.studio.client.resources.LanguageObjectsResourceImpl;
import com.jalbevo.teneo.studio.client.resources.LibrariesResourceImpl;
import com.jalbevo.teneo.studio.client.resources.LocksResourceImpl;
import com.jalbevo.teneo.studio.client.resources.LogDataSourcesResourceImpl;
import com.jalbevo.teneo.studio.client.resources.PromptTriggersResourceImpl;
import com.jalbevo.teneo.studio.client.resources.PublishEnvironmentsResourceImpl;
import com.jalbevo.teneo.studio.client.resources.ScriptedContextsResourceImpl;
import com.jalbevo.teneo.studio.client.resources.SolutionLogsResourceImpl;
import com.jalbevo.teneo.studio.client.resources.SolutionsResourceImpl;
import com.jalbevo.teneo.studio.client.resources.StableVersionsResourceImpl;
import com.jalbevo.teneo.studio.client.resources.TasksResourceImpl;
import com.jalbevo.teneo.studio.client.resources.TemplatesResourceImpl;
import com.jalbevo.teneo.studio.client.resources.VersionsResourceImpl;
import com.jalbevo.teneo.studio.client.resources.WebSocketsResourceImpl;
import com.jalbevo.teneo.studio.client.sockets.EventsSocketClient;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.UriBuilder;

import org.glassfish.jersey.jackson.internal.DefaultJacksonJaxbJsonProvider;
import org.glassfish.jersey.media.multipart.MultiPartFeature;

/**
 * Facade over a single configured client, holding one resource object per API area and one events
 * socket client, all built in the constructor. Every field is final, so callers always get the
 * same instances back from the getters.
 */
public class TeneoStudioClient {
    /**
     * The filters are kept as fields, not only registered, so the public lock and comment methods
     * can reach the very instances the client uses after construction.
     */
    private final AuthorizationFilter               authorizationFilter;
    private final CommentFilter                     commentFilter;
    private final LocksFilter                       locksFilter;
    private final ResourceExceptionFilter           resourceExceptionFilter;

    /**
     * Each resource wraps the same base WebTarget, so all of them inherit the client's JSON
     * provider, filters and multipart support.
     */
    private final AuthResource                      authResource;
    private final AutoTestsResource                 autoTestsResource;
    private final BatchRequestsResource             batchRequestsResource;
    private final ClassesResource                   classesResource;
    private final CustomersResource                 customersResource;
    private final DocumentsResource                 documentsResource;
    private final EnginesResource                   enginesResource;
    private final EntitiesResource                  entitiesResource;
    private final FileResourcesResource             fileResourcesResource;
    private final FlowsResource                     flowsResource;
    private final FoldersResource                   foldersResource;
    private final GlobalListenersResource           globalListenersResource;
    private final GlobalScriptsResource             globalScriptsResource;
    private final GlobalVariablesResource           globalVariablesResource;
    private final InputProcessorsResource           inputProcessorsResource;
    private final IntegrationsResource              integrationsResource;
    private final IntentTriggersResource            intentTriggersResource;
    private final LanguageObjectsResource           languageObjectsResource;
    private final LibrariesResource                 librariesResource;
    private final LocksResource                     locksResource;
    private final LogDataSourcesResource            logDataSourcesResource;
    private final PromptTriggersResource            promptTriggersResource;
    private final PublishEnvironmentsResource       publishEnvironmentsResource;
    private final ScriptedContextsResource          scriptedContextsResource;
    private final SolutionLogsResource              solutionLogsResource;
    private final SolutionsResource                 solutionsResource;
    private final StableVersionsResource            stableVersionsResource;
    private final TasksResource                     tasksResource;
    private final TemplatesResource                 templatesResource;
    private final VersionsResource                  versionsResource;
    private final WebSocketsResource                websocketsResource;
    /**
     * Built after the WebSockets resource it depends on; it gets the raw host and security flag
     * rather than the REST target.
     */
    private final EventsSocketClient                eventsSocketClient;
    /**
     * Kept as given by the caller, which may include a port; it is used both for the REST base URI
     * and for the events socket.
     */
    private final String                            host;


    /**
     * Passes a null token to the authorization filter; what that filter does without a token is
     * decided inside the filter.
     */
    public TeneoStudioClient(String host, boolean isSecureConnection) {
        this(host, isSecureConnection, null);
    }

    /**
     * The security flag picks both the HTTP scheme here and, through the socket client, the
     * WebSocket scheme, so REST and events traffic are either both secure or both not.
     */
    public TeneoStudioClient(String host, boolean isSecureConnection, String apiToken) {
        // A fresh client per instance, so two instances do not share filters, lock tokens or
        // comments.
        Client client = ClientBuilder.newClient();

        // Configure the Jackson JSON provider
        DefaultJacksonJaxbJsonProvider jsonProvider = new DefaultJacksonJaxbJsonProvider();
        // Jackson's provider normally leaves String to Jersey's plain-text writer; removing it
        // means a String body is written and read as JSON, so a String payload is sent as a quoted
        // JSON string rather than as raw text.
        jsonProvider.removeUntouchable(String.class);       // Let Jackson handle String bodies as well
        client.register(jsonProvider);

        // Use legacy ordering, which is the order the interceptors are registered within the context
        client.property("jersey.config.workers.legacyOrdering", true);

        // The API token, possibly null, is handed to the filter at construction and is not stored
        // anywhere else in this class.
        authorizationFilter = new AuthorizationFilter(apiToken);
        commentFilter = new CommentFilter();
        locksFilter = new LocksFilter();
        resourceExceptionFilter = new ResourceExceptionFilter();

        // With legacy ordering set above, these filters run in the order registered:
        // authorization, then comment, then locks, then the exception filter. Reordering these
        // lines changes the order in which each filter sees a request or response.
        client.register(authorizationFilter);
        client.register(commentFilter);
        client.register(locksFilter);
        client.register(resourceExceptionFilter);
        // Registered as a class rather than an instance, so Jersey creates the feature itself;
        // without it, multipart entities cannot be written by this client.
        client.register(MultiPartFeature.class);          // Register multi-part support

        // Assigned before the target is built because the URI below reads this field.
        this.host = host;

        WebTarget webTarget = client.target(UriBuilder.fromPath("//" + this.host).scheme(Constants.getHttpScheme(isSecureConnection)).toString()).path(Constants.REST_PATH);
        // The auth resource is the only one given the authorization filter, the same instance
        // registered on the client, in addition to the shared target.
        authResource                 = new AuthResourceImpl(webTarget, authorizationFilter);
        autoTestsResource            = new AutoTestsResourceImpl(webTarget);
        batchRequestsResource        = new BatchRequestsResourceImpl(webTarget);
        classesResource              = new ClassesResourceImpl(webTarget);
        customersResource            = new CustomersResourceImpl(webTarget);
        documentsResource            = new DocumentsResourceImpl(webTarget);
        enginesResource              = new EnginesResourceImpl(webTarget);
        entitiesResource             = new EntitiesResourceImpl(webTarget);
        fileResourcesResource        = new FileResourcesResourceImpl(webTarget);
        flowsResource                = new FlowsResourceImpl(webTarget);
        foldersResource              = new FoldersResourceImpl(webTarget);
        globalListenersResource      = new GlobalListenersResourceImpl(webTarget);
        globalScriptsResource        = new GlobalScriptsResourceImpl(webTarget);
        globalVariablesResource      = new GlobalVariablesResourceImpl(webTarget);
        inputProcessorsResource      = new InputProcessorsResourceImpl(webTarget);
        integrationsResource         = new IntegrationsResourceImpl(webTarget);
        intentTriggersResource       = new IntentTriggersResourceImpl(webTarget);
        languageObjectsResource      = new LanguageObjectsResourceImpl(webTarget);
        librariesResource            = new LibrariesResourceImpl(webTarget);
        locksResource                = new LocksResourceImpl(webTarget);
        logDataSourcesResource       = new LogDataSourcesResourceImpl(webTarget);
        promptTriggersResource       = new PromptTriggersResourceImpl(webTarget);
        publishEnvironmentsResource  = new PublishEnvironmentsResourceImpl(webTarget);
        scriptedContextsResource     = new ScriptedContextsResourceImpl(webTarget);
        solutionLogsResource         = new SolutionLogsResourceImpl(webTarget);
        solutionsResource            = new SolutionsResourceImpl(webTarget);
        stableVersionsResource       = new StableVersionsResourceImpl(webTarget);
        tasksResource                = new TasksResourceImpl(webTarget);
        templatesResource            = new TemplatesResourceImpl(webTarget);
        versionsResource             = new VersionsResourceImpl(webTarget);
        // Must be created before the events socket client on the next line, which receives this
        // instance; moving the socket construction above this line would pass it null.
        websocketsResource           = new WebSocketsResourceImpl(webTarget);

        // Events socket
        eventsSocketClient = new EventsSocketClient(host, isSecureConnection, websocketsResource);
    }

    /**
     * Plain accessors returning the instances built in the constructor; none of them creates a
     * resource or makes a call. Some names differ from their field, such as the intent and prompt
     * trigger getters ending in Ordering and the flows getter ending in Resource.
     */
    public AuthResource                         getAuth()                       { return authResource; }
    public AutoTestsResource                    getAutoTests()                  { return autoTestsResource; }
    public BatchRequestsResource                getBatchRequests()              { return batchRequestsResource; }
    public ClassesResource                      getClasses()                    { return classesResource; }
    public CustomersResource                    getCustomers()                  { return customersResource; }
    public DocumentsResource                    getDocuments()                  { return documentsResource; }
    public EnginesResource                      getEngines()                    { return enginesResource; }
    public EntitiesResource                     getEntities()                   { return entitiesResource; }
    public FileResourcesResource                getFileResources()              { return fileResourcesResource; }
    public FlowsResource                        getFlowsResource()              { return flowsResource; }
    public FoldersResource                      getFolders()                    { return foldersResource; }
    public GlobalListenersResource              getGlobalListeners()            { return globalListenersResource; }
    public GlobalScriptsResource                getGlobalScripts()              { return globalScriptsResource; }
    public GlobalVariablesResource              getGlobalVariables()            { return globalVariablesResource; }
    public InputProcessorsResource              getInputProcessors()            { return inputProcessorsResource; }
    public IntegrationsResource                 getIntegrations()               { return integrationsResource; }
    public IntentTriggersResource               getIntentTriggerOrdering()      { return intentTriggersResource; }
    public LanguageObjectsResource              getLanguageObjects()            { return languageObjectsResource; }
    public LibrariesResource                    getLibraries()                  { return librariesResource; }
    public LocksResource                        getLocks()                      { return locksResource; }
    public LogDataSourcesResource               getLogDataSources()             { return logDataSourcesResource; }
    public ScriptedContextsResource             getScriptedContexts()           { return scriptedContextsResource; }
    public StableVersionsResource               getStableVersions()             { return stableVersionsResource; }
    public PromptTriggersResource               getPromptTriggerOrdering()      { return promptTriggersResource; }
    public PublishEnvironmentsResource          getPublishEnvironments()        { return publishEnvironmentsResource; }
    public TasksResource                        getTasks()                      { return tasksResource; }
    public TemplatesResource                    getTemplates()                  { return templatesResource; }
    public VersionsResource                     getVersions()                   { return versionsResource; }
    public SolutionLogsResource                 getSolutionLogs()               { return solutionLogsResource; }
    public SolutionsResource                    getSolutions()                  { return solutionsResource; }
    public WebSocketsResource                   getWebsockets()                 { return websocketsResource; }

    /**
     * Delegates to the locks filter registered on the shared client, so the tokens are held once
     * for the whole client rather than per resource. The varargs form accepts zero, one or many
     * tokens in a single call.
     */
    public void addLockTokens(String... lockTokens ) {
        locksFilter.addLockTokens(lockTokens);
    }

    /**
     * Also delegates to the shared locks filter; how tokens that were never added are handled is
     * decided by that filter.
     */
    public void removeLockTokens(String... lockTokens ) {
        locksFilter.removeLockTokens(lockTokens);
    }

    /**
     * Empties the token set held by the locks filter for every resource of this client at once.
     */
    public void clearLockTokens() {
        locksFilter.clearLockTokens();
    }

    /**
     * Stored in the comment filter shared by all resources; the value stays in place until it is
     * set again through this method.
     */
    public void setComment(String comment){
        commentFilter.setComment(comment);
    }

    /**
     * Returns the socket client created in the constructor; this class does not connect or close
     * it, so the caller controls its lifecycle.
     */
    public EventsSocketClient getEventsSocketClient() {
        return eventsSocketClient;
    }
}

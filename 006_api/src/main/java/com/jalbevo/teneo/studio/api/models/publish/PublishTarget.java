/*
 * Holds the settings and last known state of one publish target within a solution: server and
 * admin connection details, license and log paths, deployment flags, Kubernetes naming and the
 * results of post-publish scripts. Objects are built either through one of the two argument
 * constructors or through the no-arg constructor followed by setters. Every path starts from the
 * same defaults: an empty default environment id, hot deploy on, not published, admin-publish-only
 * off, not Kubernetes and an empty script result list. The id and solution id go to the
 * superclass, and all other fields are plain state read and written without validation.
 */
package com.jalbevo.teneo.studio.api.models.publish;

import com.jalbevo.teneo.studio.api.enums.PublishChangeType;
import com.jalbevo.teneo.studio.api.enums.PublishStatus;
import com.jalbevo.teneo.studio.api.enums.PublishType;
import com.jalbevo.teneo.studio.api.models.SolutionIdentifiable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class PublishTarget extends SolutionIdentifiable {
    private String name;
    private String description;
    private String licenseData;
    private PublishType type;
    private Date lastPublishedDate;
    private UUID hostEnvironmentId;
    private PublishStatus status;
    private String lastError;
    private String warVersion;
    private String defaultEnvironmentId;
    private String server;
    /**
     * Ports are held as strings, so no numeric range or format is checked here, and callers get
     * back exactly the text they set.
     */
    private String port;
    private String adminServer;
    private String adminPort;
    private String adminUser;
    /**
     * Stored as plain text until removeAdminPassword nulls it, and getAdminPassword returns
     * whatever is stored at the time of the call.
     */
    private String adminPassword;
    private String containerType;
    private String logRootDir;
    private String licenseFile;
    private String contextName;
    private String adminProtocol;
    private String serverProtocol;
    private boolean hotDeploy;
    private boolean published;
    private String publishPostScripts;
    private boolean knownServer;
    private boolean censored;
    /**
     * Never null: every constructor starts it as an empty list, and setScriptResults swaps a null
     * argument for a new empty list.
     */
    private List<ScriptResult> scriptResults;
    private PublishChangeType changeType;
    private boolean adminPublishOnly;
    private boolean kubernetes;
    private String kubernetesName;
    private String kubernetesNamespace;

    /**
     * Sets only the listed defaults. Name, type, status, server details and every other reference
     * field stay null, and knownServer and censored stay false, so a target built this way is
     * filled in through setters.
     */
    public PublishTarget() {
        this.defaultEnvironmentId = "";
        this.hotDeploy = true;
        this.published = false;
        this.scriptResults = new ArrayList<>();
        this.adminPublishOnly = false;
        this.kubernetes = false;
    }

    /**
     * Sets the identity, descriptive and status fields but no connection details. Server, ports,
     * admin credentials, protocols, container type, context name, post scripts and Kubernetes
     * names stay null, and the flags keep their defaults.
     */
    public PublishTarget(UUID id, UUID solutionId, String name, String description, String licenseData, PublishType type, Date lastPublishedDate, UUID hostEnvironmentId,
                         PublishStatus status, String lastError, String warVersion, String logRootDir, String licenseFile, PublishChangeType changeType) {
        super(id, solutionId);
        // The no-arg constructor's defaults are repeated here because this constructor does not
        // delegate to it.
        this.defaultEnvironmentId = "";
        this.hotDeploy = true;
        this.published = false;
        this.scriptResults = new ArrayList<>();
        this.adminPublishOnly = false;
        this.kubernetes = false;
        this.name = name;
        this.description = description;
        this.licenseData = licenseData;
        this.type = type;
        this.lastPublishedDate = lastPublishedDate;
        this.hostEnvironmentId = hostEnvironmentId;
        this.status = status;
        this.lastError = lastError;
        this.warVersion = warVersion;
        this.logRootDir = logRootDir;
        this.licenseFile = licenseFile;
        this.changeType = changeType;
    }

    /**
     * Full constructor. Positional callers must follow this parameter order rather than the field
     * order: adminPublishOnly comes right after adminPassword, and the kubernetes flag comes last,
     * after the name and namespace. The defaults written first are overwritten by the arguments
     * below, with two exceptions: scriptResults keeps its empty list when null is passed, and the
     * Kubernetes names are stored only when the flag is true.
     */
    public PublishTarget(UUID id, UUID solutionId, String name, String description, String licenseData, PublishType type, Date lastPublishedDate, UUID hostEnvironmentId, PublishStatus status, String lastError,
                         String warVersion, String defaultEnvironmentId, String server, String port, String adminServer, String adminPort, String adminUser, String adminPassword,
                         boolean adminPublishOnly, String containerType, String logRootDir, String licenseFile, String contextName, String adminProtocol, String serverProtocol,
                         boolean hotDeploy, boolean published, String publishPostScripts, boolean knownServer, boolean censored, List<ScriptResult> scriptResults, PublishChangeType changeType,
                         String kubernetesName, String kubernetesNamespace, boolean kubernetes) {
        super(id, solutionId);
        this.defaultEnvironmentId = "";
        this.hotDeploy = true;
        this.published = false;
        this.scriptResults = new ArrayList<>();
        this.adminPublishOnly = false;
        this.kubernetes = false;
        this.name = name;
        this.description = description;
        this.licenseData = licenseData;
        this.type = type;
        this.lastPublishedDate = lastPublishedDate;
        this.hostEnvironmentId = hostEnvironmentId;
        this.status = status;
        this.lastError = lastError;
        this.warVersion = warVersion;
        this.defaultEnvironmentId = defaultEnvironmentId;
        this.server = server;
        this.port = port;
        this.adminServer = adminServer;
        this.adminPort = adminPort;
        this.adminUser = adminUser;
        this.adminPassword = adminPassword;
        this.adminPublishOnly = adminPublishOnly;
        this.containerType = containerType;
        this.logRootDir = logRootDir;
        this.licenseFile = licenseFile;
        this.contextName = contextName;
        this.adminProtocol = adminProtocol;
        this.serverProtocol = serverProtocol;
        this.hotDeploy = hotDeploy;
        this.published = published;
        this.publishPostScripts = publishPostScripts;
        this.knownServer = knownServer;
        this.censored = censored;
        // A null argument leaves the empty list created above in place, so getScriptResults still
        // returns a usable list. A non-null list is stored by reference, not copied, so later
        // changes the caller makes to it show through.
        if (null != scriptResults) {
            this.scriptResults = scriptResults;
        }
        this.changeType = changeType;
        this.kubernetes = kubernetes;
        // Name and namespace are dropped unless kubernetes is true. For example, kubernetes false
        // with name "bot" and namespace "prod" leaves both fields null. The setters below have no
        // such check.
        if (kubernetes) {
            this.kubernetesNamespace = kubernetesNamespace;
            this.kubernetesName = kubernetesName;
        }
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLicenseData() {
        return licenseData;
    }

    public PublishType getType() {
        return type;
    }

    public Date getLastPublishedDate() {
        return lastPublishedDate;
    }

    public UUID getHostEnvironmentId() {
        return hostEnvironmentId;
    }

    public PublishStatus getStatus() {
        return status;
    }

    public String getLastError() {
        return lastError;
    }

    public String getWarVersion() {
        return warVersion;
    }

    public String getDefaultEnvironmentId() {
        return defaultEnvironmentId;
    }

    public String getServer() {
        return server;
    }

    public String getPort() {
        return port;
    }

    public String getAdminServer() {
        return adminServer;
    }

    public String getAdminPort() {
        return adminPort;
    }

    public String getAdminUser() {
        return adminUser;
    }

    public String getAdminPassword() {
        return adminPassword;
    }

    public String getContainerType() {
        return containerType;
    }

    public String getLogRootDir() {
        return logRootDir;
    }

    public String getLicenseFile() {
        return licenseFile;
    }

    public String getContextName() {
        return contextName;
    }

    public String getAdminProtocol() {
        return adminProtocol;
    }

    public String getServerProtocol() {
        return serverProtocol;
    }

    /**
     * Same value as isHotDeploy below.
     */
    public boolean getHotDeploy() {
        return hotDeploy;
    }

    public boolean isPublished() {
        return published;
    }

    public String getPublishPostScripts() {
        return publishPostScripts;
    }

    /**
     * Same value as isCensored below.
     */
    public boolean getCensored() {
        return censored;
    }

    /**
     * Returns the stored list itself, so adding to it changes this target's results; it is never
     * null.
     */
    public List<ScriptResult> getScriptResults() {
        return scriptResults;
    }

    /**
     * Same value as isAdminPublishOnly below.
     */
    public boolean getAdminPublishOnly() {
        return adminPublishOnly;
    }

    public PublishChangeType getChangeType() {
        return changeType;
    }

    /**
     * Nulls the stored password, so later getAdminPassword calls return null until
     * setAdminPassword stores a new one; no other field is touched.
     */
    public void removeAdminPassword() {
        adminPassword = null;
    }

    public boolean isAdminPublishOnly() {
        return adminPublishOnly;
    }

    public boolean isHotDeploy() {
        return hotDeploy;
    }

    public boolean isKnownServer() {
        return knownServer;
    }

    public boolean isCensored() {
        return censored;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLicenseData(String licenseData) {
        this.licenseData = licenseData;
    }

    public void setType(PublishType type) {
        this.type = type;
    }

    public void setLastPublishedDate(Date lastPublishedDate) {
        this.lastPublishedDate = lastPublishedDate;
    }

    public void setHostEnvironmentId(UUID hostEnvironmentId) {
        this.hostEnvironmentId = hostEnvironmentId;
    }

    public void setStatus(PublishStatus status) {
        this.status = status;
    }

    public void setLastError(String lastError) {
        this.lastError = lastError;
    }

    public void setWarVersion(String warVersion) {
        this.warVersion = warVersion;
    }

    /**
     * Accepts null, which replaces the empty-string default set by the constructors.
     */
    public void setDefaultEnvironmentId(String defaultEnvironmentId) {
        this.defaultEnvironmentId = defaultEnvironmentId;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setAdminServer(String adminServer) {
        this.adminServer = adminServer;
    }

    public void setAdminPort(String adminPort) {
        this.adminPort = adminPort;
    }

    public void setAdminUser(String adminUser) {
        this.adminUser = adminUser;
    }

    public void setAdminPassword(String adminPassword) {
        this.adminPassword = adminPassword;
    }

    public void setAdminPublishOnly(boolean adminPublishOnly) {
        this.adminPublishOnly = adminPublishOnly;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    public void setLogRootDir(String logRootDir) {
        this.logRootDir = logRootDir;
    }

    public void setLicenseFile(String licenseFile) {
        this.licenseFile = licenseFile;
    }

    public void setContextName(String contextName) {
        this.contextName = contextName;
    }

    public void setAdminProtocol(String adminProtocol) {
        this.adminProtocol = adminProtocol;
    }

    public void setServerProtocol(String serverProtocol) {
        this.serverProtocol = serverProtocol;
    }

    public void setHotDeploy(boolean hotDeploy) {
        this.hotDeploy = hotDeploy;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setPublishPostScripts(String publishPostScripts) {
        this.publishPostScripts = publishPostScripts;
    }

    public void setKnownServer(boolean knownServer) {
        this.knownServer = knownServer;
    }

    public void setCensored(boolean censored) {
        this.censored = censored;
    }

    /**
     * A null argument becomes a new empty list, which keeps getScriptResults from returning null.
     * A non-null list is kept by reference.
     */
    public void setScriptResults(List<ScriptResult> scriptResults) {
        this.scriptResults = null == scriptResults ? new ArrayList<>() : scriptResults;
    }

    public void setChangeType(PublishChangeType changeType) {
        this.changeType = changeType;
    }

    public boolean isKubernetes() {
        return kubernetes;
    }

    /**
     * Changes only the flag. Any stored Kubernetes name and namespace stay as they are, and
     * setting the flag to true does not fill them in.
     */
    public void setKubernetes(boolean kubernetes) {
        this.kubernetes = kubernetes;
    }

    public String getKubernetesName() {
        return kubernetesName;
    }

    /**
     * Stores the name whatever the kubernetes flag is, unlike the full constructor, which discards
     * it when the flag is false.
     */
    public void setKubernetesName(String kubernetesName) {
        this.kubernetesName = kubernetesName;
    }

    public String getKubernetesNamespace() {
        return kubernetesNamespace;
    }

    public void setKubernetesNamespace(String kubernetesNamespace) {
        this.kubernetesNamespace = kubernetesNamespace;
    }
}

/*
 * Mutable model of a publish environment: id, solution id and version info live in Versionable,
 * while this class adds publish settings, targets, script results, and log and image strings. It
 * is filled either by the no-argument constructor and setters or by the full constructor. Both
 * paths keep targets and scriptResults non-null, while every other reference field accepts null.
 * The initializer defaults mark a new environment as unpublished, of type DEV, with republishing
 * to another environment off.
 */
package com.jalbevo.teneo.studio.api.models.publish;

import com.jalbevo.teneo.studio.api.enums.PublishEnvironmentType;
import com.jalbevo.teneo.studio.api.enums.PublishType;
import com.jalbevo.teneo.studio.api.models.VersionInfo;
import com.jalbevo.teneo.studio.api.models.Versionable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public class PublishEnvironment extends Versionable {
    private String name;
    private String description;

    private UUID publishPackageId;

    /**
     * No range check is applied; the no-argument constructor leaves it at 0.
     */
    private int autoTestThreshold;
    private String dueDiligenceConfirmation;

    private String vaUrl;
    /**
     * These three defaults apply only through the no-argument constructor; the full constructor
     * overwrites them with whatever is passed, so a null environmentType stays null.
     */
    private boolean published = false;
    private PublishEnvironmentType environmentType = PublishEnvironmentType.DEV;
    private boolean allowRepublishToOtherEnvironment = false;
    private String publishPostScripts;
    private PublishType type;
    /**
     * Never null: the full constructor and the setters fall back to an empty ArrayList when given
     * null.
     */
    private Collection<PublishTarget> targets = new ArrayList<>();
    private List<ScriptResult> scriptResults = new ArrayList<>();
    private String logServer;
    /**
     * Kept as a String, so no numeric check or range is applied to the port.
     */
    private String logServerPort;
    private UUID logArchiveId;
    private String topic;
    private String smallImage;
    private String largeImage;

    public PublishEnvironment() {
    }

    /**
     * Assigns every argument directly except targets and scriptResults; for example, null targets
     * and a null environmentType give an empty targets list but a null environmentType.
     */
    public PublishEnvironment(UUID id, UUID solutionId, String name, String description, VersionInfo versionInfo,
                              UUID publishPackageId, int autoTestThreshold, String dueDiligenceConfirmation,
                              String vaUrl, boolean published, PublishEnvironmentType environmentType,
                              boolean allowRepublishToOtherEnvironment, String publishPostScripts,
                              PublishType type, Collection<PublishTarget> targets, List<ScriptResult> scriptResults,
                              String logServer, String logServerPort, UUID logArchiveId, String topic, String smallImage,
                              String largeImage) {
        // Id, solution id and version info go to Versionable before any local field is set.
        super(id, solutionId, versionInfo);
        this.name = name;
        this.description = description;
        this.publishPackageId = publishPackageId;
        this.autoTestThreshold = autoTestThreshold;
        this.dueDiligenceConfirmation = dueDiligenceConfirmation;
        this.vaUrl = vaUrl;
        this.published = published;
        this.environmentType = environmentType;
        this.allowRepublishToOtherEnvironment = allowRepublishToOtherEnvironment;
        this.publishPostScripts = publishPostScripts;
        this.type = type;
        // Keeps the empty ArrayList from the initializer when null is passed; a non-null
        // collection is stored as is, not copied.
        if (targets != null) {
            this.targets = targets;
        }
        // Same fallback for scriptResults: null keeps the empty list.
        if (scriptResults != null) {
            this.scriptResults = scriptResults;
        }
        this.logServer = logServer;
        this.logServerPort = logServerPort;
        this.logArchiveId = logArchiveId;
        this.topic = topic;
        this.smallImage = smallImage;
        this.largeImage = largeImage;
    }

    /**
     * Reads the same field as getAllowRepublishToOtherEnvironment; keep the two in step when
     * changing either.
     */
    public boolean isAllowRepublishToOtherEnvironment() {
        return allowRepublishToOtherEnvironment;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public UUID getPublishPackageId() {
        return publishPackageId;
    }

    public int getAutoTestThreshold() {
        return autoTestThreshold;
    }

    public String getDueDiligenceConfirmation() {
        return dueDiligenceConfirmation;
    }

    public String getVaUrl() {
        return vaUrl;
    }

    public boolean isPublished() {
        return published;
    }

    public PublishEnvironmentType getEnvironmentType() {
        return environmentType;
    }

    /**
     * Second accessor for allowRepublishToOtherEnvironment, returning the same field as
     * isAllowRepublishToOtherEnvironment.
     */
    public boolean getAllowRepublishToOtherEnvironment() {
        return allowRepublishToOtherEnvironment;
    }

    public String getPublishPostScripts() {
        return publishPostScripts;
    }

    public PublishType getType() {
        return type;
    }

    /**
     * Returns the stored collection itself, so callers adding targets change this environment.
     */
    public Collection<PublishTarget> getTargets() {
        return targets;
    }

    public List<ScriptResult> getScriptResults() {
        return scriptResults;
    }

    public String getLogServer() {
        return logServer;
    }

    public String getLogServerPort() {
        return logServerPort;
    }

    public UUID getLogArchiveId() {
        return logArchiveId;
    }

    public String getTopic() {
        return topic;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public String getLargeImage() {
        return largeImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPublishPackageId(UUID publishPackageId) {
        this.publishPackageId = publishPackageId;
    }

    /**
     * Accepts any int, negatives included.
     */
    public void setAutoTestThreshold(int autoTestThreshold) {
        this.autoTestThreshold = autoTestThreshold;
    }

    public void setDueDiligenceConfirmation(String dueDiligenceConfirmation) {
        this.dueDiligenceConfirmation = dueDiligenceConfirmation;
    }

    public void setVaUrl(String vaUrl) {
        this.vaUrl = vaUrl;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setEnvironmentType(PublishEnvironmentType environmentType) {
        this.environmentType = environmentType;
    }

    public void setAllowRepublishToOtherEnvironment(boolean allowRepublishToOtherEnvironment) {
        this.allowRepublishToOtherEnvironment = allowRepublishToOtherEnvironment;
    }

    public void setPublishPostScripts(String publishPostScripts) {
        this.publishPostScripts = publishPostScripts;
    }

    public void setType(PublishType type) {
        this.type = type;
    }

    /**
     * Null resets to a new empty ArrayList, keeping the non-null rule; any other collection is
     * kept by reference.
     */
    public void setTargets(Collection<PublishTarget> targets) {
        this.targets = targets == null ? new ArrayList<>() : targets;
    }

    /**
     * Same null rule as setTargets, applied to script results.
     */
    public void setScriptResults(List<ScriptResult> scriptResults) {
        this.scriptResults = scriptResults == null ? new ArrayList<>() : scriptResults;
    }

    public void setLogServer(String logServer) {
        this.logServer = logServer;
    }

    /**
     * Stored as given; nothing here parses it to a number.
     */
    public void setLogServerPort(String logServerPort) {
        this.logServerPort = logServerPort;
    }

    public void setLogArchiveId(UUID logArchiveId) {
        this.logArchiveId = logArchiveId;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }
}

/*
 * Mutable model of a publishing environment. It adds its own settings, log-server details, images,
 * and lists of targets and script results to the versionable base's id, solution id and version
 * info. Field initialisers give the defaults for the no-argument constructor: not published, DEV
 * type, republishing off, and empty lists. The full constructor and the two list setters replace a
 * null list with an empty ArrayList; every other field is stored exactly as passed.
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
	 * Stored as any int. No range is enforced here, so negative or very large values pass through
	 * unchanged.
	 */
	private int autoTestThreshold;
	private String dueDiligenceConfirmation;
	private String vaUrl;
	private boolean published = false;
	/**
	 * DEV holds only for objects built with the no-argument constructor. The full constructor and
	 * the setter assign the argument directly, so passing null leaves the type null.
	 */
	private PublishEnvironmentType environmentType = PublishEnvironmentType.DEV;
	private boolean saveHistory;
	private boolean allowRepublishToOtherEnvironment = false;	
	private String publishPostScripts;
	private PublishType type;
	/**
	 * Declared as a Collection rather than a List, so getTargets offers no index access or
	 * guaranteed order. The default ArrayList keeps insertion order, but a collection passed in
	 * may not.
	 */
	private Collection<PublishTarget> targets = new ArrayList<PublishTarget>();
	private List<ScriptResult> scriptResults = new ArrayList<ScriptResult>();	
	private String logServer;
	/**
	 * Held as a string, so no numeric parsing or port-range check happens in this class.
	 */
	private String logServerPort;
	private UUID logArchiveId;
	private String topic;
	private String smallImage;
	private String largeImage;
	
	public PublishEnvironment() {
		
	}
	
	public PublishEnvironment(
		UUID id,
		UUID solutionId,
		String name,
		String description,
		VersionInfo versionInfo,
		UUID publishPackageId,
		int autoTestThreshold,
		String dueDiligenceConfirmation,
		String vaUrl,
		boolean published,
		PublishEnvironmentType environmentType,
		boolean saveHistory,
		boolean allowRepublishToOtherEnvironment,
		String publishPostScripts,
		PublishType type,
		Collection<PublishTarget> targets,
		List<ScriptResult> scriptResults,
		String logServer,
		String logServerPort,
		UUID logArchiveId,
		String topic,
		String smallImage,
		String largeImage
	) {
		// The base receives only id, solution id and version info; every other argument is
		// assigned below.
		super(id, solutionId, versionInfo);
		this.name = name;
		this.description = description;
		this.publishPackageId = publishPackageId;
		this.autoTestThreshold = autoTestThreshold;
		this.dueDiligenceConfirmation = dueDiligenceConfirmation;
		this.vaUrl = vaUrl;
		this.published = published;
		this.environmentType = environmentType;
		this.saveHistory = saveHistory;
		this.allowRepublishToOtherEnvironment = allowRepublishToOtherEnvironment;
		this.publishPostScripts = publishPostScripts;
		this.type = type;
		// A null list keeps the empty default from the field initialiser, so neither list is null
		// after this constructor. A non-null list is kept by reference, not copied.
		if(targets != null) this.targets = targets;
		if(scriptResults != null) this.scriptResults = scriptResults;
		this.logServer = logServer;
		this.logServerPort = logServerPort;
		this.logArchiveId = logArchiveId;
		this.topic = topic;
		this.smallImage = smallImage;
		this.largeImage = largeImage;
	}

	/**
	 * Returns the same field as getSaveHistory below. Keep the two accessors in step if the field
	 * changes.
	 */
	public boolean isSaveHistory() {
		return saveHistory;
	}

	/**
	 * Same value as getAllowRepublishToOtherEnvironment.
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

	public boolean getSaveHistory() {
		return saveHistory;
	}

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
	 * Returns the stored collection itself, so adding to it changes this environment's targets.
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

	/**
	 * Unlike the list setters, this stores null as given, which replaces the DEV default.
	 */
	public void setEnvironmentType(PublishEnvironmentType environmentType) {
		this.environmentType = environmentType;
	}

	public void setSaveHistory(boolean saveHistory) {
		this.saveHistory = saveHistory;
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
	 * Null becomes a new empty ArrayList. For example, setTargets(null) followed by
	 * getTargets().size() gives 0 rather than throwing.
	 */
	public void setTargets(Collection<PublishTarget> targets) {
		this.targets = targets == null ? new ArrayList<PublishTarget>() : targets;
	}

	/**
	 * Same null rule as setTargets, applied to the script-result list.
	 */
	public void setScriptResults(List<ScriptResult> scriptResults) {
		this.scriptResults = scriptResults == null ? new ArrayList<ScriptResult>() : scriptResults;
	}

	public void setLogServer(String logServer) {
		this.logServer = logServer;
	}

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

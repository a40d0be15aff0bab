/*
 * Holds one account-and-user pair's Studio permissions as twelve boolean flags, with the same
 * fields and logic as the group variant but userId in place of groupId. It is JAXB-mapped and
 * Java-serializable. The flag constructor leaves accountId and userId null, so those come only
 * from unmarshalling or a subclass. getPermissions converts the true flags into
 * StudioAccountPermission values, and toString lists the ids and flags.
 */
package com.jalbevo.teneo.manager.api.entity.studio;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The literal root name duplicates ROOT_ELEMENT; keep the two identical, or code using the
 * constant will look for the wrong XML element.
 */
@XmlRootElement(name = "studioAccountUserPermissions")
public class StudioAccountUserPermissions implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final String ROOT_ELEMENT = "studioAccountUserPermissions";
	
	@XmlElement
	protected UUID accountId;
	
	@XmlElement
	protected UUID userId;
	
	/**
	 * Every flag starts false, so an unmarshalled document that omits a flag element leaves that
	 * permission denied.
	 */
	@XmlElement
	protected boolean teneoAdmin = false;

	@XmlElement
	protected boolean global = false;

	@XmlElement
	protected boolean exporter = false;

	@XmlElement
	protected boolean exportIPSetup = false;

	@XmlElement
	protected boolean publishToFile = false;

	@XmlElement
	protected boolean publishToProduction = false;

	@XmlElement
	protected boolean modifyPublishEnvironments = false;

	@XmlElement
	protected boolean modifyQualitySettings = false;

	@XmlElement
	protected boolean exportAsLibrary = false;

	@XmlElement
	protected boolean viewLibraries = false;

	@XmlElement
	protected boolean deleteLibraries = false;

	@XmlElement
	protected boolean linkLdss = false;

	public StudioAccountUserPermissions() {
	}

	/**
	 * Takes the flags in StudioAccountPermission id order, 0 to 11. Because all twelve are
	 * boolean, the compiler cannot catch two arguments given in the wrong position.
	 */
	public StudioAccountUserPermissions(boolean pTeneoAdmin, boolean pGlobal, boolean pExporter, boolean pExportIPSetup, boolean pPublishToFile, boolean pPublishToProduction,
			boolean pModifyPublishEnvironments, boolean pModifyQualitySettings, boolean pExportAsLibrary, boolean pViewLibraries, boolean pDeleteLibraries, boolean pLinkLdss) {
		super();
		this.teneoAdmin = pTeneoAdmin;
		this.global = pGlobal;
		this.exporter = pExporter;
		this.exportIPSetup = pExportIPSetup;
		this.publishToFile = pPublishToFile;
		this.publishToProduction = pPublishToProduction;
		this.modifyPublishEnvironments = pModifyPublishEnvironments;
		this.modifyQualitySettings = pModifyQualitySettings;
		this.exportAsLibrary = pExportAsLibrary;
		this.viewLibraries = pViewLibraries;
		this.deleteLibraries = pDeleteLibraries;
		this.linkLdss = pLinkLdss;
	}

	public UUID getAccountId() {
		return accountId;
	}

	public UUID getUserId() {
		return userId;
	}

	public boolean isTeneoAdmin() {
		return teneoAdmin;
	}

	public boolean isGlobal() {
		return global;
	}

	public boolean isExporter() {
		return exporter;
	}

	public boolean isExportIPSetup() {
		return exportIPSetup;
	}

	public boolean isPublishToFile() {
		return publishToFile;
	}

	public boolean isPublishToProduction() {
		return publishToProduction;
	}

	public boolean isModifyPublishEnvironments() {
		return modifyPublishEnvironments;
	}

	public boolean isModifyQualitySettings() {
		return modifyQualitySettings;
	}

	public boolean isExportAsLibrary() {
		return exportAsLibrary;
	}

	public boolean isViewLibraries() {
		return viewLibraries;
	}

	public boolean isDeleteLibraries() {
		return deleteLibraries;
	}

	public boolean isLinkLdss() {
		return linkLdss;
	}

	/**
	 * Returns a new ArrayList on each call, holding the constant for each true flag in id order.
	 * For example, exporter, publishToFile and linkLdss true give [EXPORTER, PUBLISH_TO_FILE,
	 * LINK_LDSS], and all false gives an empty list. Changes to the result do not touch the flags.
	 */
	public List<StudioAccountPermission> getPermissions() {
		ArrayList<StudioAccountPermission> permissions = new ArrayList<>();

		// Branch order fixes the list order; adding a permission means a new field, constructor
		// parameter, getter, branch here, toString line and enum constant.
		if (teneoAdmin) {
			permissions.add(StudioAccountPermission.TENEO_ADMIN);
		}
		if (global) {
			permissions.add(StudioAccountPermission.GLOBAL);
		}
		if (exporter) {
			permissions.add(StudioAccountPermission.EXPORTER);
		}
		if (exportIPSetup) {
			permissions.add(StudioAccountPermission.EXPORT_IP_SETUP);
		}
		if (publishToFile) {
			permissions.add(StudioAccountPermission.PUBLISH_TO_FILE);
		}
		if (publishToProduction) {
			permissions.add(StudioAccountPermission.PUBLISH_TO_PRODUCTION);
		}
		if (modifyPublishEnvironments) {
			permissions.add(StudioAccountPermission.MODIFY_PUBLISH_ENVIRONMENTS);
		}
		if (modifyQualitySettings) {
			permissions.add(StudioAccountPermission.MODIFY_QUALITY_SETTINGS);
		}
		if (exportAsLibrary) {
			permissions.add(StudioAccountPermission.EXPORT_AS_LIBRARY);
		}
		if (viewLibraries) {
			permissions.add(StudioAccountPermission.VIEW_LIBRARIES);
		}
		if (deleteLibraries) {
			permissions.add(StudioAccountPermission.DELETE_LIBRARIES);
		}
		if (linkLdss) {
			permissions.add(StudioAccountPermission.LINK_LDSS);
		}

		return permissions;
	}

	/**
	 * Prints both ids and all twelve flags; unset ids appear as "null".
	 */
	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("StudioAccountUserPermissions{");
		sb.append("accountId=").append(accountId);
		sb.append(", userId=").append(userId);
		sb.append(", teneoAdmin=").append(teneoAdmin);
		sb.append(", global=").append(global);
		sb.append(", exporter=").append(exporter);
		sb.append(", exportIPSetup=").append(exportIPSetup);
		sb.append(", publishToFile=").append(publishToFile);
		sb.append(", publishToProduction=").append(publishToProduction);
		sb.append(", modifyPublishEnvironments=").append(modifyPublishEnvironments);
		sb.append(", modifyQualitySettings=").append(modifyQualitySettings);
		sb.append(", exportAsLibrary=").append(exportAsLibrary);
		sb.append(", viewLibraries=").append(viewLibraries);
		sb.append(", deleteLibraries=").append(deleteLibraries);
		sb.append(", linkLdss=").append(linkLdss);
		sb.append('}');
		return sb.toString();
	}
}

/*
 * Holds the Studio permission flags granted to one user within an account, together with the
 * account and user ids, as a serializable value object. No setters are declared, so values come
 * only from the constructors. The no-argument form leaves both ids null and every flag false, and
 * the flags-only form also leaves the ids null. The thirteen flags use the same names and order as
 * the getName values of StudioAccountPermission. equals and hashCode use the same fifteen fields,
 * so instances match only when both ids and all flags agree.
 */
package com.jalbevo.teneo.manager.api.models.studio;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

/**
 *	Permissions associated with a Studio Account User.
 */
public class StudioAccountUserPermissions implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Null for instances built by the no-argument or flags-only constructor; equals treats two
	 * null ids as equal.
	 */
	private UUID accountId;
	private UUID userId;
	/**
	 * Every flag starts false, so a default-constructed instance grants no permission.
	 */
	private boolean teneoAdmin = false;
	private boolean global = false;
	private boolean exporter = false;
	private boolean exportIPSetup = false;
	private boolean publishToFile = false;
	private boolean publishToProduction = false;
	private boolean modifyPublishEnvironments = false;
	private boolean modifyQualitySettings = false;
	private boolean exportAsLibrary = false;
	private boolean viewLibraries = false;
	private boolean deleteLibraries = false;
	private boolean linkLdss = false;
	private boolean modifyAccountSettings = false;
	
	public StudioAccountUserPermissions() 
	{
	}
	
	/**
	 * Delegates to the full constructor with null account and user ids. The boolean arguments are
	 * positional in the order of StudioAccountPermission ids 0 to 12, so true only in the last
	 * slot yields modifyAccountSettings=true and every other flag false.
	 */
	public StudioAccountUserPermissions(boolean pTeneoAdmin, boolean pGlobal, boolean pExporter, boolean pExportIPSetup, boolean pPublishToFile, boolean pPublishToProduction, boolean pModifyPublishEnvironments, boolean pModifyQualitySettings, boolean pExportAsLibrary, boolean pViewLibraries, boolean pDeleteLibraries, boolean pLinkLdss, boolean pModifyAccountSettings) 
	{
		this(null, null, pTeneoAdmin, pGlobal, pExporter, pExportIPSetup, pPublishToFile, pPublishToProduction, pModifyPublishEnvironments, pModifyQualitySettings, pExportAsLibrary, pViewLibraries, pDeleteLibraries, pLinkLdss, pModifyAccountSettings);
	}
	
	public StudioAccountUserPermissions(UUID pAccountId, UUID pUserId, boolean pTeneoAdmin, boolean pGlobal, boolean pExporter, boolean pExportIPSetup, boolean pPublishToFile, boolean pPublishToProduction, boolean pModifyPublishEnvironments, boolean pModifyQualitySettings, boolean pExportAsLibrary, boolean pViewLibraries, boolean pDeleteLibraries, boolean pLinkLdss, boolean pModifyAccountSettings) 
	{
		// Each parameter is assigned straight to its field without checks, so null ids are
		// accepted and swapped boolean arguments compile silently.
		accountId = pAccountId;
		userId = pUserId;
		teneoAdmin = pTeneoAdmin;
		global = pGlobal;
		exporter = pExporter;
		exportIPSetup = pExportIPSetup;
		publishToFile = pPublishToFile;
		publishToProduction = pPublishToProduction;
		modifyPublishEnvironments = pModifyPublishEnvironments;
		modifyQualitySettings = pModifyQualitySettings;
		exportAsLibrary = pExportAsLibrary;
		viewLibraries = pViewLibraries;
		deleteLibraries = pDeleteLibraries;
		linkLdss = pLinkLdss;
		modifyAccountSettings = pModifyAccountSettings;
	}

	public UUID getAccountId() 
	{
		return accountId;
	}

	public UUID getUserId() 
	{
		return userId;
	}

	public boolean isTeneoAdmin() 
	{
		return teneoAdmin;
	}

	public boolean isGlobal() 
	{
		return global;
	}

	public boolean isExporter() 
	{
		return exporter;
	}

	public boolean isExportIPSetup() 
	{
		return exportIPSetup;
	}

	public boolean isPublishToFile() 
	{
		return publishToFile;
	}

	public boolean isPublishToProduction() 
	{
		return publishToProduction;
	}

	public boolean isModifyPublishEnvironments() 
	{
		return modifyPublishEnvironments;
	}

	public boolean isModifyQualitySettings() 
	{
		return modifyQualitySettings;
	}

	public boolean isExportAsLibrary() 
	{
		return exportAsLibrary;
	}

	public boolean isViewLibraries() 
	{
		return viewLibraries;
	}

	public boolean isDeleteLibraries() 
	{
		return deleteLibraries;
	}

	public boolean isLinkLdss() 
	{
		return linkLdss;
	}

	public boolean isModifyAccountSettings() 
	{
		return modifyAccountSettings;
	}

	@Override
	public String toString() 
	{
		// For a default instance this gives text such as
		// StudioAccountUserPermissions{accountId=null, userId=null, teneoAdmin=false, ...}, with
		// null ids printed as null.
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
		sb.append(", modifyAccountSettings=").append(modifyAccountSettings);
		sb.append('}');
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) 
	{
		if (this == o) return true;
		// Because of the getClass comparison, a subclass instance never equals an instance of this
		// class, even with identical fields.
		if (o == null || getClass() != o.getClass()) return false;
		StudioAccountUserPermissions that = (StudioAccountUserPermissions) o;
		// The flags are compared first, then the ids through the null-safe Objects.equals.
		return teneoAdmin == that.teneoAdmin &&
				global == that.global &&
				exporter == that.exporter &&
				exportIPSetup == that.exportIPSetup &&
				publishToFile == that.publishToFile &&
				publishToProduction == that.publishToProduction &&
				modifyPublishEnvironments == that.modifyPublishEnvironments &&
				modifyQualitySettings == that.modifyQualitySettings &&
				exportAsLibrary == that.exportAsLibrary &&
				viewLibraries == that.viewLibraries &&
				deleteLibraries == that.deleteLibraries &&
				linkLdss == that.linkLdss &&
				Objects.equals(accountId, that.accountId) &&
				Objects.equals(userId, that.userId) &&
				modifyAccountSettings == that.modifyAccountSettings;
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, so equal instances produce equal hashes.
		// A new field has to be added here, in equals and in toString together.
		return Objects.hash(accountId, userId, teneoAdmin, global, exporter, exportIPSetup, publishToFile, publishToProduction, modifyPublishEnvironments, modifyQualitySettings, exportAsLibrary, viewLibraries, deleteLibraries, linkLdss, modifyAccountSettings);
	}
}

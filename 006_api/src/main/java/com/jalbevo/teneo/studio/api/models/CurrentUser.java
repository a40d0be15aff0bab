/*
 * Extends User with a logon name and fourteen boolean permission flags for the current user. The
 * full constructor hands the user id and full name to User and copies each other argument into the
 * field of the same name. Each field has its own getter and setter, so one flag can change later
 * without touching the others. The no-argument constructor leaves userLogon null and every flag
 * false, so such an instance grants nothing until flags are set.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.UUID;

public class CurrentUser extends User {
    private String userLogon;
    private boolean admin;
    private boolean teneoAdmin;
    private boolean global;
    private boolean exporter;
    private boolean publishToFile;
    private boolean publishToProduction;
    private boolean modifyPublishEnvironments;
    private boolean modifyQualitySettings;
    private boolean exportAsLibrary;
    private boolean exportIpSetup;
    private boolean viewLibraries;
    private boolean deleteLibraries;
    private boolean linker;
    private boolean modifyAccountSettings;

    public CurrentUser() {
    }

    /**
     * After the user id and full name come the logon and fourteen booleans in field order. The
     * compiler cannot tell the booleans apart, so swapping two of them still compiles and sets the
     * wrong permission. For example, swapping publishToFile and publishToProduction stores each
     * flag's value in the other.
     */
    public CurrentUser(UUID userId, String userFullName, String userLogon, boolean admin, boolean teneoAdmin, boolean global, boolean exporter, boolean publishToFile, boolean publishToProduction, boolean modifyPublishEnvironments, boolean modifyQualitySettings, boolean exportAsLibrary, boolean exportIpSetup, boolean viewLibraries, boolean deleteLibraries, boolean linker, boolean modifyAccountSettings) {
        super(userId, userFullName);

        this.userLogon = userLogon;
        this.admin = admin;
        this.teneoAdmin = teneoAdmin;
        this.global = global;
        this.exporter = exporter;
        this.publishToFile = publishToFile;
        this.publishToProduction = publishToProduction;
        this.modifyPublishEnvironments = modifyPublishEnvironments;
        this.modifyQualitySettings = modifyQualitySettings;
        this.exportAsLibrary = exportAsLibrary;
        this.exportIpSetup = exportIpSetup;
        this.viewLibraries = viewLibraries;
        this.deleteLibraries = deleteLibraries;
        this.linker = linker;
        this.modifyAccountSettings = modifyAccountSettings;
    }

    public String getUserLogon() {
        return userLogon;
    }

    /**
     * The logon is stored as given, with no null or blank check, and can differ from the full name
     * kept in User.
     */
    public void setUserLogon(String userLogon) {
        this.userLogon = userLogon;
    }

    /**
     * Each flag is independent. Nothing here makes admin imply any other flag, or any flag imply
     * admin, so permission checks must read the exact flag they need.
     */
    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isTeneoAdmin() {
        return teneoAdmin;
    }

    public void setTeneoAdmin(boolean teneoAdmin) {
        this.teneoAdmin = teneoAdmin;
    }

    public boolean isGlobal() {
        return global;
    }

    public void setGlobal(boolean global) {
        this.global = global;
    }

    public boolean isExporter() {
        return exporter;
    }

    public void setExporter(boolean exporter) {
        this.exporter = exporter;
    }

    public boolean isPublishToFile() {
        return publishToFile;
    }

    public void setPublishToFile(boolean publishToFile) {
        this.publishToFile = publishToFile;
    }

    public boolean isPublishToProduction() {
        return publishToProduction;
    }

    public void setPublishToProduction(boolean publishToProduction) {
        this.publishToProduction = publishToProduction;
    }

    public boolean isModifyPublishEnvironments() {
        return modifyPublishEnvironments;
    }

    public void setModifyPublishEnvironments(boolean modifyPublishEnvironments) {
        this.modifyPublishEnvironments = modifyPublishEnvironments;
    }

    public boolean isModifyQualitySettings() {
        return modifyQualitySettings;
    }

    public void setModifyQualitySettings(boolean modifyQualitySettings) {
        this.modifyQualitySettings = modifyQualitySettings;
    }

    public boolean isExportAsLibrary() {
        return exportAsLibrary;
    }

    public void setExportAsLibrary(boolean exportAsLibrary) {
        this.exportAsLibrary = exportAsLibrary;
    }

    public boolean isExportIpSetup() {
        return exportIpSetup;
    }

    public void setExportIpSetup(boolean exportIpSetup) {
        this.exportIpSetup = exportIpSetup;
    }

    public boolean isViewLibraries() {
        return viewLibraries;
    }

    public void setViewLibraries(boolean viewLibraries) {
        this.viewLibraries = viewLibraries;
    }

    /**
     * deleteLibraries is stored apart from viewLibraries, and no code here keeps the two
     * consistent. An instance can therefore have delete set while view is cleared.
     */
    public boolean isDeleteLibraries() {
        return deleteLibraries;
    }

    public void setDeleteLibraries(boolean deleteLibraries) {
        this.deleteLibraries = deleteLibraries;
    }

    public boolean isLinker() {
        return linker;
    }

    public void setLinker(boolean linker) {
        this.linker = linker;
    }

    public boolean isModifyAccountSettings() {
        return modifyAccountSettings;
    }

    public void setModifyAccountSettings(boolean modifyAccountSettings) {
        this.modifyAccountSettings = modifyAccountSettings;
    }

}

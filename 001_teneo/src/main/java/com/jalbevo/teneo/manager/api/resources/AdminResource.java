/*
 * Declares the administration endpoints as pairs of constants, a relative path segment and a
 * one-line summary, each placed just before the method it describes. The methods are grouped into
 * tasks, statistics and settings. Every method except validateSettings declares ResourceException.
 */
package com.jalbevo.teneo.manager.api.resources;

import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;
import com.jalbevo.teneo.manager.api.enums.TaskType;
import com.jalbevo.teneo.manager.api.models.Setting;
import com.jalbevo.teneo.manager.api.models.Statistics;
import com.jalbevo.teneo.manager.api.models.common.LdapTestResult;

import java.io.InputStream;
import java.util.List;

public interface AdminResource {

	/**
	 * Base segment shared by the endpoints below; the other path constants are written without a
	 * leading slash.
	 */
	String PATH = "admin";

	//=========================================
	// TASKS
	//=========================================

	String POST_TASK_EXECUTION_RESULT_PATH = "task/begin";
	String POST_TASK_EXECUTION_RESULT_SUMMARY = "Triggers task according task type passed in post params.";
	/**
	 * The task to start is chosen only by the TaskType value, and nothing comes back, so a result
	 * can only be read later through getLastCommentTaskResult.
	 */
	public void submitTask(TaskType taskType) throws ResourceException;

	String GET_TASK_RESULT_PATH = "task/result";
	String GET_TASK_RESULT_PATH_SUMMARY = "Retrieve last execution result for a given task.";
	/**
	 * Returns a plain String for the given TaskType rather than a model; its path has no
	 * placeholder, so taskType does not travel in the path.
	 */
	public String getLastCommentTaskResult(TaskType taskType) throws ResourceException;

	//=========================================
	// STATISTICS
	//=========================================
	String GET_STATISTICS_PATH = "statistics";
	String GET_STATISTICS_SUMMARY = "Gets statistics data.";
	public Statistics getStatistics() throws ResourceException;

	//=========================================
	// SETTINGS
	//=========================================

	String GET_SETTINGS_PATH = "settings";
	String GET_SETTINGS_SUMMARY = "Returns the list of settings used by Teneo Manager.";

	/**
	 * Uses the same relative segment, settings, as InquireResource.getSettings; only the PATH
	 * constants, admin and inquire, tell the two apart.
	 */
	public List<Setting> getSettings() throws ResourceException;

	String PUT_SETTINGS_AND_RESTART_PATH = "settings/apply-and-restart";
	String PUT_SETTINGS_AND_RESTART_SUMMARY = "Updates the list of Teneo Manager settings and restarts. It revokes all access and refresh tokens, forcibly logging out all users and clients.";

	/**
	 * Its summary says all access tokens are revoked, which includes the caller's own, so the
	 * returned list may be the last response that token gets.
	 */
	public List<Setting> updateSettingsAndRestart(List<Setting> settings) throws ResourceException;

	String POST_SETTINGS_VALIDATE_PATH = "settings/validate";
	String POST_SETTINGS_VALIDATE_SUMMARY = "Validate a list of settings. Returns a list of error messages, if any.";

	/**
	 * Problems are reported as entries of the returned list rather than through ResourceException,
	 * which this method does not declare; an empty list means no messages.
	 */
	public List<String> validateSettings(List<Setting> settings);

	String POST_SETTINGS_LDAP_TEST_CONNECTION_PATH = "settings/ldap/test-connection";
	String POST_SETTINGS_LDAP_TEST_CONNECTION_SUMMARY = "Test LDAP connection.";

	/**
	 * Takes the settings to test as an argument, so values that were never saved through
	 * updateSettingsAndRestart can be tried.
	 */
	public LdapTestResult testLDAPConnection(List<Setting> settings) throws ResourceException;

	String GET_SETTINGS_DELEGATED_EXPORT_SP_METADATA_PATH = "settings/delegated/sp-metadata/export";
	String GET_SETTINGS_DELEGATED_EXPORT_SP_METADATA_SUMMARY = "Export delegated SP metadata XML.";

	public InputStream exportSPMetadata() throws ResourceException;

	String POST_SETTINGS_DELEGATED_CONVERT_IDP_METADATA_TO_SETTINGS_PATH = "settings/delegated/idp-metadata/convert-to-settings";
	String POST_SETTINGS_DELEGATED_CONVERT_IDP_METADATA_TO_SETTINGS_SUMMARY = "Convert IdP metadata XML file into settings.";

	/**
	 * Interface methods are implicitly public, so this matches its neighbours without the
	 * modifier; it turns an XML stream into the same List<Setting> form that validateSettings and
	 * updateSettingsAndRestart accept.
	 */
	List<Setting> convertIdPMetadataToSettings(InputStream is) throws ResourceException;

}

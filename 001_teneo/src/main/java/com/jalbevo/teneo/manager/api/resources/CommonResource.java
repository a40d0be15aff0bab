/*
 * Declares the common management endpoints for users, groups, log archives, Lds records and their
 * access roles, plus control of log archive imports. Each endpoint is a path constant and a
 * summary constant followed by its method. Several verbs share one path string; for example,
 * users/{userId} serves GET, PUT and DELETE, and only the GET_, POST_, PUT_ or DELETE_ prefix of
 * the constant name tells them apart. Placeholders in braces use the same names as the UUID
 * parameters of the method that follows, and every method declares ResourceException.
 */
package com.jalbevo.teneo.manager.api.resources;

import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;
import com.jalbevo.teneo.manager.api.models.common.Group;
import com.jalbevo.teneo.manager.api.models.common.Lds;
import com.jalbevo.teneo.manager.api.models.common.LdsAccessRole;
import com.jalbevo.teneo.manager.api.models.common.LdsGroupAccessRoles;
import com.jalbevo.teneo.manager.api.models.common.LdsUserAccessRoles;
import com.jalbevo.teneo.manager.api.models.common.LdsUserAccessRolesOverview;
import com.jalbevo.teneo.manager.api.models.common.LogArchive;
import com.jalbevo.teneo.manager.api.models.common.LogArchiveError;
import com.jalbevo.teneo.manager.api.models.common.LogArchiveStatus;
import com.jalbevo.teneo.manager.api.models.common.StudioAccountUserPermissionsOverview;
import com.jalbevo.teneo.manager.api.models.common.User;
import com.jalbevo.teneo.manager.api.models.common.YearWeekCount;
import com.jalbevo.teneo.manager.api.models.studio.StudioAccountGroupPermissions;
import com.jalbevo.teneo.manager.api.models.studio.StudioAccountUserPermissions;

import java.io.InputStream;
import java.util.List;
import java.util.UUID;

public interface CommonResource {

	/**
	 * Base segment for everything below; unlike AdminResource, the paths here include nested
	 * templates such as ldss/{ldsId}/user-access-roles/{userId} with two placeholders.
	 */
	String PATH = "common";

	//=========================================
	// USER
	//=========================================

	String GET_USERS_PATH = "users";
	String GET_USERS_SUMMARY = "Gets the list of users.";

	public List<User> getUsers() throws ResourceException;

	String GET_USER_INFO_PATH = "user-info";
	String GET_USER_INFO_SUMMARY = "Gets the information for the specified user (for the used access token).";

	/**
	 * Takes no id because the user is the one behind the access token, unlike getUser, which names
	 * the user through the userId placeholder.
	 */
	public User getUserInfo() throws ResourceException;

	String GET_USER_PATH = "users/{userId}";
	String GET_USER_SUMMARY = "Gets user information (for the used access token).";

	/**
	 * GET_USER_PATH, PUT_USER_PATH and DELETE_USER_PATH hold the same string, users/{userId}.
	 */
	public User getUser(UUID userId) throws ResourceException;

	String POST_USER_PATH = "users";
	String POST_USER_SUMMARY = "Creates a user with the given data.";

	/**
	 * POST_USER_PATH equals GET_USERS_PATH, users, so creating and listing differ only by verb.
	 */
	public User createUser(User user) throws ResourceException;

	String PUT_USER_PASSWORD_PATH = "user-password/{userId}";
	String PUT_USER_PASSWORD_SUMMARY = "Resets the user password for the specified user Id and password data.";

	/**
	 * Only userId is bound by the placeholder; password is a separate String parameter with no
	 * place in the path.
	 */
	public void resetUserPassword(UUID userId, String password) throws ResourceException;

	String PUT_USER_PATH = "users/{userId}";
	String PUT_USER_SUMMARY = "Updates the specified user with the given data.";

	/**
	 * The id comes from the path and the new data from the User argument; nothing in the signature
	 * ties the two together.
	 */
	public User updateUser(UUID userId, User user) throws ResourceException;

	String DELETE_USER_PATH = "users/{userId}";
	String DELETE_USER_SUMMARY = "Deletes the specified user.";

	public void deleteUser(UUID userId) throws ResourceException;

	String GET_USER_STUDIO_ACCOUNT_PERMISSIONS_OVERVIEW_PATH = "users/studio-account-permissions-overview/{userId}";
	String GET_USER_STUDIO_ACCOUNT_PERMISSIONS_OVERVIEW_SUMMARY = "Gets studio account user permissions (direct and indirect).";

	/**
	 * Returns direct and indirect permissions in one object, while getStudioAccountUserPermissions
	 * below returns only the direct ones as a list.
	 */
	public StudioAccountUserPermissionsOverview getStudioAccountUserPermissionsOverview(UUID userId) throws ResourceException;

	String GET_USER_STUDIO_ACCOUNT_PERMISSIONS_PATH = "users/studio-account-permissions/{userId}";
	String GET_USER_STUDIO_ACCOUNT_PERMISSIONS_SUMMARY = "Gets direct user permissions on studio accounts.";

	public List<StudioAccountUserPermissions> getStudioAccountUserPermissions(UUID userId) throws ResourceException;

	String GET_USER_LDS_ACCESS_ROLES_PATH = "users/lds-access-roles/{userId}";
	String GET_USER_LDS_ACCESS_ROLES_SUMMARY = "Gets the list of Log Data Sources access roles for the specified user";

	/**
	 * Overloaded: this one-argument form takes only a userId and returns a list, while
	 * getLdsUserAccessRoles(ldsId, userId) further down returns a single LdsUserAccessRoles for
	 * one Lds.
	 */
	public List<LdsUserAccessRoles> getLdsUserAccessRoles(UUID userId) throws ResourceException;

	String GET_USER_LDS_ACCESS_ROLES_OVERVIEW_PATH = "users/lds-access-roles-overview/{userId}";
	String GET_USER_LDS_ACCESS_ROLES_OVERVIEW_SUMMARY = "Gets the list of Log Data Sources access roles for the specified user.";

	/**
	 * Its summary text matches GET_USER_LDS_ACCESS_ROLES_SUMMARY except for the final period, so
	 * the return types, one overview object versus a list, are what separate the two endpoints.
	 */
	public LdsUserAccessRolesOverview getLdsUserAccessRolesOverview(UUID userId) throws ResourceException;

	//=========================================
	// GROUP
	//=========================================

	String GET_GROUPS_PATH = "groups";
	String GET_GROUPS_SUMMARY = "Gets the list of groups (for the used access token).";

	public List<Group> getGroups() throws ResourceException;

	String GET_GROUP_PATH = "groups/{groupId}";
	String GET_GROUP_SUMMARY = "Gets the specified group (for the used access token).";

	public Group getGroup(UUID groupId) throws ResourceException;

	String POST_GROUP_PATH = "groups";
	String POST_GROUP_SUMMARY = "Creates a group with the given data.";

	/**
	 * POST_GROUP_PATH equals GET_GROUPS_PATH, and the {groupId} path is shared by GET, PUT and
	 * DELETE, following the same pattern as users.
	 */
	public Group createGroup(Group group) throws ResourceException;

	String PUT_GROUP_PATH = "groups/{groupId}";
	String PUT_GROUP_SUMMARY = "Updates the specified group with the given data.";

	public Group updateGroup(UUID groupId, Group group) throws ResourceException;

	String DELETE_GROUP_PATH = "groups/{groupId}";
	String DELETE_GROUP_SUMMARY = "Deletes the specified group.";

	public void deleteGroup(UUID groupId) throws ResourceException;

	String PUT_GROUP_USERS_PATH = "groups/users/{groupId}";
	String PUT_GROUP_USERS_SUMMARY = "Update users of the group.";

	/**
	 * PUT_GROUP_USERS_PATH equals GET_GROUP_USERS_PATH; the update takes a List<UUID> of user ids
	 * and returns one, the same type getGroupUsers returns.
	 */
	public List<UUID> updateGroupUsers(UUID groupId, List<UUID> userIds) throws ResourceException;

	String GET_GROUP_USERS_PATH = "groups/users/{groupId}";
	String GET_GROUP_USERS_SUMMARY = "Gets all users of the group.";

	public List<UUID> getGroupUsers(UUID groupId) throws ResourceException;

	String GET_GROUP_INDIRECT_USERS_PATH = "groups/indirect-users/{groupId}";
	String GET_GROUP_INDIRECT_USERS_SUMMARY = "Gets indirect users of the group.";

	/**
	 * Like getGroupUsers, this returns bare UUIDs rather than User objects, so callers that need
	 * user details can resolve each id with getUser.
	 */
	public List<UUID> getGroupIndirectUsers(UUID groupId) throws ResourceException;

	String GET_GROUP_STUDIO_ACCOUNT_PERMISSIONS_PATH = "groups/studio-account-permissions/{groupId}";
	String GET_GROUP_STUDIO_ACCOUNT_PERMISSIONS_SUMMARY = "Gets direct group permissions on studio accounts.";

	public List<StudioAccountGroupPermissions> getStudioAccountGroupPermissions(UUID groupId) throws ResourceException;

	String GET_GROUPS_LDS_ACCESS_ROLES_PATH = "groups/lds-access-roles/{groupId}";
	String GET_GROUPS_LDS_ACCESS_ROLES_SUMMARY = "Gets the list of Log Data Sources access roles for the specified group";

	/**
	 * Group-keyed counterpart of getLdsGroupsAccessRoles(ldsId): the same
	 * List<LdsGroupAccessRoles> return type, but selected by groupId instead of ldsId.
	 */
	public List<LdsGroupAccessRoles> getLdsGroupsAccessRolesByGroupId(UUID groupId) throws ResourceException;

	//=========================================
	// LOG ARCHIVE
	//=========================================

	String GET_LOGARCHIVES_PATH = "log-archives";
	String GET_LOGARCHIVES_SUMMARY = "Gets the list of Log Archives (for the used access token).";

	public List<LogArchive> getLogArchives() throws ResourceException;

	String GET_LOGARCHIVE_PATH = "log-archives/{logArchiveId}";
	String GET_LOGARCHIVE_SUMMARY = "Gets the specified Log Archive's information (for the used access token).";

	public LogArchive getLogArchive(UUID logArchiveId) throws ResourceException;

	String POST_LOGARCHIVE_PATH = "log-archives";
	String POST_LOGARCHIVE_SUMMARY = "Creates a Log Archive with the given data.";
	/**
	 * POST_LOGARCHIVE_PATH equals GET_LOGARCHIVES_PATH, log-archives, and the {logArchiveId} path
	 * is shared by GET, PUT and DELETE.
	 */
	public LogArchive createLogArchive(LogArchive logArchive) throws ResourceException;

	String PUT_LOGARCHIVE_PATH = "log-archives/{logArchiveId}";
	String PUT_LOGARCHIVE_SUMMARY = "Updates the specified Log Archive with the given data.";

	public LogArchive updateLogArchive(UUID logArchiveId, LogArchive logArchive) throws ResourceException;

	String DELETE_LOGARCHIVE_PATH = "log-archives/{logArchiveId}";
	String DELETE_LOGARCHIVE_SUMMARY = "Deletes the specified Log Archive.";

	/**
	 * deleteFiles is the only boolean parameter across these interfaces and has no placeholder in
	 * DELETE_LOGARCHIVE_PATH; only logArchiveId is bound from the path.
	 */
	public void deleteLogArchive(UUID logArchiveId, boolean deleteFiles) throws ResourceException;

	//=========================================
	// LDS
	//=========================================

	String GET_LDSS_PATH = "ldss";
	String GET_LDSS_SUMMARY = "Gets the list of Log Data Sources (for the used access token).";

	public List<Lds> getLdss() throws ResourceException;

	String GET_LDS_PATH = "ldss/{ldsId}";
	String GET_LDS_SUMMARY = "Gets the specified Log Data Source's information (for the used access token).";

	public Lds getLds(UUID ldsId) throws ResourceException;

	String POST_LDS_PATH = "ldss";
	String POST_LDS_SUMMARY = "Creates an Log Data Source with the given data.";

	/**
	 * Same layout as users and groups: ldss for list and create, ldss/{ldsId} for get, update and
	 * delete.
	 */
	public Lds createLds(Lds lds) throws ResourceException;

	String PUT_LDS_PATH = "ldss/{ldsId}";
	String PUT_LDS_SUMMARY = "Updates the specified Log Data Source with the given data.";

	public Lds updateLds(UUID ldsId, Lds lds) throws ResourceException;

	String DELETE_LDS_PATH = "ldss/{ldsId}";
	String DELETE_LDS_SUMMARY = "Deletes the specified Log Data Source.";

	public void deleteLds(UUID ldsId) throws ResourceException;

	//-----------------------------------------
	// ACCESS
	//-----------------------------------------

	String GET_LDS_USER_ACCESS_ROLES_PATH = "ldss/{ldsId}/user-access-roles/{userId}";
	String GET_LDS_USER_ACCESS_ROLES_SUMMARY = "Gets the specified user's access roles for the specified Log Data Source.";

	/**
	 * Overload of the one-argument getLdsUserAccessRoles(userId) above; this two-id form returns a
	 * single record, where the other returns a list.
	 */
	public LdsUserAccessRoles getLdsUserAccessRoles(UUID ldsId, UUID userId) throws ResourceException;

	String GET_LDS_USERS_ACCESS_ROLES_PATH = "ldss/{ldsId}/user-access-roles";
	String GET_LDS_USERS_ACCESS_ROLES_SUMMARY = "Gets the list of user access roles for the specified Log Data Source (for the used access token).";

	/**
	 * Lists every user entry for one Lds, where the method above needs both ldsId and userId to
	 * return one entry.
	 */
	public List<LdsUserAccessRoles> getLdsUsersAccessRoles(UUID ldsId) throws ResourceException;

	String GET_LDS_FINAL_USER_ACCESS_ROLES_FOR_TOKEN_PATH = "ldss/{ldsId}/final-user-access-roles";
	String GET_LDS_FINAL_USER_ACCESS_ROLES_FOR_TOKEN_SUMMARY = "Gets a list of access roles on the specified Log Data Source (for the used access token).";

	/**
	 * Takes only ldsId because the user is the one behind the access token, and it yields
	 * LdsAccessRole values rather than an LdsUserAccessRoles record.
	 */
	public List<LdsAccessRole> getFinalLdsUserAccessRolesForToken(UUID ldsId) throws ResourceException;

	String POST_LDS_USER_ACCESS_ROLES_PATH = "ldss/{ldsId}/user-access-roles/{userId}";
	String POST_LDS_USER_ACCESS_ROLES_SUMMARY = "Creates new access roles for the specified user.";

	/**
	 * The POST, PUT, GET and DELETE paths for one user's roles are the same string; create and
	 * update also share the same three-argument signature and differ only by verb.
	 */
	public LdsUserAccessRoles createLdsUserAccessRoles(UUID ldsId, UUID userId, LdsUserAccessRoles ldsUserAccessRoles) throws ResourceException;

	String PUT_LDS_USER_ACCESS_ROLES_PATH = "ldss/{ldsId}/user-access-roles/{userId}";
	String PUT_LDS_USER_ACCESS_ROLES_SUMMARY = "Updates an Log Data Source user's access roles with the given data.";

	public LdsUserAccessRoles updateLdsUserAccessRoles(UUID ldsId, UUID userId, LdsUserAccessRoles ldsUserAccessRoles) throws ResourceException;

	String DELETE_LDS_USER_ACCESS_ROLES_PATH = "ldss/{ldsId}/user-access-roles/{userId}";
	String DELETE_LDS_USER_ACCESS_ROLES_SUMMARY = "Deletes the specified user's access roles.";

	public void deleteLdsUserAccessRoles(UUID ldsId, UUID userId) throws ResourceException;

	String GET_LDS_GROUP_ACCESS_ROLES_PATH = "ldss/{ldsId}/group-access-roles/{groupId}";
	String GET_LDS_GROUP_ACCESS_ROLES_SUMMARY = "Gets the group's access roles for the specified Log Data Source and group (for the used access token).";

	/**
	 * The group block mirrors the user block above one for one, with groupId in place of userId
	 * and LdsGroupAccessRoles in place of LdsUserAccessRoles; it has no counterpart of
	 * getFinalLdsUserAccessRolesForToken.
	 */
	public LdsGroupAccessRoles getLdsGroupAccessRoles(UUID ldsId, UUID groupId) throws ResourceException;

	String GET_LDS_GROUPS_ACCESS_ROLES_PATH = "ldss/{ldsId}/group-access-roles";
	String GET_LDS_GROUPS_ACCESS_ROLES_SUMMARY = "Gets the list of group access roles for the specified Log Data Source (for the used access token).";

	public List<LdsGroupAccessRoles> getLdsGroupsAccessRoles(UUID ldsId) throws ResourceException;

	String POST_LDS_GROUP_ACCESS_ROLES_PATH = "ldss/{ldsId}/group-access-roles/{groupId}";
	String POST_LDS_GROUP_ACCESS_ROLES_SUMMARY = "Creates new access roles for the specified group.";

	public LdsGroupAccessRoles createLdsGroupAccessRoles(UUID ldsId, UUID groupId, LdsGroupAccessRoles ldsGroupAccessRoles) throws ResourceException;

	String PUT_LDS_GROUP_ACCESS_ROLES_PATH = "ldss/{ldsId}/group-access-roles/{groupId}";
	String PUT_LDS_GROUP_ACCESS_ROLES_SUMMARY = "Updates an Log Data Source group's access roles with the given data.";

	public LdsGroupAccessRoles updateLdsGroupAccessRoles(UUID ldsId, UUID groupId, LdsGroupAccessRoles ldsGroupAccessRoles) throws ResourceException;

	String DELETE_LDS_GROUP_ACCESS_ROLES_PATH = "ldss/{ldsId}/group-access-roles/{groupId}";
	String DELETE_LDS_GROUP_ACCESS_ROLES_SUMMARY = "Deletes the specified group's access roles.";

	public void deleteLdsGroupAccessRoles(UUID ldsId, UUID groupId) throws ResourceException;

	String GET_LDS_USER_ACCESS_ROLES_OVERVIEW_PATH = "ldss/user-access-roles-overview/{ldsId}";
	String GET_LDS_USER_ACCESS_ROLES_OVERVIEW_SUMMARY = "Gets users access roles for the specified lds.";

	/**
	 * The path puts the literal user-access-roles-overview second and ldsId last, the reverse of
	 * ldss/{ldsId}/user-access-roles; it returns a list of overviews, while the user-keyed
	 * getLdsUserAccessRolesOverview returns one object.
	 */
	public List<LdsUserAccessRolesOverview> getLdsUserAccessRolesOverviewByLdsId(UUID ldsId) throws ResourceException;

	//=========================================
	//IMPORT
	//=========================================

	String GET_LOG_ARCHIVES_OVERVIEW_PATH = "log-archives/overview/{logArchiveId}";
	String GET_LOG_ARCHIVES_OVERVIEW_SUMMARY = "Get log archive overview information table.";

	/**
	 * Returns the archive's counts as a list of YearWeekCount entries; the path has three
	 * segments, against two for log-archives/{logArchiveId}.
	 */
	public List<YearWeekCount> getLogArchiveOverview(UUID logArchiveId) throws ResourceException;

	String GET_LOG_ARCHIVES_IMPORT_STATUS_PATH = "log-archives/import/status/{logArchiveId}";
	String GET_LOG_ARCHIVES_IMPORT_STATUS_SUMMARY = "Get log archive import status.";

	/**
	 * beginLogArchiveImport and cancelLogArchiveImport both return void, so this is the call in
	 * this interface that reports on an import once it has started or been stopped.
	 */
	public LogArchiveStatus getLogArchiveImportStatus(UUID logArchiveId) throws ResourceException;

	String POST_LOG_ARCHIVES_IMPORT_BEGIN_PATH = "log-archives/import/begin/{logArchiveId}";
	String POST_LOG_ARCHIVES_IMPORT_BEGIN_SUMMARY = "Starts log archive import.";

	/**
	 * importParameters is a raw String with no placeholder in the path; this interface does not
	 * fix its format.
	 */
	public void beginLogArchiveImport(UUID logArchiveId, String importParameters) throws ResourceException;

	String POST_LOG_ARCHIVES_IMPORT_CANCEL_PATH = "log-archives/import/cancel/{logArchiveId}";
	String POST_LOG_ARCHIVES_IMPORT_CANCEL_SUMMARY = "Stops log archive import.";

	public void cancelLogArchiveImport(UUID logArchiveId) throws ResourceException;

	String GET_LOG_ARCHIVES_IMPORT_ERRORS_PATH = "log-archives/import/errors/{logArchiveId}";
	String GET_LOG_ARCHIVES_IMPORT_ERRORS_SUMMARY = "Get log archive errors for a given log archive id.";

	public List<LogArchiveError> getLogArchiveImportErrors(UUID logArchiveId) throws ResourceException;

	String GET_LOG_ARCHIVES_SESSION_IMPORT_ERROR_PATH = "log-archives/import/errors/{logArchiveId}/{sessionId}";
	String GET_LOG_ARCHIVES_SESSION_IMPORT_ERROR_SUMMARY = "Download single log archive error file.";

	/**
	 * The only endpoint here with two placeholders under log-archives, logArchiveId and then
	 * sessionId; the file comes back as an InputStream rather than a model.
	 */
	public InputStream downloadLogArchiveFailedSession(UUID logArchiveId, UUID sessionId) throws ResourceException;

	String DELETE_IMPORT_ERRORS_PATH = "log-archives/import/errors/{logArchiveId}";
	String DELETE_IMPORT_ERRORS_SUMMARY = "Clear log archive import errors.";

	/**
	 * DELETE_IMPORT_ERRORS_PATH equals GET_LOG_ARCHIVES_IMPORT_ERRORS_PATH, so the verb alone
	 * decides between listing the errors and clearing them.
	 */
	public void clearLogArchiveImportErrors(UUID logArchiveId) throws ResourceException;

}

package com.jalbevo.teneo.manager.api.resources;

import com.jalbevo.teneo.commons.utilities.api.exceptions.ResourceException;
import com.jalbevo.teneo.manager.api.models.Setting;
import com.jalbevo.teneo.manager.api.models.common.Lds;
import com.jalbevo.teneo.manager.api.models.common.LogArchive;
import com.jalbevo.teneo.manager.api.models.common.StudioAccountUserPermissionsOverview;
import com.jalbevo.teneo.manager.api.models.common.User;
import com.jalbevo.teneo.manager.api.models.studio.StudioAccount;
import com.jalbevo.teneo.manager.api.models.studio.StudioAccountGroupPermissions;
import com.jalbevo.teneo.manager.api.models.studio.StudioAccountPermission;
import com.jalbevo.teneo.manager.api.models.studio.StudioAccountSetting;
import com.jalbevo.teneo.manager.api.models.studio.StudioAccountSettingsMap;
import com.jalbevo.teneo.manager.api.models.studio.StudioAccountUserPermissions;

import java.util.List;
import java.util.UUID;

/**
 * Contract of the Studio resource. It covers account CRUD, an account's linked LDSs and log
 * archives, user and group permissions, settings and settings maps. Every sub-path is relative to
 * PATH.
 */
public interface StudioResource {

    // Resource path of the Studio resource
    String PATH = "studio";

    // Used to get a list of accounts
    String GET_ACCOUNTS_PATH = "accounts";
    String GET_ACCOUNTS_SUMMARY = "Gets a list of client accounts (for the given access token).";

    /**
     * GET, PUT and DELETE share this path. {accountId} binds to a UUID parameter.
     */
    String GET_ACCOUNT_PATH = "accounts/{accountId}";
    String GET_ACCOUNT_SUMMARY = "Gets the specified account (for the used access token).";

    /**
     * Same string as GET_ACCOUNTS_PATH, so POST creates an account and GET lists them.
     */
    String POST_ACCOUNT_PATH = "accounts";
    String POST_ACCOUNT_SUMMARY = "Creates an account with the given data.";

    String PUT_ACCOUNT_PATH = "accounts/{accountId}";
    String PUT_ACCOUNT_SUMMARY = "Updates the specified account with the given data.";

    String DELETE_ACCOUNT_PATH = "accounts/{accountId}";
    String DELETE_ACCOUNT_SUMMARY = "Deletes the specified account.";

    String GET_ACCOUNT_LDSS_PATH = "accounts/{accountId}/ldss";
    String GET_ACCOUNT_LDSS_SUMMARY = "Gets an account's linked Log Data Source (for the used access token).";

    String GET_ACCOUNT_LOG_ARCHIVES_PATH = "accounts/{accountId}/log-archives";
    String GET_ACCOUNT_LOG_ARCHIVES_SUMMARY = "Gets an account's linked Log Archive (for the used access token).";

    /**
     * Returns one permissions entry per user of the account. GET_ACCOUNT_USER_PERMISSIONS_PATH
     * returns the entry of a single user.
     */
    String GET_ACCOUNT_USERS_PERMISSIONS_PATH = "accounts/{accountId}/user-permissions";
    String GET_ACCOUNT_USERS_PERMISSIONS_SUMMARY =
            "Gets a list of user permissions for the specified Studio account (for the used access token).";

    /**
     * Returns User objects rather than permission entries.
     */
    String GET_ACCOUNT_USERS_PATH = "accounts/{accountId}/users";
    String GET_ACCOUNT_USERS_SUMMARY = "Gets a list of users with access to the specified account (for the used access token).";

    String GET_ACCOUNT_USER_PERMISSIONS_PATH = "accounts/{accountId}/user-permissions/{userId}";
    String GET_ACCOUNT_USER_PERMISSIONS_SUMMARY = "Gets a specific user's information (for the used access token).";

    /**
     * There is no userId in this path, so the permissions are those of the user behind the access
     * token. They come back as a flat list of StudioAccountPermission rather than
     * StudioAccountUserPermissions.
     */
    String GET_ACCOUNT_FINAL_USER_PERMISSIONS_FOR_TOKEN_PATH = "accounts/{accountId}/final-user-permissions";
    String GET_ACCOUNT_FINAL_USER_PERMISSIONS_FOR_TOKEN_SUMMARY =
            "Gets a list of user permissions for the specified account (for the used access token).";

    /**
     * Creation uses POST on the same path as GET, PUT and DELETE. The caller supplies the user id
     * in the path instead of receiving a new one.
     */
    String POST_ACCOUNT_USER_PERMISSIONS_PATH = "accounts/{accountId}/user-permissions/{userId}";
    String POST_ACCOUNT_USER_PERMISSIONS_SUMMARY = "Creates new permissions for the specified user.";

    String PUT_ACCOUNT_USER_PERMISSIONS_PATH = "accounts/{accountId}/user-permissions/{userId}";
    String PUT_ACCOUNT_USER_PERMISSIONS_SUMMARY = "Updates an existing user's permissions with the given data.";

    String DELETE_ACCOUNT_USER_PERMISSIONS_PATH = "accounts/{accountId}/user-permissions/{userId}";
    String DELETE_ACCOUNT_USER_PERMISSIONS_SUMMARY = "Deletes the specified user's permissions.";

    String GET_ACCOUNT_GROUPS_PERMISSIONS_PATH = "accounts/{accountId}/group-permissions";
    String GET_ACCOUNT_GROUPS_PERMISSIONS_SUMMARY =
            "Gets the list of group permissions for a specific Studio account (for the used access token).";

    String GET_ACCOUNT_GROUP_PERMISSIONS_PATH = "accounts/{accountId}/group-permissions/{groupId}";
    String GET_ACCOUNT_GROUP_PERMISSIONS_SUMMARY =
            "Gets the group's permission for the specified account (for the used access token).";

    /**
     * As with user permissions, the caller names the group in the path when creating, and GET, PUT
     * and DELETE use the same path.
     */
    String POST_ACCOUNT_GROUP_PERMISSIONS_PATH = "accounts/{accountId}/group-permissions/{groupId}";
    String POST_ACCOUNT_GROUP_PERMISSIONS_SUMMARY = "Creates new permissions for the specified group.";

    String PUT_ACCOUNT_GROUP_PERMISSIONS_PATH = "accounts/{accountId}/group-permissions/{groupId}";
    String PUT_ACCOUNT_GROUP_PERMISSIONS_SUMMARY = "Updates an existing group's permissions with the given data.";

    String DELETE_ACCOUNT_GROUP_PERMISSIONS_PATH = "accounts/{accountId}/group-permissions/{groupId}";
    String DELETE_ACCOUNT_GROUP_PERMISSIONS_SUMMARY = "Deletes the specified group's permissions.";

    /**
     * Has no accountId, so it is scoped to the access token. This differs from
     * GET_ACCOUNT_SETTINGS_PATH, which holds one account's settings.
     */
    String GET_SETTINGS_PATH = "settings";
    String GET_SETTINGS_SUMMARY = "Gets the settings used by the Studio client (for the used access token).";

    /**
     * Unlike most account paths, {accountId} follows a fixed segment here. This gives the same
     * shape as "accounts/{accountId}/users" and its siblings. The two stay apart only because
     * accountId parameters are UUIDs and the literal "user-account-permissions-overview" can never
     * be one.
     */
    String GET_ACCOUNT_USER_PERMISSIONS_OVERVIEW_PATH = "accounts/user-account-permissions-overview/{accountId}";
    String GET_ACCOUNT_USER_PERMISSIONS_OVERVIEW_SUMMARY =
            "Gets users permissions (direct and indirect) for the specified account.";

    /**
     * Follows the same pattern with the literal "settings", which never parses as a UUID
     * accountId. GET and PUT share this path.
     */
    String GET_ACCOUNT_SETTINGS_PATH = "accounts/settings/{accountId}";
    String GET_ACCOUNT_SETTINGS_SUMMARY = "Gets the settings of a specified account.";

    /**
     * The body is a list of settings, not a single one, and the same list is returned.
     */
    String PUT_ACCOUNT_SETTINGS_PATH = "accounts/settings/{accountId}";
    String PUT_ACCOUNT_SETTINGS_SUMMARY = "Updates the provided settings of the specified account.";

    /**
     * This string serves both POST, which creates one map, and GET_ACCOUNT_SETTINGS_MAPS_PATH,
     * which lists all maps of the account. {accountId} again comes after the fixed segments.
     */
    String POST_ACCOUNT_SETTINGS_MAP_PATH = "accounts/settings/map/{accountId}";
    String POST_ACCOUNT_SETTINGS_MAP_SUMMARY = "Create a new settings map for the specified account.";

    /**
     * Update and delete share this path. Both ids are UUIDs, with the account first and the map
     * second.
     */
    String PUT_ACCOUNT_SETTINGS_MAP_PATH = "accounts/settings/map/{accountId}/{settingsMapId}";
    String PUT_ACCOUNT_SETTINGS_MAP_SUMMARY = "Updates the provided settings map for the specified account.";

    String DELETE_ACCOUNT_SETTINGS_MAP_PATH = "accounts/settings/map/{accountId}/{settingsMapId}";
    String DELETE_ACCOUNT_SETTINGS_MAP_SUMMARY = "Deletes the provided settings map for the specified account.";

    String GET_ACCOUNT_SETTINGS_MAPS_PATH = "accounts/settings/map/{accountId}";
    String GET_ACCOUNT_SETTINGS_MAPS_SUMMARY = "Gets all the settings maps of a specified account.";

    /**
     * Gets the list of Studio accounts for the given access token.
     *
     * @return The list of accounts the specified user has access to
     * @throws ResourceException In case of any error
     */
    List<StudioAccount> getAccounts() throws ResourceException;

    /**
     * Gets the specified account.
     *
     * @param accountId The id of the account to get
     * @return The account
     * @throws ResourceException In case of any error
     */
    StudioAccount getAccount(UUID accountId) throws ResourceException;

    /**
     * Creates an account with the given data.
     *
     * @param account The account data
     * @return The newly created account
     * @throws ResourceException In case of any error
     */
    StudioAccount createAccount(StudioAccount account) throws ResourceException;

    /**
     * Updates the specified account with the given data.
     *
     * @param accountId The id of the account to update
     * @param account   The account data
     * @return The updated account
     * @throws ResourceException In case of any error
     */
    StudioAccount updateAccount(UUID accountId, StudioAccount account) throws ResourceException;

    /**
     * Deletes the specified account.
     *
     * @param accountId The id of the account to delete
     * @throws ResourceException In case of any error
     */
    void deleteAccount(UUID accountId) throws ResourceException;

    /**
     * Updates/Creates the provided settings of the specified account.
     *
     * @param accountId The id of the account to update
     * @param settings  A list of settings whose values should be updated/created
     * @return The provided settings
     * @throws ResourceException In case of any error
     */
    List<StudioAccountSetting> updateAccountSettings(UUID accountId, List<StudioAccountSetting> settings) throws ResourceException;

    /**
     * Gets the settings of a specified account.
     *
     * @param accountId The id of the account to get
     * @return The settings of the account
     * @throws ResourceException In case of any error
     */
    List<StudioAccountSetting> getAccountSettings(UUID accountId) throws ResourceException;


    /**
     * Gets an account's linked Log Data Sources.
     *
     * @param accountId The id of the account to get its linked LDSs
     * @return The linked LDSs
     * @throws ResourceException In case of any error
     */
    List<Lds> getAccountLdss(UUID accountId) throws ResourceException;

    /**
     * Gets an account's linked Log Archives.
     *
     * @param accountId The id of the account to get its linked LAs
     * @return The linked LAs
     * @throws ResourceException In case of any error
     */
    List<LogArchive> getAccountLogArchives(UUID accountId) throws ResourceException;

    /**
     * Gets a list of user permissions for the specified Studio account (for the used access token).
     *
     * @param accountId The id of the account to get its user permissions
     * @return The list of user permissions for the specified Studio account
     * @throws ResourceException In case of any error
     */
    List<StudioAccountUserPermissions> getAccountUsersPermissions(UUID accountId) throws ResourceException;

    /**
     * Gets a list of users with access to the specified account (for the used access token).
     *
     * @param accountId The id of the account to get its users
     * @return The list of users with access to the specified account
     * @throws ResourceException In case of any error
     */
    List<User> getAccountUsers(UUID accountId) throws ResourceException;


    /**
     * Gets a specific user's information for the specified account (for the used access token).
     *
     * @param accountId The id of the account to get the user permissions for
     * @param userId    The id of the user to get its permissions
     * @return The user's permissions for the specified account
     * @throws ResourceException In case of any error
     */
    StudioAccountUserPermissions getAccountUserPermissions(UUID accountId, UUID userId) throws ResourceException;

    /**
     * Gets a list of user permissions for the specified account (for the used access token).
     *
     * @param accountId The id of the account to get its user permissions
     * @return The list of user permissions for the specified account
     * @throws ResourceException In case of any error
     */
    List<StudioAccountPermission> getFinalAccountUserPermissionsForToken(UUID accountId) throws ResourceException;

    /**
     * Creates new permissions for the specified user.
     *
     * @param accountId   The id of the account to create user permissions for
     * @param userId      The id of the user to create permissions for
     * @param permissions The permissions data to create
     * @return The newly created permissions
     * @throws ResourceException In case of any error
     */
    StudioAccountUserPermissions createAccountUserPermissions(UUID accountId, UUID userId,
                                                              StudioAccountUserPermissions permissions) throws ResourceException;

    /**
     * Updates an existing user's permissions with the given data.
     *
     * @param accountId   The id of the account to update user permissions for
     * @param userId      The id of the user to update permissions for
     * @param permissions The permissions data to update
     * @return The updated permissions
     * @throws ResourceException In case of any error
     */
    StudioAccountUserPermissions updateAccountUserPermissions(UUID accountId, UUID userId,
                                                              StudioAccountUserPermissions permissions) throws ResourceException;

    /**
     * Deletes the specified user's permissions.
     *
     * @param accountId The id of the account to delete user permissions for
     * @param userId    The id of the user whose permissions should be deleted
     * @throws ResourceException In case of any error
     */
    void deleteAccountUserPermissions(UUID accountId, UUID userId) throws ResourceException;

    /**
     * Gets the list of group permissions for a specific Studio account (for the used access token).
     *
     * @param accountId The id of the account's group permissions to get
     * @return The list of group permissions for the specified account
     * @throws ResourceException In case of any error
     */
    List<StudioAccountGroupPermissions> getAccountGroupsPermissions(UUID accountId) throws ResourceException;

    /**
     * Gets a specific group's permissions for the specified account (for the used access token).
     *
     * @param accountId The id of the account to get the group permissions for
     * @param groupId   The id of the group whose permissions to get
     * @return The groups's permissions for the specified account
     * @throws ResourceException In case of any error
     */
    StudioAccountGroupPermissions getAccountGroupPermissions(UUID accountId, UUID groupId) throws ResourceException;

    /**
     * Creates new permissions for the specified group.
     *
     * @param accountId   The id of the account to create group permissions for
     * @param groupId     The id of the group to create permissions for
     * @param permissions The permissions data to create
     * @return The newly created permissions
     * @throws ResourceException In case of any error
     */
    StudioAccountGroupPermissions createAccountGroupPermissions(UUID accountId, UUID groupId,
                                                                StudioAccountGroupPermissions permissions) throws ResourceException;

    /**
     * Updates an existing group's permissions with the given data.
     *
     * @param accountId   The id of the account to update group permissions for
     * @param groupId     The id of the group to update permissions for
     * @param permissions The permissions data to update
     * @return The updated permissions
     * @throws ResourceException In case of any error
     */
    StudioAccountGroupPermissions updateAccountGroupPermissions(UUID accountId, UUID groupId,
                                                                StudioAccountGroupPermissions permissions) throws ResourceException;

    /**
     * Deletes the specified group's permissions.
     *
     * @param accountId The id of the account to delete group permissions for
     * @param groupId   The id of the group whose permissions should be deleted
     * @throws ResourceException In case of any error
     */
    void deleteAccountGroupPermissions(UUID accountId, UUID groupId) throws ResourceException;

    /**
     * Gets the settings used by the Studio client (for the used access token).
     *
     * @return The list of settings used by the Studio client
     * @throws ResourceException In case of any error
     */
    List<Setting> getSettings() throws ResourceException;

    /**
     * Gets users permissions (direct and indirect) for the specified account.
     *
     * @param accountId The id of the account to get permissions overview for
     * @return The users permissions overview for the specified account
     * @throws ResourceException In case of any error
     */
    List<StudioAccountUserPermissionsOverview> getAccountUserPermissionsOverview(UUID accountId) throws ResourceException;

    /**
     * Create a new settings map for the specified account.
     *
     * @param accountId   The account id where the new settings map should be saved
     * @param settingsMap The settings map to create
     * @return The newly created settings map
     * @throws ResourceException In case of any error
     */
    StudioAccountSettingsMap createAccountSettingsMap(UUID accountId, StudioAccountSettingsMap settingsMap) throws ResourceException;

    /**
     * Updates the provided settings map for the specified account.
     *
     * @param accountId     The id of the account where the settings map should be updated
     * @param settingsMapId The id of the settings map to update
     * @param settingsMap   The new settings map values
     * @return The updated settings map
     * @throws ResourceException In case of any error
     */
    StudioAccountSettingsMap updateAccountSettingsMap(UUID accountId, UUID settingsMapId,
                                                      StudioAccountSettingsMap settingsMap) throws ResourceException;

    /**
     * Deletes the provided settings map for the specified account.
     *
     * @param accountId     The id of the account where the settings map should be deleted
     * @param settingsMapId The id of the settings map to delete
     * @throws ResourceException In case of any error
     */
    void deleteAccountSettingsMap(UUID accountId, UUID settingsMapId) throws ResourceException;

    /**
     * Gets all the settings maps of a specified account.
     *
     * @param accountId The account id to get its settings maps
     * @return The list of settings maps of the specified account
     * @throws ResourceException In case of any error
     */
    List<StudioAccountSettingsMap> getAccountSettingsMaps(UUID accountId) throws ResourceException;

}

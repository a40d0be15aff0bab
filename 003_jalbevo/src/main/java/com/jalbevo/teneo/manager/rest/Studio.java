/*
 * Declares the remote contract for managing studio accounts. It covers account CRUD, reading an
 * account's Lds entries, log archives and users, maintaining per-user and per-group permission
 * records inside an account, and reading settings. Each operation pairs with string constants for
 * its relative path template and its "application/json" media types. The UUID parameters line up
 * with the braced placeholders in those templates, such as {accountId}, {userId} and {groupId}.
 * The interface holds no state, and every method declares RestException as its only checked
 * failure.
 */
package com.jalbevo.teneo.manager.rest;

import com.jalbevo.teneo.manager.entity.Setting;
import com.jalbevo.teneo.manager.entity.common.Lds;
import com.jalbevo.teneo.manager.entity.common.LogArchive;
import com.jalbevo.teneo.manager.entity.common.User;
import com.jalbevo.teneo.manager.entity.studio.StudioAccount;
import com.jalbevo.teneo.manager.entity.studio.StudioAccountGroupPermissions;
import com.jalbevo.teneo.manager.entity.studio.StudioAccountPermission;
import com.jalbevo.teneo.manager.entity.studio.StudioAccountUserPermissions;
import com.jalbevo.teneo.manager.exception.RestException;

import java.util.List;
import java.util.UUID;

public interface Studio {

    /**
     * This is a single segment with no slash; none of the other path constants starts with a slash
     * or repeats this segment.
     */
    public static final String PATH = "studio";
    /**
     * Several operations share one path string. GET_ACCOUNTS_PATH and POST_ACCOUNT_PATH are both
     * "accounts", and the get, put and delete account paths are all "accounts/{accountId}". So the
     * path alone never picks an operation; only the GET/POST/PUT/DELETE prefix of the constant's
     * name tells them apart.
     */
    public static final String GET_ACCOUNTS_PATH = "accounts";
    public static final String GET_ACCOUNTS_PRODUCES = "application/json";
    public static final String GET_ACCOUNT_PATH = "accounts/{accountId}";
    public static final String GET_ACCOUNT_PRODUCES = "application/json";
    public static final String POST_ACCOUNT_PATH = "accounts";
    public static final String POST_ACCOUNT_PRODUCES = "application/json";
    public static final String POST_ACCOUNT_CONSUMES = "application/json";
    public static final String PUT_ACCOUNT_PATH = "accounts/{accountId}";
    public static final String PUT_ACCOUNT_PRODUCES = "application/json";
    public static final String PUT_ACCOUNT_CONSUMES = "application/json";
    /**
     * Delete constants have no PRODUCES or CONSUMES partner, which matches the void delete methods
     * that take no body.
     */
    public static final String DELETE_ACCOUNT_PATH = "accounts/{accountId}";
    public static final String GET_ACCOUNT_LDSS_PATH = "accounts/{accountId}/ldss";
    public static final String GET_ACCOUNT_LDSS_PRODUCES = "application/json";
    public static final String GET_ACCOUNT_LOG_ARCHIVES_PATH = "accounts/{accountId}/log-archives";
    public static final String GET_ACCOUNT_LOG_ARCHIVES_PRODUCES = "application/json";
    public static final String GET_ACCOUNT_USERS_PERMISSIONS_PATH = "accounts/{accountId}/user-permissions";
    public static final String GET_ACCOUNT_USERS_PERMISSIONS_PRODUCES = "application/json";
    public static final String GET_ACCOUNT_USERS_PATH = "accounts/{accountId}/users";
    public static final String GET_ACCOUNT_USERS_PRODUCES = "application/json";
    public static final String GET_ACCOUNT_USER_PERMISSIONS_PATH = "accounts/{accountId}/user-permissions/{userId}";
    public static final String GET_ACCOUNT_USER_PERMISSIONS_PRODUCES = "application/json";
    /**
     * Unlike the per-user permission paths, this template carries only {accountId} with no
     * {userId}, and getFinalAccountUserPermissionsForToken takes no user argument either.
     */
    public static final String GET_ACCOUNT_FINAL_USER_PERMISSIONS_FOR_TOKEN_PATH = "accounts/{accountId}/final-user-permissions";
    public static final String GET_ACCOUNT_FINAL_USER_PERMISSIONS_FOR_TOKEN_PRODUCES = "application/json";
    public static final String POST_ACCOUNT_USER_PERMISSIONS_PATH = "accounts/{accountId}/user-permissions/{userId}";
    public static final String POST_ACCOUNT_USER_PERMISSIONS_PRODUCES = "application/json";
    public static final String POST_ACCOUNT_USER_PERMISSIONS_CONSUMES = "application/json";
    public static final String PUT_ACCOUNT_USER_PERMISSIONS_PATH = "accounts/{accountId}/user-permissions/{userId}";
    public static final String PUT_ACCOUNT_USER_PERMISSIONS_PRODUCES = "application/json";
    public static final String PUT_ACCOUNT_USER_PERMISSIONS_CONSUMES = "application/json";
    public static final String DELETE_ACCOUNT_USER_PERMISSIONS_PATH = "accounts/{accountId}/user-permissions/{userId}";
    public static final String GET_ACCOUNT_GROUPS_PERMISSIONS_PATH = "accounts/{accountId}/group-permissions";
    public static final String GET_ACCOUNT_GROUPS_PERMISSIONS_PRODUCES = "application/json";
    public static final String GET_ACCOUNT_GROUP_PERMISSIONS_PATH = "accounts/{accountId}/group-permissions/{groupId}";
    public static final String GET_ACCOUNT_GROUP_PERMISSIONS_PRODUCES = "application/json";
    public static final String POST_ACCOUNT_GROUP_PERMISSIONS_PATH = "accounts/{accountId}/group-permissions/{groupId}";
    public static final String POST_ACCOUNT_GROUP_PERMISSIONS_PRODUCES = "application/json";
    public static final String POST_ACCOUNT_GROUP_PERMISSIONS_CONSUMES = "application/json";
    public static final String PUT_ACCOUNT_GROUP_PERMISSIONS_PATH = "accounts/{accountId}/group-permissions/{groupId}";
    public static final String PUT_ACCOUNT_GROUP_PERMISSIONS_PRODUCES = "application/json";
    public static final String PUT_ACCOUNT_GROUP_PERMISSIONS_CONSUMES = "application/json";
    public static final String DELETE_ACCOUNT_GROUP_PERMISSIONS_PATH = "accounts/{accountId}/group-permissions/{groupId}";
    /**
     * Settings sit beside "accounts" rather than under an account, so this template has no
     * placeholder and getSettings takes no arguments.
     */
    public static final String GET_SETTINGS_PATH = "settings";
    public static final String GET_SETTINGS_PRODUCES = "application/json";

    /**
     * Returns a List rather than an array; what an account with no records yields depends on the
     * implementation.
     */
    List<StudioAccount> getAccounts()
            throws RestException;

    StudioAccount getAccount(UUID accountId)
            throws RestException;

    /**
     * Create takes only the body, while update takes the id separately. For update, the path id
     * and any id inside the body are two independent inputs, and nothing here requires them to
     * agree.
     */
    StudioAccount createAccount(StudioAccount account)
            throws RestException;

    StudioAccount updateAccount(UUID accountId, StudioAccount account)
            throws RestException;

    void deleteAccount(UUID accountId)
            throws RestException;

    /**
     * Takes only the account id, whose value fills {accountId} in GET_ACCOUNT_LDSS_PATH.
     */
    List<Lds> getAccountLdss(UUID accountId)
            throws RestException;

    List<LogArchive> getAccountLogArchives(UUID accountId)
            throws RestException;

    /**
     * Returns permission records for the account, while getAccountUsers below returns User
     * entities. The two lists use different paths, "user-permissions" and "users".
     */
    List<StudioAccountUserPermissions> getAccountUsersPermissions(UUID accountId)
            throws RestException;

    List<User> getAccountUsers(UUID accountId)
            throws RestException;

    StudioAccountUserPermissions getAccountUserPermissions(UUID accountId, UUID userId)
            throws RestException;

    /**
     * Returns flat StudioAccountPermission values rather than a StudioAccountUserPermissions
     * record.
     */
    List<StudioAccountPermission> getFinalAccountUserPermissionsForToken(UUID accountId)
            throws RestException;

    /**
     * Create and update both take the two ids plus the record, and both target the same template
     * as the single-record get and the delete.
     */
    StudioAccountUserPermissions createAccountUserPermissions(UUID accountId, UUID userId, StudioAccountUserPermissions permissions)
            throws RestException;

    StudioAccountUserPermissions updateAccountUserPermissions(UUID accountId, UUID userId, StudioAccountUserPermissions permissions)
            throws RestException;

    void deleteAccountUserPermissions(UUID accountId, UUID userId)
            throws RestException;

    /**
     * Group permissions mirror the user permission set method for method, with {groupId} in place
     * of {userId} and StudioAccountGroupPermissions as the record type.
     */
    List<StudioAccountGroupPermissions> getAccountGroupsPermissions(UUID accountId)
            throws RestException;

    StudioAccountGroupPermissions getAccountGroupPermissions(UUID accountId, UUID groupId)
            throws RestException;

    StudioAccountGroupPermissions createAccountGroupPermissions(UUID accountId, UUID groupId, StudioAccountGroupPermissions permissions)
            throws RestException;

    StudioAccountGroupPermissions updateAccountGroupPermissions(UUID accountId, UUID groupId, StudioAccountGroupPermissions permissions)
            throws RestException;

    /**
     * Returns nothing, so a caller learns of failure only through RestException.
     */
    void deleteAccountGroupPermissions(UUID accountId, UUID groupId)
            throws RestException;

    List<Setting> getSettings()
            throws RestException;
}

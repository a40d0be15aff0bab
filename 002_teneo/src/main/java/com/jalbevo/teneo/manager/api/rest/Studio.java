package com.jalbevo.teneo.manager.api.rest;

import com.jalbevo.teneo.manager.api.entity.Setting;
import com.jalbevo.teneo.manager.api.entity.common.Lds;
import com.jalbevo.teneo.manager.api.entity.common.LogArchive;
import com.jalbevo.teneo.manager.api.entity.common.User;
import com.jalbevo.teneo.manager.api.entity.studio.StudioAccount;
import com.jalbevo.teneo.manager.api.entity.studio.StudioAccountGroupPermissions;
import com.jalbevo.teneo.manager.api.entity.studio.StudioAccountPermission;
import com.jalbevo.teneo.manager.api.entity.studio.StudioAccountUserPermissions;
import com.jalbevo.teneo.manager.api.exception.RestException;

import java.util.List;
import java.util.UUID;

/**
 * Endpoint for Studio configuration.
 */
public interface Studio {

  /**
   * Base segment for this endpoint. The *_PATH values below have no leading slash and read as
   * relative to it, as in studio/accounts/{accountId}.
   */
  String PATH = "studio";

  /**
   * This is the same "accounts" path as POST_ACCOUNT_PATH, split by HTTP method. The summary
   * limits the list to accounts visible to the given access token.
   */
  String GET_ACCOUNTS_PATH = "accounts";
  String GET_ACCOUNTS_SUMMARY = "Gets a list of client accounts (for the given access token).";
  String GET_ACCOUNTS_PRODUCES = "application/json";

  /**
   * GET, PUT and DELETE share this path and are told apart by method. Every account-scoped path
   * below repeats the {accountId} template, so renaming it means changing each of them and the
   * parameter bound to it.
   */
  String GET_ACCOUNT_PATH = "accounts/{accountId}";
  String GET_ACCOUNT_SUMMARY = "Gets the specified account (for the used access token).";
  String GET_ACCOUNT_PRODUCES = "application/json";

  /**
   * The body and the reply are both JSON. updateAccount takes all of the account data, not a
   * partial set.
   */
  String POST_ACCOUNT_PATH = "accounts";
  String POST_ACCOUNT_SUMMARY = "Creates an account with the given data.";
  String POST_ACCOUNT_PRODUCES = "application/json";
  String POST_ACCOUNT_CONSUMES = "application/json";

  String PUT_ACCOUNT_PATH = "accounts/{accountId}";
  String PUT_ACCOUNT_SUMMARY = "Updates the specified account with the given data.";
  String PUT_ACCOUNT_PRODUCES = "application/json";
  String PUT_ACCOUNT_CONSUMES = "application/json";

  String DELETE_ACCOUNT_PATH = "accounts/{accountId}";
  String DELETE_ACCOUNT_SUMMARY = "Deletes the specified account.";

  /**
   * Only GET constants exist for the linked LDS and Log Archive lists. The summaries scope both to
   * the used access token.
   */
  String GET_ACCOUNT_LDSS_PATH = "accounts/{accountId}/ldss";
  String GET_ACCOUNT_LDSS_SUMMARY = "Gets an account's linked Log Data Source " +
      "(for the used access token).";
  String GET_ACCOUNT_LDSS_PRODUCES = "application/json";

  String GET_ACCOUNT_LOG_ARCHIVES_PATH = "accounts/{accountId}/log-archives";
  String GET_ACCOUNT_LOG_ARCHIVES_SUMMARY = "Gets an account's linked Log Archive " +
      "(for the used access token).";
  String GET_ACCOUNT_LOG_ARCHIVES_PRODUCES = "application/json";

  /**
   * This plural path lists every per-user permission entry of the account. Appending /{userId}
   * addresses one user's entry.
   */
  String GET_ACCOUNT_USERS_PERMISSIONS_PATH = "accounts/{accountId}/user-permissions";
  String GET_ACCOUNT_USERS_PERMISSIONS_SUMMARY = "Gets a list of user permissions for the " +
      "specified Studio account (for the used access token).";
  String GET_ACCOUNT_USERS_PERMISSIONS_PRODUCES = "application/json";

  /**
   * This path returns User objects for everyone with access, not their permission entries. It uses
   * its own "users" segment, distinct from "user-permissions".
   */
  String GET_ACCOUNT_USERS_PATH = "accounts/{accountId}/users";
  String GET_ACCOUNT_USERS_SUMMARY = "Gets a list of users with access to " +
      "the specified account (for the used access token).";
  String GET_ACCOUNT_USERS_PRODUCES = "application/json";

  /**
   * GET, POST, PUT and DELETE all use this exact path. Whether a call reads, creates, replaces or
   * removes the entry depends on the HTTP method alone.
   */
  String GET_ACCOUNT_USER_PERMISSIONS_PATH = "accounts/{accountId}/user-permissions/{userId}";
  String GET_ACCOUNT_USER_PERMISSIONS_SUMMARY = "Gets a specific user's information (for the " +
      "used access token).";
  String GET_ACCOUNT_USER_PERMISSIONS_PRODUCES = "application/json";

  /**
   * There is no {userId} here because the user is the one behind the access token. The reply is a
   * list of StudioAccountPermission values, not a StudioAccountUserPermissions entry.
   */
  String GET_ACCOUNT_FINAL_USER_PERMISSIONS_FOR_TOKEN_PATH =
      "accounts/{accountId}/final-user-permissions";
  String GET_ACCOUNT_FINAL_USER_PERMISSIONS_FOR_TOKEN_SUMMARY =
      "Gets a list of user permissions for the specified account (for the used access token).";
  String GET_ACCOUNT_FINAL_USER_PERMISSIONS_FOR_TOKEN_PRODUCES = "application/json";

  /**
   * Create and update share the path of GET_ACCOUNT_USER_PERMISSIONS_PATH. Both consume and
   * produce JSON.
   */
  String POST_ACCOUNT_USER_PERMISSIONS_PATH = "accounts/{accountId}/user-permissions/{userId}";
  String POST_ACCOUNT_USER_PERMISSIONS_SUMMARY = "Creates new permissions for the specified user.";
  String POST_ACCOUNT_USER_PERMISSIONS_PRODUCES = "application/json";
  String POST_ACCOUNT_USER_PERMISSIONS_CONSUMES = "application/json";

  String PUT_ACCOUNT_USER_PERMISSIONS_PATH = "accounts/{accountId}/user-permissions/{userId}";
  String PUT_ACCOUNT_USER_PERMISSIONS_SUMMARY= "Updates an existing user's permissions with " +
      "the given data.";
  String PUT_ACCOUNT_USER_PERMISSIONS_PRODUCES = "application/json";
  String PUT_ACCOUNT_USER_PERMISSIONS_CONSUMES = "application/json";

  String DELETE_ACCOUNT_USER_PERMISSIONS_PATH = "accounts/{accountId}/user-permissions/{userId}";
  String DELETE_ACCOUNT_USER_PERMISSIONS_SUMMARY= "Deletes the specified user's permissions.";

  /**
   * This is the group counterpart of the user-permission paths, with {groupId} in place of
   * {userId}. The plural path lists all group entries of the account.
   */
  String GET_ACCOUNT_GROUPS_PERMISSIONS_PATH = "accounts/{accountId}/group-permissions";
  String GET_ACCOUNT_GROUPS_PERMISSIONS_SUMMARY = "Gets the list of group permissions for a " +
      "specific Studio account (for the used access token).";
  String GET_ACCOUNT_GROUPS_PERMISSIONS_PRODUCES = "application/json";

  /**
   * GET, POST, PUT and DELETE share this path and differ only by HTTP method, as with the
   * single-user path.
   */
  String GET_ACCOUNT_GROUP_PERMISSIONS_PATH = "accounts/{accountId}/group-permissions/{groupId}";
  String GET_ACCOUNT_GROUP_PERMISSIONS_SUMMARY = "Gets the group's permission for the specified " +
      "account (for the used access token).";
  String GET_ACCOUNT_GROUP_PERMISSIONS_PRODUCES = "application/json";

  /**
   * Create and update send and receive JSON at the same path as the single-group GET.
   */
  String POST_ACCOUNT_GROUP_PERMISSIONS_PATH = "accounts/{accountId}/group-permissions/{groupId}";
  String POST_ACCOUNT_GROUP_PERMISSIONS_SUMMARY = "Creates new permissions for the specified group.";
  String POST_ACCOUNT_GROUP_PERMISSIONS_PRODUCES = "application/json";
  String POST_ACCOUNT_GROUP_PERMISSIONS_CONSUMES = "application/json";

  String PUT_ACCOUNT_GROUP_PERMISSIONS_PATH = "accounts/{accountId}/group-permissions/{groupId}";
  String PUT_ACCOUNT_GROUP_PERMISSIONS_SUMMARY = "Updates an existing group's permissions with " +
      "the given data.";
  String PUT_ACCOUNT_GROUP_PERMISSIONS_PRODUCES = "application/json";
  String PUT_ACCOUNT_GROUP_PERMISSIONS_CONSUMES = "application/json";

  String DELETE_ACCOUNT_GROUP_PERMISSIONS_PATH = "accounts/{accountId}/group-permissions/{groupId}";
  String DELETE_ACCOUNT_GROUP_PERMISSIONS_SUMMARY= "Deletes the specified group's permissions.";

  /**
   * These settings are not scoped by account. The summary ties them only to the access token used.
   */
  String GET_SETTINGS_PATH = "settings";
  String GET_SETTINGS_SUMMARY = "Gets the settings used by the Studio client (for the used " +
      "access token).";
  String GET_SETTINGS_PRODUCES = "application/json";

  /**
   * Returns a list of client accounts the user has access to.
   *
   * @return client accounts.
   * @throws RestException if the REST operation fails.
   */
  List<StudioAccount> getAccounts() throws RestException;

  /**
   * Returns a specific account.
   *
   * @param accountId account ID.
   * @return client account.
   * @throws RestException if the REST operation fails.
   */
  StudioAccount getAccount(UUID accountId) throws RestException;

  /**
   * Creates a new client account with the given data.
   *
   * @param account account data.
   * @return the new client account.
   * @throws RestException if the REST operation fails.
   */
  StudioAccount createAccount(StudioAccount account) throws RestException;

  /**
   * Updates the specified account with all of the given data.
   *
   * @param accountId account ID.
   * @param account account data.
   * @return the updated account.
   * @throws RestException if the REST operation fails.
   */
  StudioAccount updateAccount(UUID accountId, StudioAccount account) throws RestException;

  /**
   * Deletes a specific client account.
   *
   * @param accountId account ID.
   * @throws RestException if the REST operation fails.
   */
  void deleteAccount(UUID accountId) throws RestException;

  /**
   * Lists a specific client account's linked LDS.
   *
   * @param accountId account ID.
   * @return the LDSs linked to the specified account.
   * @throws RestException if the REST operation fails.
   */
  List<Lds> getAccountLdss(UUID accountId) throws RestException;

  /**
   * Lists a specific client account's linked Log Archive.
   *
   * @param accountId account ID.
   * @return the LogArchives linked to the specified account.
   * @throws RestException if the REST operation fails.
   */
  List<LogArchive> getAccountLogArchives(UUID accountId) throws RestException;

  /**
   * Lists a specific client account's user permissions.
   *
   * @param accountId account ID.
   * @return the user permissions for the specified account.
   * @throws RestException if the REST operation fails.
   */
  List<StudioAccountUserPermissions> getAccountUsersPermissions(UUID accountId)
      throws RestException;

  /**
   * Gets a list of users with access to a specified account.
   *
   * @param accountId account ID.
   * @return a list of users.
   * @throws RestException if the REST operation fails.
   */
  List<User> getAccountUsers(UUID accountId) throws RestException;

  /**
   * Gets a specific user's permissions for the specified account.
   *
   * @param accountId account ID.
   * @param userId user ID.
   * @return user permissions.
   * @throws RestException if the REST operation fails.
   */
  StudioAccountUserPermissions getAccountUserPermissions(UUID accountId, UUID userId)
      throws RestException;

  /**
   * Gets the final user permissions for an account for the user of the used token.
   *
   * @param accountId account ID.
   * @return a list of permissions.
   * @throws RestException if the REST operation fails.
   */
  List<StudioAccountPermission> getFinalAccountUserPermissionsForToken(UUID accountId)
      throws RestException;

  /**
   * Creates user permissions for a specific account.
   *
   * @param accountId account ID.
   * @param userId user ID.
   * @param permissions user permissions.
   * @return user permissions.
   * @throws RestException if the REST operation fails.
   */
  StudioAccountUserPermissions createAccountUserPermissions(UUID accountId, UUID userId,
      StudioAccountUserPermissions permissions) throws RestException;

  /**
   * Updates a specific user's permissions for an account with the given data.
   *
   * @param accountId account ID.
   * @param userId user ID.
   * @param permissions user permissions.
   * @return updated user permissions.
   * @throws RestException if the REST operation fails.
   */
  StudioAccountUserPermissions updateAccountUserPermissions(UUID accountId, UUID userId,
      StudioAccountUserPermissions permissions) throws RestException;

  /**
   * Deletes a specified user's account permissions.
   *
   * @param accountId account ID.
   * @param userId user ID.
   * @throws RestException if the REST operation fails.
   */
  void deleteAccountUserPermissions(UUID accountId, UUID userId) throws RestException;

  /**
   * Lists a specific client account's group permissions.
   *
   * @param accountId account ID.
   * @return the group permissions for the specified account.
   * @throws RestException if the REST operation fails.
   */
  List<StudioAccountGroupPermissions> getAccountGroupsPermissions(UUID accountId)
      throws RestException;

  /**
   * Gets a specific group's permissions for the specified account.
   *
   * @param accountId account ID.
   * @param groupId group ID.
   * @return group permissions.
   * @throws RestException if the REST operation fails.
   */
  StudioAccountGroupPermissions getAccountGroupPermissions(UUID accountId, UUID groupId)
      throws RestException;

  /**
   * Creates group permissions for a specific account.
   *
   * @param accountId account ID.
   * @param groupId group ID.
   * @param permissions group permissions.
   * @return group permissions.
   * @throws RestException if the REST operation fails.
   */
  StudioAccountGroupPermissions createAccountGroupPermissions(UUID accountId, UUID groupId,
      StudioAccountGroupPermissions permissions) throws RestException;

  /**
   * Updates a specific group's permissions for an account with the given data.
   *
   * @param accountId account ID.
   * @param groupId group ID.
   * @param permissions group permissions.
   * @return updated group permissions.
   * @throws RestException if the REST operation fails.
   */
  StudioAccountGroupPermissions updateAccountGroupPermissions(UUID accountId, UUID groupId,
    StudioAccountGroupPermissions permissions) throws RestException;

  /**
   * Deletes a specified groups's account permissions.
   *
   * @param accountId account ID.
   * @param groupId group ID.
   * @throws RestException if the REST operation fails.
   */
  void deleteAccountGroupPermissions(UUID accountId, UUID groupId) throws RestException;

  /**
   * Gets a list of settings used by the client.
   *
   * @return settings.
   * @throws RestException if the REST operation fails.
   */
  List<Setting> getSettings() throws RestException;

}

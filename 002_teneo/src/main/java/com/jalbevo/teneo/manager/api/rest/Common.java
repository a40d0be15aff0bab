package com.jalbevo.teneo.manager.api.rest;

import com.jalbevo.teneo.manager.api.entity.common.Group;
import com.jalbevo.teneo.manager.api.entity.common.Lds;
import com.jalbevo.teneo.manager.api.entity.common.LdsAccessRole;
import com.jalbevo.teneo.manager.api.entity.common.LdsGroupAccessRoles;
import com.jalbevo.teneo.manager.api.entity.common.LdsUserAccessRoles;
import com.jalbevo.teneo.manager.api.entity.common.LogArchive;
import com.jalbevo.teneo.manager.api.entity.common.User;
import com.jalbevo.teneo.manager.api.exception.RestException;

import java.util.List;
import java.util.UUID;

/**
 * The REST API to manage the common resources.
 */
public interface Common {

  /**
   * The Constant PATH.
   */
  public static final String PATH = "common";

  /**
   * The Constant GET_USERS_PATH.
   */
  public static final String GET_USERS_PATH = "users";

  /**
   * The Constant GET_USERS_SUMMARY.
   */
  public static final String GET_USERS_SUMMARY = "Gets the list of users.";

  /**
   * The Constant GET_USERS_PRODUCES.
   */
  public static final String GET_USERS_PRODUCES = "application/json";

  /**
   * The Constant GET_USER_INFO_PATH.
   */
  public static final String GET_USER_INFO_PATH = "user-info";

  /**
   * The Constant GET_USER_INFO_SUMMARY.
   */
  public static final String GET_USER_INFO_SUMMARY =
      "Gets the information for the specified user (for the used access token).";

  /**
   * The Constant GET_USER_INFO_PRODUCES.
   */
  public static final String GET_USER_INFO_PRODUCES = "application/json";

  /**
   * The Constant GET_USER_PATH.
   */
  public static final String GET_USER_PATH = "users/{userId}";

  /**
   * The Constant GET_USER_SUMMARY.
   */
  public static final String GET_USER_SUMMARY = "Gets user information (for the used access token).";

  /**
   * The Constant GET_USER_PRODUCES.
   */
  public static final String GET_USER_PRODUCES = "application/json";

  /**
   * The Constant POST_USER_PATH.
   */
  public static final String POST_USER_PATH = "users";

  /**
   * The Constant POST_USER_SUMMARY.
   */
  public static final String POST_USER_SUMMARY = "Creates a user with the given data.";

  /**
   * The Constant POST_USER_PRODUCES.
   */
  public static final String POST_USER_PRODUCES = "application/json";

  /**
   * The Constant POST_USER_CONSUMES.
   */
  public static final String POST_USER_CONSUMES = "application/json";

  /**
   * The Constant PUT_USER_PASSWORD_PATH.
   */
  public static final String PUT_USER_PASSWORD_PATH = "user-password/{userId}";

  /**
   * The Constant PUT_USER_PASSWORD_SUMMARY.
   */
  public static final String PUT_USER_PASSWORD_SUMMARY =
      "Resets the user password for the specified user Id and password data.";

  /**
   * The Constant PUT_USER_PASSWORD_CONSUMES.
   */
  public static final String PUT_USER_PASSWORD_CONSUMES = "text/plain";

  /**
   * The Constant PUT_USER_PATH.
   */
  public static final String PUT_USER_PATH = "users/{userId}";

  /**
   * The Constant PUT_USER_SUMMARY.
   */
  public static final String PUT_USER_SUMMARY = "Updates the specified user with the given data.";

  /**
   * The Constant PUT_USER_PRODUCES.
   */
  public static final String PUT_USER_PRODUCES = "application/json";

  /**
   * The Constant PUT_USER_CONSUMES.
   */
  public static final String PUT_USER_CONSUMES = "application/json";

  /**
   * The Constant DELETE_USER_PATH.
   */
  public static final String DELETE_USER_PATH = "users/{userId}";

  /**
   * The Constant DELETE_USER_SUMMARY.
   */
  public static final String DELETE_USER_SUMMARY = "Deletes the specified user.";

  // ---------------------------------------------------------------------------
  // Group methods
  // ---------------------------------------------------------------------------

  /**
   * The Constant GET_GROUPS_PATH.
   */
  public static final String GET_GROUPS_PATH = "groups";

  /**
   * The Constant GET_GROUPS_SUMMARY.
   */
  public static final String GET_GROUPS_SUMMARY =
      "Gets the list of groups (for the used access token).";

  /**
   * The Constant GET_GROUPS_PRODUCES.
   */
  public static final String GET_GROUPS_PRODUCES = "application/json";

  /**
   * The Constant GET_GROUP_PATH.
   */
  public static final String GET_GROUP_PATH = "groups/{groupId}";

  /**
   * The Constant GET_GROUP_SUMMARY.
   */
  public static final String GET_GROUP_SUMMARY =
      "Gets the specified group (for the used access token).";

  /**
   * The Constant GET_GROUP_PRODUCES.
   */
  public static final String GET_GROUP_PRODUCES = "application/json";

  /**
   * The Constant POST_GROUP_PATH.
   */
  public static final String POST_GROUP_PATH = "groups";

  /**
   * The Constant POST_GROUP_SUMMARY.
   */
  public static final String POST_GROUP_SUMMARY = "Creates a group with the given data.";

  /**
   * The Constant POST_GROUP_PRODUCES.
   */
  public static final String POST_GROUP_PRODUCES = "application/json";

  /**
   * The Constant POST_GROUP_CONSUMES.
   */
  public static final String POST_GROUP_CONSUMES = "application/json";

  /**
   * The Constant PUT_GROUP_PATH.
   */
  public static final String PUT_GROUP_PATH = "groups/{groupId}";

  /**
   * The Constant PUT_GROUP_SUMMARY.
   */
  public static final String PUT_GROUP_SUMMARY = "Updates the specified group with the given data.";

  /**
   * The Constant PUT_GROUP_PRODUCES.
   */
  public static final String PUT_GROUP_PRODUCES = "application/json";

  /**
   * The Constant PUT_GROUP_CONSUMES.
   */
  public static final String PUT_GROUP_CONSUMES = "application/json";

  /**
   * The Constant DELETE_GROUP_PATH.
   */
  public static final String DELETE_GROUP_PATH = "groups/{groupId}";

  /**
   * The Constant DELETE_GROUP_SUMMARY.
   */
  public static final String DELETE_GROUP_SUMMARY = "Deletes the specified group.";

  // ---------------------------------------------------------------------------
  // Log Archive methods
  // ---------------------------------------------------------------------------

  /**
   * The Constant GET_LOGARCHIVES_PATH.
   */
  public static final String GET_LOGARCHIVES_PATH = "log-archives";

  /**
   * The Constant GET_LOGARCHIVES_SUMMARY.
   */
  public static final String GET_LOGARCHIVES_SUMMARY =
      "Gets the list of Log Archives (for the used access token).";

  /**
   * The Constant GET_LOGARCHIVES_PRODUCES.
   */
  public static final String GET_LOGARCHIVES_PRODUCES = "application/json";

  /**
   * The Constant GET_LOGARCHIVE_PATH.
   */
  public static final String GET_LOGARCHIVE_PATH = "log-archives/{logArchiveId}";

  /**
   * The Constant GET_LOGARCHIVE_SUMMARY.
   */
  public static final String GET_LOGARCHIVE_SUMMARY =
      "Gets the specified Log Archive's information (for the used access token).";

  /**
   * The Constant GET_LOGARCHIVE_PRODUCES.
   */
  public static final String GET_LOGARCHIVE_PRODUCES = "application/json";

  /**
   * The Constant POST_LOGARCHIVE_PATH.
   */
  public static final String POST_LOGARCHIVE_PATH = "log-archives";

  /**
   * The Constant POST_LOGARCHIVE_SUMMARY.
   */
  public static final String POST_LOGARCHIVE_SUMMARY = "Creates a Log Archive with the given data.";

  /**
   * The Constant POST_LOGARCHIVE_PRODUCES.
   */
  public static final String POST_LOGARCHIVE_PRODUCES = "application/json";

  /**
   * The Constant POST_LOGARCHIVE_CONSUMES.
   */
  public static final String POST_LOGARCHIVE_CONSUMES = "application/json";

  /**
   * The Constant PUT_LOGARCHIVE_PATH.
   */
  public static final String PUT_LOGARCHIVE_PATH = "log-archives/{logArchiveId}";

  /**
   * The Constant PUT_LOGARCHIVE_SUMMARY.
   */
  public static final String PUT_LOGARCHIVE_SUMMARY =
      "Updates the specified Log Archive with the given data.";

  /**
   * The Constant PUT_LOGARCHIVE_PRODUCES.
   */
  public static final String PUT_LOGARCHIVE_PRODUCES = "application/json";

  /**
   * The Constant PUT_LOGARCHIVE_CONSUMES.
   */
  public static final String PUT_LOGARCHIVE_CONSUMES = "application/json";

  /**
   * The Constant DELETE_LOGARCHIVE_PATH.
   */
  public static final String DELETE_LOGARCHIVE_PATH = "log-archives/{logArchiveId}";

  /**
   * The Constant DELETE_LOGARCHIVE_SUMMARY.
   */
  public static final String DELETE_LOGARCHIVE_SUMMARY = "Deletes the specified Log Archive.";

  // ---------------------------------------------------------------------------
  // LogData Source methods
  // ---------------------------------------------------------------------------

  /**
   * The Constant GET_LDSS_PATH.
   */
  public static final String GET_LDSS_PATH = "ldss";

  /**
   * The Constant GET_LDSS_SUMMARY.
   */
  public static final String GET_LDSS_SUMMARY =
      "Gets the list of Log Data Sources (for the used access token).";

  /**
   * The Constant GET_LDSS_PRODUCES.
   */
  public static final String GET_LDSS_PRODUCES = "application/json";

  /**
   * The Constant GET_LDS_PATH.
   */
  public static final String GET_LDS_PATH = "ldss/{ldsId}";

  /**
   * The Constant GET_LDS_SUMMARY.
   */
  public static final String GET_LDS_SUMMARY =
      "Gets the specified Log Data Source's information (for the used access token).";

  /**
   * The Constant GET_LDS_PRODUCES.
   */
  public static final String GET_LDS_PRODUCES = "application/json";

  /**
   * The Constant POST_LDS_PATH.
   */
  public static final String POST_LDS_PATH = "ldss";

  /**
   * The Constant POST_LDS_SUMMARY.
   */
  public static final String POST_LDS_SUMMARY = "Creates an Log Data Source with the given data.";

  /**
   * The Constant POST_LDS_PRODUCES.
   */
  public static final String POST_LDS_PRODUCES = "application/json";

  /**
   * The Constant POST_LDS_CONSUMES.
   */
  public static final String POST_LDS_CONSUMES = "application/json";

  /**
   * The Constant PUT_LDS_PATH.
   */
  public static final String PUT_LDS_PATH = "ldss/{ldsId}";

  /**
   * The Constant PUT_LDS_SUMMARY.
   */
  public static final String PUT_LDS_SUMMARY =
      "Updates the specified Log Data Source with the given data.";

  /**
   * The Constant PUT_LDS_PRODUCES.
   */
  public static final String PUT_LDS_PRODUCES = "application/json";

  /**
   * The Constant PUT_LDS_CONSUMES.
   */
  public static final String PUT_LDS_CONSUMES = "application/json";

  /**
   * The Constant DELETE_LDS_PATH.
   */
  public static final String DELETE_LDS_PATH = "ldss/{ldsId}";

  /**
   * The Constant DELETE_LDS_SUMMARY.
   */
  public static final String DELETE_LDS_SUMMARY = "Deletes the specified Log Data Source.";

  // ---------------------------------------------------------------------------
  // LogData Source User Access Roles
  // ---------------------------------------------------------------------------

  /**
   * The Constant GET_LDS_USER_ACCESS_ROLES_PATH.
   */
  public static final String GET_LDS_USER_ACCESS_ROLES_PATH =
      "ldss/{ldsId}/user-access-roles/{userId}";

  /**
   * The Constant GET_LDS_USER_ACCESS_ROLES_SUMMARY.
   */
  public static final String GET_LDS_USER_ACCESS_ROLES_SUMMARY =
      "Gets the specified user's access roles for the specified Log Data Source.";

  /**
   * The Constant GET_LDS_USER_ACCESS_ROLES_PRODUCES.
   */
  public static final String GET_LDS_USER_ACCESS_ROLES_PRODUCES = "application/json";

  /**
   * The Constant GET_LDS_USERS_ACCESS_ROLES_PATH.
   */
  public static final String GET_LDS_USERS_ACCESS_ROLES_PATH = "ldss/{ldsId}/user-access-roles";

  /**
   * The Constant GET_LDS_USERS_ACCESS_ROLES_SUMMARY.
   */
  public static final String GET_LDS_USERS_ACCESS_ROLES_SUMMARY =
      "Gets the list of user access roles for the specified Log Data Source (for the used access token).";

  /**
   * The Constant GET_LDS_USERS_ACCESS_ROLES_PRODUCES.
   */
  public static final String GET_LDS_USERS_ACCESS_ROLES_PRODUCES = "application/json";

  /**
   * The Constant GET_LDS_FINAL_USER_ACCESS_ROLES_FOR_TOKEN_PATH.
   */
  public static final String GET_LDS_FINAL_USER_ACCESS_ROLES_FOR_TOKEN_PATH =
      "ldss/{ldsId}/final-user-access-roles";

  /**
   * The Constant GET_LDS_FINAL_USER_ACCESS_ROLES_FOR_TOKEN_SUMMARY.
   */
  public static final String GET_LDS_FINAL_USER_ACCESS_ROLES_FOR_TOKEN_SUMMARY =
      "Gets a list of access roles on the specified Log Data Source (for the used access token).";

  /**
   * The Constant GET_LDS_FINAL_USER_ACCESS_ROLES_FOR_TOKEN_PRODUCES.
   */
  public static final String GET_LDS_FINAL_USER_ACCESS_ROLES_FOR_TOKEN_PRODUCES =
      "application/json";

  /**
   * The Constant POST_LDS_USER_ACCESS_ROLES_PATH.
   */
  public static final String POST_LDS_USER_ACCESS_ROLES_PATH =
      "ldss/{ldsId}/user-access-roles/{userId}";

  /**
   * The Constant POST_LDS_USER_ACCESS_ROLES_SUMMARY.
   */
  public static final String POST_LDS_USER_ACCESS_ROLES_SUMMARY =
      "Creates new access roles for the specified user.";

  /**
   * The Constant POST_LDS_USER_ACCESS_ROLES_PRODUCES.
   */
  public static final String POST_LDS_USER_ACCESS_ROLES_PRODUCES = "application/json";

  /**
   * The Constant POST_LDS_USER_ACCESS_ROLES_CONSUMES.
   */
  public static final String POST_LDS_USER_ACCESS_ROLES_CONSUMES = "application/json";

  /**
   * The Constant PUT_LDS_USER_ACCESS_ROLES_PATH.
   */
  public static final String PUT_LDS_USER_ACCESS_ROLES_PATH =
      "ldss/{ldsId}/user-access-roles/{userId}";

  /**
   * The Constant PUT_LDS_USER_ACCESS_ROLES_SUMMARY.
   */
  public static final String PUT_LDS_USER_ACCESS_ROLES_SUMMARY =
      "Updates an Log Data Source user's access roles with the given data.";

  /**
   * The Constant PUT_LDS_USER_ACCESS_ROLES_PRODUCES.
   */
  public static final String PUT_LDS_USER_ACCESS_ROLES_PRODUCES = "application/json";

  /**
   * The Constant PUT_LDS_USER_ACCESS_ROLES_CONSUMES.
   */
  public static final String PUT_LDS_USER_ACCESS_ROLES_CONSUMES = "application/json";

  /**
   * The Constant DELETE_LDS_USER_ACCESS_ROLES_PATH.
   */
  public static final String DELETE_LDS_USER_ACCESS_ROLES_PATH =
      "ldss/{ldsId}/user-access-roles/{userId}";

  /**
   * The Constant DELETE_LDS_USER_ACCESS_ROLES_SUMMARY.
   */
  public static final String DELETE_LDS_USER_ACCESS_ROLES_SUMMARY =
      "Deletes the specified user's access roles.";

  // ---------------------------------------------------------------------------
  // LogData Source Group Access Roles
  // ---------------------------------------------------------------------------

  /**
   * The Constant GET_LDS_GROUP_ACCESS_ROLES_PATH.
   */
  public static final String GET_LDS_GROUP_ACCESS_ROLES_PATH =
      "ldss/{ldsId}/group-access-roles/{groupId}";

  /**
   * The Constant GET_LDS_GROUP_ACCESS_ROLES_SUMMARY.
   */
  public static final String GET_LDS_GROUP_ACCESS_ROLES_SUMMARY =
      "Gets the group's access roles for the specified Log Data Source and group (for the used access token).";

  /**
   * The Constant GET_LDS_GROUP_ACCESS_ROLES_PRODUCES.
   */
  public static final String GET_LDS_GROUP_ACCESS_ROLES_PRODUCES = "application/json";

  /**
   * The Constant GET_LDS_GROUPS_ACCESS_ROLES_PATH.
   */
  public static final String GET_LDS_GROUPS_ACCESS_ROLES_PATH = "ldss/{ldsId}/group-access-roles";

  /**
   * The Constant GET_LDS_GROUPS_ACCESS_ROLES_SUMMARY.
   */
  public static final String GET_LDS_GROUPS_ACCESS_ROLES_SUMMARY =
      "Gets the list of group access roles for the specified Log Data Source (for the used access token).";

  /**
   * The Constant GET_LDS_GROUPS_ACCESS_ROLES_PRODUCES.
   */
  public static final String GET_LDS_GROUPS_ACCESS_ROLES_PRODUCES = "application/json";

  /**
   * The Constant POST_LDS_GROUP_ACCESS_ROLES_PATH.
   */
  public static final String POST_LDS_GROUP_ACCESS_ROLES_PATH =
      "ldss/{ldsId}/group-access-roles/{groupId}";

  /**
   * The Constant POST_LDS_GROUP_ACCESS_ROLES_SUMMARY.
   */
  public static final String POST_LDS_GROUP_ACCESS_ROLES_SUMMARY =
      "Creates new access roles for the specified group.";

  /**
   * The Constant POST_LDS_GROUP_ACCESS_ROLES_PRODUCES.
   */
  public static final String POST_LDS_GROUP_ACCESS_ROLES_PRODUCES = "application/json";

  /**
   * The Constant POST_LDS_GROUP_ACCESS_ROLES_CONSUMES.
   */
  public static final String POST_LDS_GROUP_ACCESS_ROLES_CONSUMES = "application/json";

  /**
   * The Constant PUT_LDS_GROUP_ACCESS_ROLES_PATH.
   */
  public static final String PUT_LDS_GROUP_ACCESS_ROLES_PATH =
      "ldss/{ldsId}/group-access-roles/{groupId}";

  /**
   * The Constant PUT_LDS_GROUP_ACCESS_ROLES_SUMMARY.
   */
  public static final String PUT_LDS_GROUP_ACCESS_ROLES_SUMMARY =
      "Updates an Log Data Source group's access roles with the given data.";

  /**
   * The Constant PUT_LDS_GROUP_ACCESS_ROLES_PRODUCES.
   */
  public static final String PUT_LDS_GROUP_ACCESS_ROLES_PRODUCES = "application/json";

  /**
   * The Constant PUT_LDS_GROUP_ACCESS_ROLES_CONSUMES.
   */
  public static final String PUT_LDS_GROUP_ACCESS_ROLES_CONSUMES = "application/json";

  /**
   * The Constant DELETE_LDS_GROUP_ACCESS_ROLES_PATH.
   */
  public static final String DELETE_LDS_GROUP_ACCESS_ROLES_PATH =
      "ldss/{ldsId}/group-access-roles/{groupId}";

  /**
   * The Constant DELETE_LDS_GROUP_ACCESS_ROLES_SUMMARY.
   */
  public static final String DELETE_LDS_GROUP_ACCESS_ROLES_SUMMARY =
      "Deletes the specified group's access roles.";

  /**
   * Gets the list of users.
   * 
   * @return A list of users.
   * @throws RestException Failed to execute the REST call.
   */
  List< User > getUsers() throws RestException;

  /**
   * Gets user information for the current token.
   * 
   * @return The user.
   * @throws RestException Failed to execute the REST call.
   */
  User getUserInfo() throws RestException;

  /**
   * Gets the specified user's information.
   * 
   * @param userId The user Id.
   * @return The specified user.
   * @throws RestException Failed to execute the REST call.
   */
  User getUser( UUID userId ) throws RestException;

  /**
   * Creates a user with the given data.
   * 
   * @param user
   * @return The user.
   * @throws RestException Failed to execute the REST call.
   */
  User createUser( User user ) throws RestException;

  /**
   * Resets user password with given data.
   * 
   * @param userId The user Id.
   * @param password
   * @throws RestException Failed to execute the REST call.
   */
  void resetUserPassword( UUID userId, String password ) throws RestException;

  /**
   * Updates the specified user with the given data.
   * 
   * @param userId The user Id.
   * @param user The user.
   * @return The user.
   * @throws RestException Failed to execute the REST call.
   */
  User updateUser( UUID userId, User user ) throws RestException;

  /**
   * Deletes a user.
   * 
   * @param userId The user Id.
   * @throws RestException Failed to execute the REST call.
   */
  void deleteUser( UUID userId ) throws RestException;

  /**
   * Gets the list of groups.
   * 
   * @return A list of groups.
   * @throws RestException Failed to execute the REST call.
   */
  List< Group > getGroups() throws RestException;

  /**
   * Gets the specified group.
   * 
   * @param groupId The group Id.
   * @return The group.
   * @throws RestException Failed to execute the REST call.
   */
  Group getGroup( UUID groupId ) throws RestException;

  /**
   * Creates a group with the given data.
   * 
   * @param group
   * @return The group.
   * @throws RestException Failed to execute the REST call.
   */
  Group createGroup( Group group ) throws RestException;

  /**
   * Updates the specified group with the given data.
   * 
   * @param groupId The group Id.
   * @param group The group.
   * @return The group.
   * @throws RestException Failed to execute the REST call.
   */
  Group updateGroup( UUID groupId, Group group ) throws RestException;

  /**
   * Deletes the specified group.
   * 
   * @param groupId The group Id.
   * @throws RestException Failed to execute the REST call.
   */
  void deleteGroup( UUID groupId ) throws RestException;

  /**
   * Gets the list of Log Archives.
   * 
   * @return A list of Log Archives.
   * @throws RestException Failed to execute the REST call.
   */
  List< LogArchive > getLogArchives() throws RestException;

  /**
   * Gets the specified Log Archive.
   * 
   * @param logArchiveId The Log Archive Id.
   * @return The Log Archive.
   * @throws RestException Failed to execute the REST call.
   */
  LogArchive getLogArchive( UUID logArchiveId ) throws RestException;

  /**
   * Creates a Log Archive with the given data.
   * 
   * @param logArchive
   * @return The Log Archive.
   * @throws RestException Failed to execute the REST call.
   */
  LogArchive createLogArchive( LogArchive logArchive ) throws RestException;

  /**
   * Updates the specified Log Archive with the given data.
   * 
   * @param logArchiveId The Log Archive Id.
   * @param logArchive The Log Archive.
   * @return The Log Archive.
   * @throws RestException Failed to execute the REST call.
   */
  LogArchive updateLogArchive( UUID logArchiveId, LogArchive logArchive ) throws RestException;

  /**
   * Deletes the specified Log Archive.
   * 
   * @param logArchiveId The Log Archive Id.
   * @throws RestException Failed to execute the REST call.
   */
  void deleteLogArchive( UUID logArchiveId ) throws RestException;

  /**
   * Gets the list of Log Data Sources.
   * 
   * @return A list of Log Data Sources.
   * @throws RestException Failed to execute the REST call.
   */
  List< Lds > getLdss() throws RestException;

  /**
   * Gets the specified Log Data Source.
   * 
   * @param ldsId The Log Data Source Id.
   * @return The Log Data Source.
   * @throws RestException Failed to execute the REST call.
   */
  Lds getLds( UUID ldsId ) throws RestException;

  /**
   * Creates a Log Data Source with the given data.
   * 
   * @param lds
   * @return The Log Data Source.
   * @throws RestException Failed to execute the REST call.
   */
  Lds createLds( Lds lds ) throws RestException;

  /**
   * Updates the specified Log Data Source with the given data.
   * 
   * @param ldsId The Log Data Source Id.
   * @param lds The Log Data Source.
   * @return The Log Data Source.
   * @throws RestException Failed to execute the REST call.
   */
  Lds updateLds( UUID ldsId, Lds lds ) throws RestException;

  /**
   * Deletes the specified Log Data Source.
   * 
   * @param ldsId The Log Data Source Id.
   * @throws RestException Failed to execute the REST call.
   */
  void deleteLds( UUID ldsId ) throws RestException;

  /**
   * Gets the specified user's access roles to the given Log Data Source.
   * 
   * @param ldsId The Log Data Source Id.
   * @param userId The user Id.
   * @return The specified user's access roles to the given Log Data Source.
   * @throws RestException Failed to execute the REST call.
   */
  LdsUserAccessRoles getLdsUserAccessRoles( UUID ldsId, UUID userId ) throws RestException;

  /**
   * Gets the list of user access roles to the given Log Data Source.
   * 
   * @param ldsId The Log Data Source Id.
   * @return The list of user access roles to the given Log Data Source.
   * @throws RestException Failed to execute the REST call.
   */
  List< LdsUserAccessRoles > getLdsUsersAccessRoles( UUID ldsId ) throws RestException;

  /**
   * Gets the actual list of access roles on the given Log Data Source for the given token.
   * 
   * @param ldsId The Log Data Source Id.
   * @return The list of access roles on the given Log Data Source for the given token.
   * @throws RestException Failed to execute the REST call.
   */
  List< LdsAccessRole > getFinalLdsUserAccessRolesForToken( UUID ldsId ) throws RestException;

  /**
   * Creates a Log Data Source user access roles.
   * 
   * @param ldsId The Log Data Source Id.
   * @param userId The user Id.
   * @param ldsUserAccessRoles The Log Data Source user access roles.
   * @return The user's access roles to the given Log Data Source.
   * @throws RestException Failed to execute the REST call.
   */
  LdsUserAccessRoles createLdsUserAccessRoles( UUID ldsId, UUID userId,
      LdsUserAccessRoles ldsUserAccessRoles ) throws RestException;

  /**
   * Updates the specified user access roles to the given Log Data Source with the given data.
   * 
   * @param ldsId The Log Data Source Id.
   * @param userId The user Id.
   * @param ldsUserAccessRoles The user's access roles.
   * @return The user's access roles for the given Log Data Source.
   * @throws RestException Failed to execute the REST call.
   */
  LdsUserAccessRoles updateLdsUserAccessRoles( UUID ldsId, UUID userId,
      LdsUserAccessRoles ldsUserAccessRoles ) throws RestException;

  /**
   * Deletes the specified user's access roles for the specified Log Data Source.
   * 
   * @param ldsId The Log Data Source Id.
   * @param userId The user Id.
   * @throws RestException Failed to execute the REST call.
   */
  void deleteLdsUserAccessRoles( UUID ldsId, UUID userId ) throws RestException;

  /**
   * Gets the specified group's access roles for the given Log Data Source.
   * 
   * @param ldsId The Log Data Source Id.
   * @param groupId The group Id.
   * @return The specified group's access roles to the given Log Data Source.
   * @throws RestException Failed to execute the REST call.
   */
  LdsGroupAccessRoles getLdsGroupAccessRoles( UUID ldsId, UUID groupId ) throws RestException;

  /**
   * Gets the list of group access roles for the given Log Data Source.
   * 
   * @param ldsId The Log Data Source Id.
   * @return The group access roles to the given Log Data Source.
   * @throws RestException Failed to execute the REST call.
   */
  List< LdsGroupAccessRoles > getLdsGroupsAccessRoles( UUID ldsId ) throws RestException;

  /**
   * Creates a Log Data Source group access roles.
   * 
   * @param ldsId The Log Data Source Id.
   * @param groupId The group Id.
   * @param ldsGroupAccessRoles The Log Data Source group access roles.
   * @return The group's access roles for the given Log Data Source.
   * @throws RestException Failed to execute the REST call.
   */
  LdsGroupAccessRoles createLdsGroupAccessRoles( UUID ldsId, UUID groupId,
      LdsGroupAccessRoles ldsGroupAccessRoles ) throws RestException;

  /**
   * Updates the specified group access roles for the given Log Data Source.
   * 
   * @param ldsId The Log Data Source Id.
   * @param groupId The group Id.
   * @param ldsGroupAccessRoles The group's access roles.
   * @return The group's access roles for the given Log Data Source.
   * @throws RestException Failed to execute the REST call.
   */
  LdsGroupAccessRoles updateLdsGroupAccessRoles( UUID ldsId, UUID groupId,
      LdsGroupAccessRoles ldsGroupAccessRoles ) throws RestException;

  /**
   * Deletes the specified group's access roles for the specified Log Data Source.
   * 
   * @param ldsId The Log Data Source Id.
   * @param groupId The group Id.
   * @throws RestException Failed to execute the REST call.
   */
  void deleteLdsGroupAccessRoles( UUID ldsId, UUID groupId ) throws RestException;

}

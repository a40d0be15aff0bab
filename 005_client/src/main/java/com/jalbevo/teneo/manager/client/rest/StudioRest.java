/*
 * Calls an HTTP service's studio resources through a JAX-RS client. It reads settings, manages
 * StudioAccount records, and lists an account's Lds entries, log archives and users. It also
 * reads, creates, updates and deletes per-user and per-group permission entries under an account.
 * The constructor narrows the WebTarget to the studio subpath and passes it, a class logger and
 * the marker to AbstractRest. Each method appends a relative path (built with UriBuilder when it
 * carries account, user or group ids), requests JSON and maps the reply. Methods share only those
 * inherited fields and need no call order; each logs its route template first and throws whatever
 * handleAndThrow returns for any Throwable.
 */
package com.jalbevo.teneo.manager.client.rest;

import com.jalbevo.teneo.manager.api.entity.Setting;
import com.jalbevo.teneo.manager.api.entity.common.Lds;
import com.jalbevo.teneo.manager.api.entity.common.LogArchive;
import com.jalbevo.teneo.manager.api.entity.common.User;
import com.jalbevo.teneo.manager.api.entity.studio.StudioAccount;
import com.jalbevo.teneo.manager.api.entity.studio.StudioAccountGroupPermissions;
import com.jalbevo.teneo.manager.api.entity.studio.StudioAccountPermission;
import com.jalbevo.teneo.manager.api.entity.studio.StudioAccountUserPermissions;
import com.jalbevo.teneo.manager.api.exception.RestException;
import com.jalbevo.teneo.manager.api.rest.Studio;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriBuilder;

import org.slf4j.LoggerFactory;
import org.slf4j.Marker;

/**
 * Studio REST service implementation
 */
public class StudioRest extends AbstractRest implements Studio, SettingsRest
{
    /**
     * Constructs a REST client to access service
     *
     * @param pWebTarget The web target to communicate
     * @param pMarker    The marker to use for logging purposes
     */
    public StudioRest(WebTarget pWebTarget, Marker pMarker)
    {
        // Every path below resolves under the base plus studio; for example, getAccountUsers(id)
        // reaches <base>/studio/accounts/<id>/users. path returns a new WebTarget, so pWebTarget
        // itself is not altered.
        super(LoggerFactory.getLogger(StudioRest.class), pWebTarget.path("studio"), pMarker);
    }

    @Override
    public List<Setting> getSettings() throws RestException
    {
        // Only the route template is logged, never the substituted account, user or group ids.
        logger.debug(marker, "{} called", "settings");
        try {
            // The anonymous GenericType subclass preserves List<Setting> at runtime for JSON
            // mapping. The mapped list is copied into a new ArrayList before it is returned.
            return new ArrayList<>(
                    webTarget.
                            path("settings").
                            request("application/json").
                            get(new GenericType<List<Setting>>() {})
            );
        } catch (Throwable t) {
            // A non-2xx reply surfaces from the JAX-RS invocation as a WebApplicationException.
            // That exception, like a transport or mapping error, is passed to handleAndThrow here.
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<StudioAccount> getAccounts() throws RestException
    {
        logger.debug(marker, "{} called", "accounts");
        try {
            // This follows the same list pattern as getSettings: the accounts array is mapped and
            // copied into a fresh ArrayList.
            return new ArrayList<>(
                    webTarget.
                            path("accounts").
                            request("application/json").
                            get(new GenericType<List<StudioAccount>>() {})
            );
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccount getAccount(UUID pAccountId) throws RestException
    {
        logger.debug(marker, "{} called", "accounts/{accountId}");
        try {
            // build substitutes the UUID into {accountId}, giving for example
            // accounts/123e4567-e89b-12d3-a456-426614174000. A null id makes build throw
            // IllegalArgumentException before any request is sent, and the catch below handles it.
            return
                    webTarget.
                            path(UriBuilder.fromPath("accounts/{accountId}").build(pAccountId).toString()).
                            request("application/json").
                            get(StudioAccount.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccount createAccount(StudioAccount pAccount) throws RestException
    {
        logger.debug(marker, "{} called", "accounts");
        try {
            // POST sends pAccount as JSON. The returned StudioAccount is the mapped response body,
            // not the pAccount argument.
            return
                    webTarget.
                            path("accounts").
                            request("application/json").
                            post(Entity.entity(pAccount, MediaType.valueOf("application/json")), StudioAccount.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccount updateAccount(UUID pAccountId, StudioAccount pAccount) throws RestException
    {
        logger.debug(marker, "{} called", "accounts/{accountId}");
        try {
            // The target account comes only from pAccountId in the path; any id held in pAccount
            // travels in the body and is not checked against it.
            return
                    webTarget.
                            path(UriBuilder.fromPath("accounts/{accountId}").build(pAccountId).toString()).
                            request("application/json").
                            put(Entity.entity(pAccount, MediaType.valueOf("application/json")), StudioAccount.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public void deleteAccount(UUID pAccountId) throws RestException
    {
        logger.debug(marker, "{} called", "accounts/{accountId}");
        try {
            // No media type is requested; any response body is read as text and discarded.
            webTarget.
                    path(UriBuilder.fromPath("accounts/{accountId}").build(pAccountId).toString()).
                    request().
                    delete(String.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<Lds> getAccountLdss(UUID pAccountId) throws RestException
    {
        logger.debug(marker, "{} called", "accounts/{accountId}/ldss");
        try {
            // Sub-resource lists of one account repeat the template-then-build step, for example
            // accounts/<id>/ldss, and copy the mapped list into an ArrayList.
            return new ArrayList<>(
                    webTarget.
                            path(UriBuilder.fromPath("accounts/{accountId}/ldss").build(pAccountId).toString()).
                            request("application/json").
                            get(new GenericType<List<Lds>>() {})
            );
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<LogArchive> getAccountLogArchives(UUID pAccountId) throws RestException
    {
        logger.debug(marker, "{} called", "accounts/{accountId}/log-archives");
        try {
            // This uses the same list pattern for log archives; an empty JSON array yields an
            // empty ArrayList rather than null.
            return new ArrayList<>(
                    webTarget.
                            path(UriBuilder.fromPath("accounts/{accountId}/log-archives").build(pAccountId).toString()).
                            request("application/json").
                            get(new GenericType<List<LogArchive>>() {})
            );
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<StudioAccountUserPermissions> getAccountUsersPermissions(UUID pAccountId) throws RestException
    {
        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions");
        try {
            // This collection path is the parent of the {userId} routes used below to get, create,
            // update and delete a single user's permissions entry.
            return new ArrayList<>(
                    webTarget.
                            path(UriBuilder.fromPath("accounts/{accountId}/user-permissions").build(pAccountId)
                                    .toString()).
                            request("application/json").
                            get(new GenericType<List<StudioAccountUserPermissions>>() {})
            );
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<User> getAccountUsers(UUID pAccountId) throws RestException
    {
        logger.debug(marker, "{} called", "accounts/{accountId}/users");
        try {
            // Users of the account are mapped to the common User type and copied into a new
            // ArrayList.
            return new ArrayList<>(
                    webTarget.
                            path(UriBuilder.fromPath("accounts/{accountId}/users").build(pAccountId).toString()).
                            request("application/json").
                            get(new GenericType<List<User>>() {})
            );
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccountUserPermissions getAccountUserPermissions(UUID pAccountId, UUID pUserId)
            throws RestException
    {
        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");
        try {
            // build fills template variables in order of appearance, so pAccountId goes to
            // {accountId} and pUserId to {userId}. Swapping the arguments would address a
            // different entry, and a null in either one makes build throw.
            return
                    webTarget.
                            path(UriBuilder.fromPath("accounts/{accountId}/user-permissions/{userId}")
                                    .build(pAccountId, pUserId).toString()).
                            request("application/json").
                            get(StudioAccountUserPermissions.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<StudioAccountPermission> getFinalAccountUserPermissionsForToken(UUID pAccountId)
            throws RestException
    {
        logger.debug(marker, "{} called", "accounts/{accountId}/final-user-permissions");
        try {
            // Unlike the other list calls, the mapped list is returned as the JAX-RS reader
            // produced it, without being copied into a new ArrayList. The path carries only the
            // account id, with no user id.
            return
                    webTarget.
                            path(UriBuilder.fromPath("accounts/{accountId}/final-user-permissions").build(pAccountId)
                                    .toString()).
                            request("application/json").
                            get(new GenericType<List<StudioAccountPermission>>() {});
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccountUserPermissions createAccountUserPermissions(UUID pAccountId, UUID pUserId,
                                           StudioAccountUserPermissions pStudioAccountUserPermissions)
            throws RestException
    {
        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");
        try {
            // The user is named by pUserId in the URI, while the permissions travel as the JSON
            // body. The response is mapped to a new object rather than returning the argument.
            return
                    webTarget.
                            path(UriBuilder.fromPath("accounts/{accountId}/user-permissions/{userId}")
                                    .build(pAccountId, pUserId).toString()).
                            request("application/json").
                            post(Entity.entity(pStudioAccountUserPermissions, MediaType.valueOf("application/json")),
                                    StudioAccountUserPermissions.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccountUserPermissions updateAccountUserPermissions(UUID pAccountId, UUID pUserId,
                                           StudioAccountUserPermissions pStudioAccountUserPermissions)
            throws RestException
    {
        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");
        try {
            // PUT targets the same URI as createAccountUserPermissions; only the HTTP method
            // differs between the two calls.
            return
                    webTarget.
                            path(UriBuilder.fromPath("accounts/{accountId}/user-permissions/{userId}")
                                    .build(pAccountId, pUserId).toString()).
                            request("application/json").
                            put(Entity.entity(pStudioAccountUserPermissions, MediaType.valueOf("application/json")),
                                    StudioAccountUserPermissions.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public void deleteAccountUserPermissions(UUID pAccountId, UUID pUserId) throws RestException
    {
        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");
        try {
            // Both ids are needed to address a single user's permissions entry. No media type is
            // requested; any body is read as text and discarded.
            webTarget.
                    path(UriBuilder.fromPath("accounts/{accountId}/user-permissions/{userId}")
                            .build(pAccountId, pUserId).toString()).
                    request().
                    delete(String.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<StudioAccountGroupPermissions> getAccountGroupsPermissions(UUID pAccountId) throws RestException
    {
        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions");
        try {
            // Group permissions mirror the user-permission routes, with {groupId} in place of
            // {userId} in the single-entry methods below.
            return new ArrayList<>(
                    webTarget.
                            path(UriBuilder.fromPath("accounts/{accountId}/group-permissions").build(pAccountId)
                                    .toString()).
                            request("application/json").
                            get(new GenericType<List<StudioAccountGroupPermissions>>() {})
            );
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccountGroupPermissions getAccountGroupPermissions(UUID pAccountId, UUID pGroupId)
            throws RestException
    {
        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");
        try {
            // pAccountId fills {accountId} and pGroupId fills {groupId} by position; a null in
            // either one makes build throw before the request is sent.
            return
                    webTarget.
                            path(UriBuilder.fromPath("accounts/{accountId}/group-permissions/{groupId}")
                                    .build(pAccountId, pGroupId).toString()).
                            request("application/json").
                            get(StudioAccountGroupPermissions.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccountGroupPermissions createAccountGroupPermissions(UUID pAccountId, UUID pGroupId,
                                            StudioAccountGroupPermissions pStudioAccountGroupPermissions)
            throws RestException
    {
        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");
        try {
            // POST sends the group entry as the JSON body and returns the mapped response, not the
            // argument.
            return
                    webTarget.
                            path(UriBuilder.fromPath("accounts/{accountId}/group-permissions/{groupId}")
                                    .build(pAccountId, pGroupId).toString()).
                            request("application/json").
                            post(Entity.entity(pStudioAccountGroupPermissions, MediaType.valueOf("application/json")),
                                    StudioAccountGroupPermissions.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccountGroupPermissions updateAccountGroupPermissions(UUID pAccountId, UUID pGroupId,
                                            StudioAccountGroupPermissions pStudioAccountGroupPermissions)
            throws RestException
    {
        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");
        try {
            // PUT goes to the same URI as the create call. The group is named only by pGroupId in
            // the path, not by any field of the body.
            return
                    webTarget.
                            path(UriBuilder.fromPath("accounts/{accountId}/group-permissions/{groupId}")
                                    .build(pAccountId, pGroupId).toString()).
                            request("application/json").
                            put(Entity.entity(pStudioAccountGroupPermissions, MediaType.valueOf("application/json")),
                                    StudioAccountGroupPermissions.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public void deleteAccountGroupPermissions(UUID pAccountId, UUID pGroupId) throws RestException
    {
        // A successful delete returns nothing to the caller, while a non-2xx status raises an
        // exception that reaches handleAndThrow like every other failure.
        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");
        try {
            // Both ids are needed to address a single group's permissions entry. No media type is
            // requested; any body is read as text and discarded.
            webTarget.
                    path(UriBuilder.fromPath("accounts/{accountId}/group-permissions/{groupId}")
                            .build(pAccountId, pGroupId).toString()).
                    request().
                    delete(String.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }
}

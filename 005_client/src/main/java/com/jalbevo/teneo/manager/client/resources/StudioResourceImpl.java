/*
 * Client-side proxy that turns each StudioResource call into one HTTP request under the studio
 * segment of the given WebTarget. It covers studio settings, accounts, account settings, the lists
 * held under an account, and user and group permission entries. Every method follows the same
 * steps: log the path template at debug level with the shared marker, fill any template
 * placeholders with the UUID arguments, send a request that accepts JSON, and map the JSON reply
 * back to the model type. Reads use GET, creates POST, updates PUT and removals DELETE. Any
 * Throwable raised along the way goes to the inherited handleAndThrow, and what it returns is
 * thrown.
 */
package com.jalbevo.teneo.manager.client.resources;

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
import com.jalbevo.teneo.manager.api.models.studio.StudioAccountUserPermissions;
import com.jalbevo.teneo.manager.api.resources.StudioResource;

import java.net.URI;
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
 * Declares no fields of its own; the logger, webTarget and marker come from AbstractResource
 * through the constructor, and all per-call data lives in local variables.
 */
public class StudioResourceImpl extends AbstractResource implements StudioResource, SettingsResource {

    /**
     * The studio segment is appended once here, so every path below is relative to it; for example
     * accounts resolves to the base target followed by studio/accounts. A JAX-RS WebTarget is
     * immutable, so each later path call builds a new target and the stored one never changes.
     */
    public StudioResourceImpl(WebTarget webTarget, Marker marker) {
        super(LoggerFactory.getLogger(StudioResourceImpl.class), webTarget.path("studio"), marker);
    }

    @Override
    public List<Setting> getSettings() throws ResourceException {
        // Logs the path template rather than concrete ids, so the debug output shows which
        // endpoint was called but not for which account, user or group.
        logger.debug(marker, "{} called", "settings");
        try {
            // The empty anonymous GenericType subclass keeps the List element type at runtime,
            // which erasure would otherwise drop, so the JSON reader can build Setting objects.
            // Because a result type is requested, JAX-RS throws a WebApplicationException on a
            // non-2xx status instead of returning.
            return webTarget.path("settings").request(MediaType.APPLICATION_JSON).get(new GenericType<List<Setting>>() {});
        } catch (Throwable t) {
            // Catching Throwable sends everything through handleAndThrow, including
            // WebApplicationException for error statuses, ProcessingException for transport
            // failures, and Errors. The throw in front of the call ends the branch for the
            // compiler, so no return is needed after it.
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<StudioAccount> getAccounts() throws ResourceException {
        logger.debug(marker, "{} called", "accounts");
        try {
            return webTarget.path("accounts").request(MediaType.APPLICATION_JSON).get(new GenericType<List<StudioAccount>>() {});
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccount getAccount(UUID accountId) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/{accountId}");
        try {
            // build turns the UUID into its string form, which holds only hex digits and hyphens,
            // so nothing needs percent-encoding. A null accountId makes build throw
            // IllegalArgumentException, which the catch below passes on like any other failure.
            URI uri = UriBuilder.fromPath("accounts/{accountId}").build(accountId);
            // Passing the expanded string to path appends it under studio, and the slashes inside
            // it stay segment separators. For example, id 123e4567-e89b-12d3-a456-426614174000
            // gives studio/accounts/123e4567-e89b-12d3-a456-426614174000.
            return webTarget.path(uri.toString()).request(MediaType.APPLICATION_JSON).get(StudioAccount.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccount createAccount(StudioAccount account) throws ResourceException {
        logger.debug(marker, "{} called", "accounts");
        try {
            // The account goes out as the JSON body, and a new StudioAccount is read from the
            // reply. The argument is not changed here, so any values the server sets appear only
            // in the returned object.
            return webTarget.path("accounts").request(MediaType.APPLICATION_JSON).post(Entity.entity(account, MediaType.APPLICATION_JSON_TYPE), StudioAccount.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccount updateAccount(UUID accountId, StudioAccount account) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/{accountId}");
        try {
            URI uri = UriBuilder.fromPath("accounts/{accountId}").build(accountId);
            // The id reaches the server only through the path. Nothing here compares it with any
            // id carried inside the body.
            return webTarget.path(uri.toString()).request(MediaType.APPLICATION_JSON).put(Entity.entity(account, MediaType.APPLICATION_JSON_TYPE), StudioAccount.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<StudioAccountSetting> updateAccountSettings(UUID accountId, List<StudioAccountSetting> settings) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/settings/{accountId}");
        try {
            URI uri = UriBuilder.fromPath("accounts/settings/{accountId}").build(accountId);
            // The body is declared with the String form of the JSON media type, where the sibling
            // methods pass the MediaType constant; both yield an application/json Content-Type.
            // The whole list is sent, and the reply is read back as a list through the same
            // GenericType capture as getSettings.
            return webTarget.path(uri.toString())
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(settings, MediaType.APPLICATION_JSON), new GenericType<List<StudioAccountSetting>>() {
                    });
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<StudioAccountSetting> getAccountSettings(UUID accountId) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/settings/{accountId}");
        try {
            URI uri = UriBuilder.fromPath("accounts/settings/{accountId}").build(accountId);
            return webTarget.path(uri.toString()).request(MediaType.APPLICATION_JSON).get(new GenericType<List<StudioAccountSetting>>() {
            });
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public void deleteAccount(UUID accountId) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/{accountId}");
        try {
            URI uri = UriBuilder.fromPath("accounts/{accountId}").build(accountId);
            // request() sets no Accept header because no entity is read. delete() hands back the
            // raw Response, and close releases its connection and any unread content.
            webTarget.path(uri.toString()).request().delete().close();
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<Lds> getAccountLdss(UUID accountId) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/{accountId}/ldss");
        try {
            URI uri = UriBuilder.fromPath("accounts/{accountId}/ldss").build(accountId);
            // Same single-slot expansion as getAccount, with the fixed ldss segment after the id;
            // the element type of the returned list again comes from the anonymous GenericType.
            return webTarget.path(uri.toString()).request(MediaType.APPLICATION_JSON).get(new GenericType<List<Lds>>() {
            });
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<LogArchive> getAccountLogArchives(UUID accountId) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/{accountId}/log-archives");
        try {
            URI uri = UriBuilder.fromPath("accounts/{accountId}/log-archives").build(accountId);
            return webTarget.path(uri.toString()).request(MediaType.APPLICATION_JSON).get(new GenericType<List<LogArchive>>() {
            });
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<StudioAccountUserPermissions> getAccountUsersPermissions(UUID accountId) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions");
        try {
            URI uri = UriBuilder.fromPath("accounts/{accountId}/user-permissions").build(accountId);
            return webTarget.path(uri.toString()).request(MediaType.APPLICATION_JSON).get(new GenericType<List<StudioAccountUserPermissions>>() {
            });
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<User> getAccountUsers(UUID accountId) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/{accountId}/users");
        try {
            URI uri = UriBuilder.fromPath("accounts/{accountId}/users").build(accountId);
            return webTarget.path(uri.toString()).request(MediaType.APPLICATION_JSON).get(new GenericType<List<User>>() {
            });
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccountUserPermissions getAccountUserPermissions(UUID accountId, UUID userId) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");
        try {
            // With two placeholders, build fills them in the order they appear: accountId first,
            // then userId. Account A and user B give accounts/A/user-permissions/B; swapping the
            // arguments would address a different entry with no error raised here.
            URI uri = UriBuilder.fromPath("accounts/{accountId}/user-permissions/{userId}").build(accountId, userId);
            return webTarget.path(uri.toString()).request(MediaType.APPLICATION_JSON).get(StudioAccountUserPermissions.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<StudioAccountPermission> getFinalAccountUserPermissionsForToken(UUID accountId) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/{accountId}/final-user-permissions");
        try {
            URI uri = UriBuilder.fromPath("accounts/{accountId}/final-user-permissions").build(accountId);
            // No user id appears in this path or request. Which user's permissions come back is
            // therefore decided by something other than this method's arguments.
            return webTarget.path(uri.toString()).request(MediaType.APPLICATION_JSON).get(new GenericType<List<StudioAccountPermission>>() {
            });
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccountUserPermissions createAccountUserPermissions(UUID accountId, UUID userId, StudioAccountUserPermissions studioAccountUserPermissions) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");
        try {
            URI uri = UriBuilder.fromPath("accounts/{accountId}/user-permissions/{userId}").build(accountId, userId);
            // Both ids travel in the URL and the permissions in the JSON body. The result is the
            // object read from the response, not the argument passed in.
            return webTarget.path(uri.toString())
                    .request(MediaType.APPLICATION_JSON)
                    .post(Entity.entity(studioAccountUserPermissions, MediaType.APPLICATION_JSON_TYPE), StudioAccountUserPermissions.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccountUserPermissions updateAccountUserPermissions(UUID accountId, UUID userId, StudioAccountUserPermissions studioAccountUserPermissions) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");
        try {
            URI uri = UriBuilder.fromPath("accounts/{accountId}/user-permissions/{userId}").build(accountId, userId);
            // Same addressing as the create call above; only the verb differs, PUT instead of
            // POST, so the two must keep identical templates to target the same entry.
            return webTarget.path(uri.toString())
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(studioAccountUserPermissions, MediaType.APPLICATION_JSON_TYPE), StudioAccountUserPermissions.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public void deleteAccountUserPermissions(UUID accountId, UUID userId) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");
        try {
            URI uri = UriBuilder.fromPath("accounts/{accountId}/user-permissions/{userId}").build(accountId, userId);
            // Closes the returned Response for the same reason as deleteAccount: no entity is
            // read, and the connection must be released.
            webTarget.path(uri.toString()).request().delete().close();
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<StudioAccountGroupPermissions> getAccountGroupsPermissions(UUID accountId) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions");
        try {
            URI uri = UriBuilder.fromPath("accounts/{accountId}/group-permissions").build(accountId);
            return webTarget.path(uri.toString()).request(MediaType.APPLICATION_JSON).get(new GenericType<List<StudioAccountGroupPermissions>>() {
            });
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccountGroupPermissions getAccountGroupPermissions(UUID accountId, UUID groupId) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");
        try {
            // Same two-slot expansion as the user variant, with groupId in the second position, so
            // account A and group G give accounts/A/group-permissions/G.
            URI uri = UriBuilder.fromPath("accounts/{accountId}/group-permissions/{groupId}").build(accountId, groupId);
            return webTarget.path(uri.toString()).request(MediaType.APPLICATION_JSON).get(StudioAccountGroupPermissions.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccountGroupPermissions createAccountGroupPermissions(UUID accountId, UUID groupId, StudioAccountGroupPermissions studioAccountGroupPermissions) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");
        try {
            URI uri = UriBuilder.fromPath("accounts/{accountId}/group-permissions/{groupId}").build(accountId, groupId);
            return webTarget.path(uri.toString())
                    .request(MediaType.APPLICATION_JSON)
                    .post(Entity.entity(studioAccountGroupPermissions, MediaType.APPLICATION_JSON_TYPE), StudioAccountGroupPermissions.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public StudioAccountGroupPermissions updateAccountGroupPermissions(UUID accountId, UUID groupId, StudioAccountGroupPermissions studioAccountGroupPermissions) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");
        try {
            URI uri = UriBuilder.fromPath("accounts/{accountId}/group-permissions/{groupId}").build(accountId, groupId);
            return webTarget.path(uri.toString())
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(studioAccountGroupPermissions, MediaType.APPLICATION_JSON_TYPE), StudioAccountGroupPermissions.class);
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public void deleteAccountGroupPermissions(UUID accountId, UUID groupId) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");
        try {
            URI uri = UriBuilder.fromPath("accounts/{accountId}/group-permissions/{groupId}").build(accountId, groupId);
            // The group entry is addressed exactly as in get, create and update, so a change to
            // this template has to be made in all four methods.
            webTarget.path(uri.toString()).request().delete().close();
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }

    @Override
    public List<StudioAccountUserPermissionsOverview> getAccountUserPermissionsOverview(UUID accountId) throws ResourceException {
        logger.debug(marker, "{} called", "accounts/user-account-permissions-overview/{accountId}");
        try {
            // The template has a single slot, so build fills it by position and the accountId
            // argument becomes the segment named {accountId}. The debug line above logs that same
            // template.
            URI uri = UriBuilder.fromPath("accounts/user-account-permissions-overview/{accountId}").build(accountId);
            // Like accounts/settings/{accountId}, this template puts the id after a fixed segment
            // rather than directly after accounts. Moving the placeholder would call a different
            // endpoint even though the debug line would still look similar.
            return webTarget.path(uri.toString()).request(MediaType.APPLICATION_JSON).get(new GenericType<List<StudioAccountUserPermissionsOverview>>() {});
        } catch (Throwable t) {
            throw handleAndThrow(t);
        }
    }
}

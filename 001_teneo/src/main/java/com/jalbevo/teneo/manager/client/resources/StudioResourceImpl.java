/*
 * Client-side calls for studio accounts and their settings, LDS entries, log archives, users,
 * permissions and settings maps, all sent as JSON over HTTP. Every method does the same three
 * steps: it writes a debug log line naming the route template, builds a request from the shared
 * webTarget, and in its catch passes any Throwable to handleAndThrow and throws the result. Reads
 * use GET, creates use POST, updates use PUT, and deletes use an untyped DELETE whose response is
 * closed. The class adds no fields of its own; the logger, target and marker are set once through
 * the superclass constructor.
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
import com.jalbevo.teneo.manager.api.models.studio.StudioAccountSettingsMap;
import com.jalbevo.teneo.manager.api.models.studio.StudioAccountUserPermissions;
import com.jalbevo.teneo.manager.api.resources.StudioResource;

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
 * One instance serves both StudioResource and SettingsResource. The logger, webTarget and marker
 * used in every method are inherited from AbstractResource, so each method shares one base target
 * and one log marker.
 */
public class StudioResourceImpl extends AbstractResource implements StudioResource, SettingsResource {

    /**
     * The studio segment is appended once here, so every later relative path resolves under it;
     * for example, accounts becomes .../studio/accounts. WebTarget is immutable in JAX-RS, so path
     * returns a new target and the caller's pWebTarget is left unchanged for other resources.
     */
    public StudioResourceImpl(WebTarget pWebTarget, Marker pMarker) {
        super(LoggerFactory.getLogger(StudioResourceImpl.class), pWebTarget.path("studio"), pMarker);
    }

    /**
     * GET on studio/settings. The anonymous GenericType subclass keeps the List<Setting> element
     * type available at runtime, which erasure would otherwise lose, so the JSON array can be read
     * into Setting objects rather than untyped maps.
     */
    @Override
    public List<Setting> getSettings() throws ResourceException {

        // The log argument is the route template, not the resolved path, so account, user, group
        // and map ids never appear in any of these debug lines.
        logger.debug(marker, "{} called", "settings");
        try {
            return webTarget
                    .path("settings")
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<Setting>>() {
                    });
        } catch (Throwable e) {
            // Catching Throwable also covers runtime failures from the JAX-RS client, such as
            // processing errors or the WebApplicationException that a typed get raises on a
            // non-success status. handleAndThrow decides which exception to raise. Throwing its
            // result tells the compiler the catch never falls through, so no return value is
            // needed after it.
            throw handleAndThrow(e);
        }

    }

    /**
     * Same pattern as getSettings, here on studio/accounts. The whole account list comes back in
     * one response, since no paging or filter parameters are sent.
     */
    @Override
    public List<StudioAccount> getAccounts() throws ResourceException {

        logger.debug(marker, "{} called", "accounts");
        try {
            return webTarget
                    .path("accounts")
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<StudioAccount>>() {
                    });
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    @Override
    public StudioAccount getAccount(UUID accountId) throws ResourceException {

        logger.debug(marker, "{} called", "accounts/{accountId}");
        try {
            // UriBuilder fills {accountId} with the UUID's string form. For example, id
            // 123e4567-e89b-12d3-a456-426614174000 gives
            // accounts/123e4567-e89b-12d3-a456-426614174000. A null accountId makes build throw
            // IllegalArgumentException before any request is sent; since that happens inside the
            // try, it also goes through handleAndThrow.
            return webTarget
                    .path(UriBuilder.fromPath("accounts/{accountId}").build(accountId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(StudioAccount.class);
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * POST of the account as a JSON body to studio/accounts. The returned object is decoded from
     * the response body, not the argument passed in, so callers should use the return value to see
     * what the server stored.
     */
    @Override
    public StudioAccount createAccount(StudioAccount studioAccount) throws ResourceException {

        logger.debug(marker, "{} called", "accounts");
        try {
            return webTarget
                    .path("accounts")
                    .request(MediaType.APPLICATION_JSON)
                    .post(Entity.entity(studioAccount, MediaType.APPLICATION_JSON_TYPE), StudioAccount.class);
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * PUT to the account's own path. No check here ties accountId to anything inside the body;
     * both the path id and the body are sent exactly as given.
     */
    @Override
    public StudioAccount updateAccount(UUID accountId, StudioAccount studioAccount) throws ResourceException {

        logger.debug(marker, "{} called", "accounts/{accountId}");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("accounts/{accountId}").build(accountId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(studioAccount, MediaType.APPLICATION_JSON_TYPE), StudioAccount.class);
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    
    /**
     * Sends the whole settings list as one JSON array in a PUT. In this route the id follows the
     * settings segment (accounts/settings/<id>), unlike the accounts/<id>/... routes. The media
     * type is passed as the string APPLICATION_JSON, which Entity.entity parses to the same type
     * the other methods pass as a constant. The reply is read back as a list through GenericType.
     */
    @Override
    public List<StudioAccountSetting> updateAccountSettings(
            UUID accountId, 
            List<StudioAccountSetting> settings) 
                throws ResourceException {

        logger.debug(marker, "{} called", "accounts/settings/{accountId}");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("accounts/settings/{accountId}").build(accountId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(settings, MediaType.APPLICATION_JSON), new GenericType<List<StudioAccountSetting>>() {});
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    
    /**
     * GET on the same accounts/settings/<id> route that updateAccountSettings writes to, so a read
     * after an update addresses the same resource.
     */
    @Override
    public List<StudioAccountSetting> getAccountSettings(UUID accountId) 
            throws ResourceException {

        logger.debug(marker, "{} called", "accounts/settings/{accountId}");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("accounts/settings/{accountId}").build(accountId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<StudioAccountSetting>>() {});
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    
    /**
     * request() is called with no Accept type because the reply body is never read.
     */
    @Override
    public void deleteAccount(UUID accountId) throws ResourceException {

        logger.debug(marker, "{} called", "accounts/{accountId}");
        try {
            // The untyped delete() returns a Response, which is closed unread. An error status
            // still reaches the catch, because the target's ResourceExceptionFilter throws on it.
            webTarget
                    .path(UriBuilder.fromPath("accounts/{accountId}").build(accountId).toString())
                    .request()
                    .delete()
                    .close();
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * The id sits between accounts and ldss, so account A yields the path accounts/A/ldss. The
     * reply is read as a list through GenericType, like the other collection reads.
     */
    @Override
    public List<Lds> getAccountLdss(UUID accountId) throws ResourceException {

        logger.debug(marker, "{} called", "accounts/{accountId}/ldss");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("accounts/{accountId}/ldss").build(accountId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<Lds>>() {
                    });
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * Same shape as getAccountLdss, with log-archives as the final segment:
     * accounts/A/log-archives.
     */
    @Override
    public List<LogArchive> getAccountLogArchives(UUID accountId) throws ResourceException {

        logger.debug(marker, "{} called", "accounts/{accountId}/log-archives");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("accounts/{accountId}/log-archives").build(accountId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<LogArchive>>() {
                    });
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * Returns the entries for all users of the account in one list. getAccountUserPermissions
     * reads a single user's entry from this same route, with the user id appended as one more
     * segment.
     */
    @Override
    public List<StudioAccountUserPermissions> getAccountUsersPermissions(UUID accountId) throws ResourceException {

        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("accounts/{accountId}/user-permissions").build(accountId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<StudioAccountUserPermissions>>() {
                    });
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * GET on accounts/A/users. The list element type is the shared common User model, not a
     * studio-specific type.
     */
    @Override
    public List<User> getAccountUsers(UUID accountId) throws ResourceException {

        logger.debug(marker, "{} called", "accounts/{accountId}/users");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("accounts/{accountId}/users").build(accountId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<User>>() {
                    });
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    @Override
    public StudioAccountUserPermissions getAccountUserPermissions(UUID accountId, UUID userId)
            throws ResourceException {

        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");
        try {
            // build fills templates by position, so accountId goes to {accountId} and userId to
            // {userId}: account A and user U give accounts/A/user-permissions/U. Both are UUIDs,
            // so swapping the arguments still compiles but addresses a different resource.
            return webTarget
                    .path(UriBuilder.fromPath("accounts/{accountId}/user-permissions/{userId}").build(accountId, userId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(StudioAccountUserPermissions.class);
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * Only the account id goes into the path and no user id is sent, unlike the other
     * user-permission routes. The reply is a flat list of StudioAccountPermission, not a
     * StudioAccountUserPermissions wrapper.
     */
    @Override
    public List<StudioAccountPermission> getFinalAccountUserPermissionsForToken(UUID accountId)
            throws ResourceException {

        logger.debug(marker, "{} called", "accounts/{accountId}/final-user-permissions");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("accounts/{accountId}/final-user-permissions").build(accountId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<StudioAccountPermission>>() {
                    });
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * POST to the per-user route: both ids travel in the path and the body carries the permissions
     * object. The argument order (account, then user) matches the template order.
     */
    @Override
    public StudioAccountUserPermissions createAccountUserPermissions(
            UUID accountId,
            UUID userId,
            StudioAccountUserPermissions studioAccountUserPermissions) throws ResourceException {

        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("accounts/{accountId}/user-permissions/{userId}").build(accountId, userId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .post(Entity.entity(studioAccountUserPermissions, MediaType.APPLICATION_JSON_TYPE), StudioAccountUserPermissions.class);
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * PUT to the same path used by the get and create calls for one user. Whether an entry is
     * created or replaced depends only on which of these methods the caller picks.
     */
    @Override
    public StudioAccountUserPermissions updateAccountUserPermissions(
            UUID accountId,
            UUID userId,
            StudioAccountUserPermissions studioAccountUserPermissions) throws ResourceException {

        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("accounts/{accountId}/user-permissions/{userId}").build(accountId, userId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(studioAccountUserPermissions, MediaType.APPLICATION_JSON_TYPE), StudioAccountUserPermissions.class);
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * Same untyped delete as deleteAccount, so an error status is raised by the target's
     * ResourceExceptionFilter.
     */
    @Override
    public void deleteAccountUserPermissions(UUID accountId, UUID userId) throws ResourceException {

        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");
        try {
            webTarget
                    .path(UriBuilder.fromPath("accounts/{accountId}/user-permissions/{userId}").build(accountId, userId).toString())
                    .request()
                    .delete()
                    .close();
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * Group counterpart of getAccountUsersPermissions, on accounts/A/group-permissions. It returns
     * every group entry of the account in one list.
     */
    @Override
    public List<StudioAccountGroupPermissions> getAccountGroupsPermissions(UUID accountId) throws ResourceException {

        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("accounts/{accountId}/group-permissions").build(accountId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<StudioAccountGroupPermissions>>() {
                    });
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * groupId fills the second template slot, so account A and group G give
     * accounts/A/group-permissions/G, just as userId does for the user routes.
     */
    @Override
    public StudioAccountGroupPermissions getAccountGroupPermissions(UUID accountId, UUID groupId)
            throws ResourceException {

        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("accounts/{accountId}/group-permissions/{groupId}").build(accountId, groupId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(StudioAccountGroupPermissions.class);
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * POST with both ids in the path and the group permissions as the JSON body. The reply is
     * decoded as the stored entry.
     */
    @Override
    public StudioAccountGroupPermissions createAccountGroupPermissions(
            UUID accountId,
            UUID groupId,
            StudioAccountGroupPermissions studioAccountGroupPermissions) throws ResourceException {

        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("accounts/{accountId}/group-permissions/{groupId}").build(accountId, groupId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .post(Entity.entity(studioAccountGroupPermissions, MediaType.APPLICATION_JSON_TYPE), StudioAccountGroupPermissions.class);
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * PUT to the same per-group path as the get and create calls, sending the full group
     * permissions object.
     */
    @Override
    public StudioAccountGroupPermissions updateAccountGroupPermissions(
            UUID accountId,
            UUID groupId,
            StudioAccountGroupPermissions studioAccountGroupPermissions) throws ResourceException {

        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("accounts/{accountId}/group-permissions/{groupId}").build(accountId, groupId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(studioAccountGroupPermissions, MediaType.APPLICATION_JSON_TYPE), StudioAccountGroupPermissions.class);
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * Same untyped delete as deleteAccount, so an error status is raised by the target's
     * ResourceExceptionFilter.
     */
    @Override
    public void deleteAccountGroupPermissions(UUID accountId, UUID groupId) throws ResourceException {

        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");
        try {
            webTarget
                    .path(UriBuilder.fromPath("accounts/{accountId}/group-permissions/{groupId}").build(accountId, groupId).toString())
                    .request()
                    .delete()
                    .close();
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * Returns overview entries for the given account ID, which is sent as the single path value.
     */
    @Override
    public List<StudioAccountUserPermissionsOverview> getAccountUserPermissionsOverview(UUID accountId)
            throws ResourceException {

        logger.debug(marker, "{} called", "accounts/user-account-permissions-overview/{accountId}");
        try {
            // Unlike the accounts/<id>/... routes, the id here comes after a fixed segment, giving
            // accounts/user-account-permissions-overview/<id>.
            return webTarget
                    .path(UriBuilder.fromPath("accounts/user-account-permissions-overview/{accountId}").build(accountId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<StudioAccountUserPermissionsOverview>>() {
                    });
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * Create carries only accountId in the path, as accounts/settings/map/A. Update and delete add
     * settingsMapId as a second segment, giving accounts/settings/map/A/M.
     */
    @Override
    public StudioAccountSettingsMap createAccountSettingsMap(UUID accountId, StudioAccountSettingsMap studioAccountSettingsMap)
            throws ResourceException {

        logger.debug(marker, "{} called", "accounts/settings/map/{accountId}");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("accounts/settings/map/{accountId}").build(accountId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .post(Entity.entity(studioAccountSettingsMap, MediaType.APPLICATION_JSON_TYPE), StudioAccountSettingsMap.class);
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * Values are filled by position, accountId then settingsMapId. Account A and map M give
     * accounts/settings/map/A/M.
     */
    @Override
    public StudioAccountSettingsMap updateAccountSettingsMap(
            UUID accountId,
            UUID settingsMapId,
            StudioAccountSettingsMap studioAccountSettingsMap) throws ResourceException {

        logger.debug(marker, "{} called", "accounts/settings/map/{accountId}/{settingsMapId}");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("accounts/settings/map/{accountId}/{settingsMapId}").build(accountId, settingsMapId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(studioAccountSettingsMap, MediaType.APPLICATION_JSON_TYPE), StudioAccountSettingsMap.class);
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * Same untyped delete as deleteAccount, so an error status is raised by the target's
     * ResourceExceptionFilter.
     */
    @Override
    public void deleteAccountSettingsMap(UUID accountId, UUID settingsMapId) throws ResourceException {

        logger.debug(marker, "{} called", "accounts/settings/map/{accountId}/{settingsMapId}");
        try {
            webTarget
                    .path(UriBuilder.fromPath("accounts/settings/map/{accountId}/{settingsMapId}").build(accountId, settingsMapId).toString())
                    .request()
                    .delete()
                    .close();
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

    /**
     * GET on the same accounts/settings/map/A route that createAccountSettingsMap posts to. It
     * returns every settings map of the account as a list.
     */
    @Override
    public List<StudioAccountSettingsMap> getAccountSettingsMaps(UUID accountId) throws ResourceException {

        logger.debug(marker, "{} called", "accounts/settings/map/{accountId}");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("accounts/settings/map/{accountId}").build(accountId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<StudioAccountSettingsMap>>() {
                    });
        } catch (Throwable e) {
            throw handleAndThrow(e);
        }

    }

}

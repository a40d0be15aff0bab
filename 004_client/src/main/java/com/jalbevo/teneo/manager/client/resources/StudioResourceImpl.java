/*
 * Implements the studio part of the manager's REST API as a JAX-RS client. Each method maps one
 * call to one HTTP request under the "studio" path of the given base target and returns the
 * decoded JSON body. Every method follows the same steps: it logs the path template at debug level
 * with the shared marker, builds the path from a template and the ids, sends GET, POST, PUT or
 * DELETE with JSON, and passes any Throwable to handleAndThrow from the base class. The methods
 * share only the logger, target and marker handed to the base class, and none of them relies on an
 * earlier call.
 */
package com.jalbevo.teneo.manager.client.resources;

import static javax.ws.rs.core.MediaType.APPLICATION_JSON;
import static javax.ws.rs.core.MediaType.APPLICATION_JSON_TYPE;
import static javax.ws.rs.core.UriBuilder.fromPath;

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

import org.slf4j.LoggerFactory;
import org.slf4j.Marker;

/**
 * The client implementation of the {@link StudioResource}.
 * 
 * @see StudioResource for object-level documentation.
 */
public class StudioResourceImpl extends AbstractResource implements StudioResource, SettingsResource {

	/**
	 * Every request in this class is relative to the base target plus a "studio" segment.
	 * WebTarget.path returns a new target, so the caller's baseTarget itself is not changed.
	 */
	public StudioResourceImpl(WebTarget baseTarget, Marker marker) {
		super(LoggerFactory.getLogger(StudioResourceImpl.class), baseTarget.path("studio"), marker);
	}

	@Override
	public List<Setting> getSettings() throws ResourceException {
		// The log line records the path template, not the resolved path, so no ids appear at debug
		// level; every method in this class logs this way.
		logger.debug(marker, "{} called", "settings");

		try {
			// The anonymous GenericType subclass keeps List<Setting> available at runtime, which
			// type erasure would otherwise lose, so the JSON provider knows to decode each array
			// element as a Setting.
			return webTarget
					.path("settings")
					.request(APPLICATION_JSON)
					.get(new GenericType<List<Setting>>() {
					});
		} catch (Throwable t) {
			// The result of handleAndThrow is thrown here, so the compiler sees that this path
			// cannot fall through without a return. Because the catch takes Throwable, an error
			// status raised by the typed get, a connection failure and even an Error all end up in
			// the same handler.
			throw handleAndThrow(t);
		}
	}

	@Override
	public List<StudioAccount> getAccounts() throws ResourceException {
		logger.debug(marker, "{} called", "accounts");

		try {
			// Sends a GET to studio/accounts with a JSON Accept header and decodes the array
			// through GenericType, as getSettings does.
			return webTarget
					.path("accounts")
					.request(APPLICATION_JSON)
					.get(new GenericType<List<StudioAccount>>() {
					});
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public StudioAccount getAccount(UUID accountId) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/{accountId}");

		try {
			// UriBuilder fills {accountId} with the UUID's text form, e.g.
			// accounts/123e4567-e89b-12d3-a456-426614174000. A null accountId makes build throw
			// IllegalArgumentException before any request is sent, and the catch below passes that
			// to handleAndThrow.
			return webTarget
					.path(fromPath("accounts/{accountId}")
							.build(accountId)
							.toString())
					.request(APPLICATION_JSON)
					.get(StudioAccount.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public StudioAccount createAccount(StudioAccount account) throws ResourceException {
		logger.debug(marker, "{} called", "accounts");

		try {
			// Posts the account as JSON to the collection path. The returned object is decoded
			// from the response body and is a different object from the one passed in.
			return webTarget
					.path("accounts")
					.request(APPLICATION_JSON)
					.post(Entity.entity(account, APPLICATION_JSON_TYPE), StudioAccount.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public StudioAccount updateAccount(UUID accountId, StudioAccount account) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/{accountId}");

		try {
			// The id travels in the path and the full account in the PUT body; nothing in this
			// method checks that the two agree.
			return webTarget
					.path(fromPath("accounts/{accountId}")
							.build(accountId)
							.toString())
					.request(APPLICATION_JSON)
					.put(Entity.entity(account, APPLICATION_JSON_TYPE), StudioAccount.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public List<StudioAccountSetting> updateAccountSettings(UUID accountId, List<StudioAccountSetting> accountSettings) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/settings/{accountId}");

		try {
			// The string "application/json" names the same media type as APPLICATION_JSON_TYPE
			// used elsewhere. The whole list goes in one PUT, and the list in the reply is decoded
			// through the GenericType. Settings paths put the id last, after accounts/settings.
			return webTarget
					.path(fromPath("accounts/settings/{accountId}")
							.build(accountId)
							.toString())
					.request(APPLICATION_JSON)
					.put(Entity.entity(accountSettings, "application/json"), new GenericType<List<StudioAccountSetting>>() {
					});
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public List<StudioAccountSetting> getAccountSettings(UUID accountId) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/settings/{accountId}");

		try {
			// Uses the same path as updateAccountSettings, read with GET instead of PUT.
			return webTarget
					.path(fromPath("accounts/settings/{accountId}")
							.build(accountId)
							.toString())
					.request(APPLICATION_JSON)
					.get(new GenericType<List<StudioAccountSetting>>() {
					});
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public void deleteAccount(UUID accountId) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/{accountId}");

		try {
			// delete() without a response type returns a Response, which is closed. In JAX-RS
			// such a call does not throw on an error status, so only failures before a response
			// arrives reach the catch. No Accept type is set because no body is read.
			webTarget
					.path(fromPath("accounts/{accountId}")
							.build(accountId)
							.toString())
					.request()
					.delete()
					.close();
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}

	}

	@Override
	public List<Lds> getAccountLdss(UUID accountId) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/{accountId}/ldss");

		try {
			// Account sub-resources put the id directly after accounts, e.g. accounts/<id>/ldss,
			// while settings paths place it at the end.
			return webTarget
					.path(fromPath("accounts/{accountId}/ldss")
							.build(accountId)
							.toString())
					.request(APPLICATION_JSON)
					.get(new GenericType<List<Lds>>() {
					});
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public List<LogArchive> getAccountLogArchives(UUID accountId) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/{accountId}/log-archives");

		try {
			// Sends a GET to the log-archives sub-resource of one account, decoding the list
			// through GenericType.
			return webTarget
					.path(fromPath("accounts/{accountId}/log-archives")
							.build(accountId)
							.toString())
					.request(APPLICATION_JSON)
					.get(new GenericType<List<LogArchive>>() {
					});
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public List<StudioAccountUserPermissions> getAccountUsersPermissions(UUID accountId) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions");

		try {
			// Returns the per-user permission entries of the account as one list;
			// getAccountUserPermissions reads a single entry.
			return webTarget
					.path(fromPath("accounts/{accountId}/user-permissions")
							.build(accountId)
							.toString())
					.request(APPLICATION_JSON)
					.get(new GenericType<List<StudioAccountUserPermissions>>() {
					});
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}
	
	@Override
	public List<User> getAccountUsers(UUID accountId) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/{accountId}/users");

		try {
			// Sends a GET to the users sub-resource, decoding each element as a User.
			return webTarget
					.path(fromPath("accounts/{accountId}/users")
							.build(accountId)
							.toString())
					.request(APPLICATION_JSON)
					.get(new GenericType<List<User>>() {
					});
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public StudioAccountUserPermissions getAccountUserPermissions(UUID accountId, UUID userId) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");

		try {
			// build takes values in the order the placeholders first appear, so accountId fills
			// the first slot and userId the second. Both are UUIDs, so swapped arguments still
			// compile and only address a different resource.
			return webTarget
					.path(fromPath("accounts/{accountId}/user-permissions/{userId}")
							.build(accountId, userId)
							.toString())
					.request(APPLICATION_JSON)
					.get(StudioAccountUserPermissions.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}
	
	@Override
	public List<StudioAccountPermission> getFinalAccountUserPermissionsForToken(UUID accountId) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/{accountId}/final-user-permissions");

		try {
			// Only the account id is placed in this path; this method sends no user id.
			return webTarget
					.path(fromPath("accounts/{accountId}/final-user-permissions")
							.build(accountId)
							.toString())
					.request(APPLICATION_JSON)
					.get(new GenericType<List<StudioAccountPermission>>() {});
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public StudioAccountUserPermissions createAccountUserPermissions(UUID accountId, UUID userId, StudioAccountUserPermissions studioAccountUserPermissions) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");

		try {
			// Posts to the same path that get, update and delete use for one user. The user id
			// comes from the path, and the body is sent as given.
			return webTarget
					.path(fromPath("accounts/{accountId}/user-permissions/{userId}")
							.build(accountId, userId)
							.toString())
					.request(APPLICATION_JSON)
					.post(Entity.entity(studioAccountUserPermissions, APPLICATION_JSON_TYPE), StudioAccountUserPermissions.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public StudioAccountUserPermissions updateAccountUserPermissions(UUID accountId, UUID userId, StudioAccountUserPermissions studioAccountUserPermissions) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");

		try {
			// Uses the same two-id path as createAccountUserPermissions but with PUT, so the
			// placeholder order rule applies here as well.
			return webTarget
					.path(fromPath("accounts/{accountId}/user-permissions/{userId}")
							.build(accountId, userId)
							.toString())
					.request(APPLICATION_JSON)
					.put(Entity.entity(studioAccountUserPermissions, APPLICATION_JSON_TYPE), StudioAccountUserPermissions.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public void deleteAccountUserPermissions(UUID accountId, UUID userId) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");

		try {
			// As in deleteAccount, the Response is closed unread and its status is never examined,
			// so an error status returns normally instead of reaching the catch.
			webTarget
					.path(fromPath("accounts/{accountId}/user-permissions/{userId}")
							.build(accountId, userId)
							.toString())
					.request()
					.delete()
					.close();
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public List<StudioAccountGroupPermissions> getAccountGroupsPermissions(UUID accountId) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions");

		try {
			// Sends a GET to the group-permissions list of one account; getAccountGroupPermissions
			// reads a single group's entry.
			return webTarget
					.path(fromPath("accounts/{accountId}/group-permissions")
							.build(accountId)
							.toString())
					.request(APPLICATION_JSON)
					.get(new GenericType<List<StudioAccountGroupPermissions>>() {
					});
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public StudioAccountGroupPermissions getAccountGroupPermissions(UUID accountId, UUID groupId) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");

		try {
			// accountId fills the first placeholder and groupId the second, in argument order,
			// just as user ids do in the user-permission methods.
			return webTarget
					.path(fromPath("accounts/{accountId}/group-permissions/{groupId}")
							.build(accountId, groupId)
							.toString())
					.request(APPLICATION_JSON)
					.get(StudioAccountGroupPermissions.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public StudioAccountGroupPermissions createAccountGroupPermissions(UUID accountId, UUID groupId, StudioAccountGroupPermissions studioAccountGroupPermissions) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");

		try {
			// Posts the group permissions to the per-group path and decodes the reply as a new
			// StudioAccountGroupPermissions.
			return webTarget
					.path(fromPath("accounts/{accountId}/group-permissions/{groupId}")
							.build(accountId, groupId)
							.toString())
					.request(APPLICATION_JSON)
					.post(Entity.entity(studioAccountGroupPermissions, APPLICATION_JSON_TYPE), StudioAccountGroupPermissions.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public StudioAccountGroupPermissions updateAccountGroupPermissions(UUID accountId, UUID groupId, StudioAccountGroupPermissions studioAccountGroupPermissions) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");

		try {
			// Sends a PUT to the same per-group path as create, so the two differ only in HTTP
			// method.
			return webTarget
					.path(fromPath("accounts/{accountId}/group-permissions/{groupId}")
							.build(accountId, groupId)
							.toString())
					.request(APPLICATION_JSON)
					.put(Entity.entity(studioAccountGroupPermissions, APPLICATION_JSON_TYPE), StudioAccountGroupPermissions.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public void deleteAccountGroupPermissions(UUID accountId, UUID groupId) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");

		try {
			// The Response is closed without a body, and no Accept type is set; an error status is
			// not checked.
			webTarget
					.path(fromPath("accounts/{accountId}/group-permissions/{groupId}")
							.build(accountId, groupId)
							.toString())
					.request()
					.delete()
					.close();
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public List<StudioAccountUserPermissionsOverview> getAccountUserPermissionsOverview(UUID accountId) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/user-account-permissions-overview/{accountId}");

		try {
			// Placeholder names are not matched against argument names. The single value given,
			// accountId, fills the {accountId} slot by position.
			return webTarget
					.path(fromPath("accounts/user-account-permissions-overview/{accountId}")
							.build(accountId)
							.toString())
					.request(APPLICATION_JSON)
					.get(new GenericType<List<StudioAccountUserPermissionsOverview>>() {
					});
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public StudioAccountSettingsMap createAccountSettingsMap(UUID accountId, StudioAccountSettingsMap studioAccountSettingsMap) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/settings/map/{accountId}");

		try {
			// Posts to the account's map collection, the same path getAccountSettingsMaps reads
			// with GET. Only update and delete add the map id as a second segment.
			return webTarget
					.path(fromPath("accounts/settings/map/{accountId}")
							.build(accountId)
							.toString())
					.request(APPLICATION_JSON)
					.post(Entity.entity(studioAccountSettingsMap, APPLICATION_JSON_TYPE), StudioAccountSettingsMap.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public StudioAccountSettingsMap updateAccountSettingsMap(UUID accountId, UUID settingsMapId, StudioAccountSettingsMap studioAccountSettingsMap) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/settings/map/{accountId}/{settingsMapId}");

		try {
			// The values fill accounts/settings/map/{accountId}/{settingsMapId} in order, so the
			// map id must be the second argument to build.
			return webTarget
					.path(fromPath("accounts/settings/map/{accountId}/{settingsMapId}")
							.build(accountId, settingsMapId)
							.toString())
					.request(APPLICATION_JSON)
					.put(Entity.entity(studioAccountSettingsMap, APPLICATION_JSON_TYPE), StudioAccountSettingsMap.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public void deleteAccountSettingsMap(UUID accountId, UUID settingsMapId) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/settings/map/{accountId}/{settingsMapId}");

		try {
			// As with the other deletes, the Response is closed unread and a failing status does
			// not throw.
			webTarget
					.path(fromPath("accounts/settings/map/{accountId}/{settingsMapId}")
							.build(accountId, settingsMapId)
							.toString())
					.request()
					.delete()
					.close();
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	@Override
	public List<StudioAccountSettingsMap> getAccountSettingsMaps(UUID accountId) throws ResourceException {
		logger.debug(marker, "{} called", "accounts/settings/map/{accountId}");

		try {
			// Reads every settings map of the account from the path that createAccountSettingsMap
			// posts to, decoding the array through GenericType.
			return webTarget
					.path(fromPath("accounts/settings/map/{accountId}")
							.build(accountId)
							.toString())
					.request(APPLICATION_JSON)
					.get(new GenericType<List<StudioAccountSettingsMap>>() {
					});
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}
}

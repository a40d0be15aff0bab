/*
 * Client-side proxy that turns each CommonResource call into one HTTP request under the "common"
 * path of a JAX-RS WebTarget, covering log archives and their import, LDSs, users, groups, and the
 * access roles and studio permissions that link them. Every method follows the same sequence: log
 * the endpoint template at debug level with the shared marker, build the relative path with any
 * UUIDs filled in through UriBuilder, send the request, and map a JSON body to the model type. The
 * logger, webTarget and marker are inherited from AbstractResource and set once by the
 * constructor; the methods share no other state and need no call order. Any Throwable raised along
 * the way is passed to handleAndThrow, and whatever that returns is thrown.
 */
package com.jalbevo.teneo.manager.client.resources;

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
import com.jalbevo.teneo.manager.api.resources.CommonResource;

import java.io.InputStream;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriBuilder;

import org.slf4j.LoggerFactory;
import org.slf4j.Marker;

/**
 * CommonResource implementation.
 */
public class CommonResourceImpl extends AbstractResource implements CommonResource {

	/**
	 * Constructor for the Resource.
	 * 
	 * @param pWebTarget the webTarget to be used.
	 */
	public CommonResourceImpl(WebTarget pWebTarget, Marker pMarker) {
		// The "common" segment is appended here once, so every path below is relative to it; for
		// example "log-archives" resolves to the base target plus common/log-archives. path()
		// returns a new WebTarget, so the caller's pWebTarget is not changed.
		super(LoggerFactory.getLogger(CommonResourceImpl.class), pWebTarget.path("common"), pMarker);
	}

	/**
	 * Fetches all log archives. The anonymous GenericType subclass keeps the List<LogArchive>
	 * element type, which a plain class literal would lose to erasure, so the JSON reader can
	 * build LogArchive elements rather than untyped maps.
	 */
	@Override
	public List<LogArchive> getLogArchives() throws ResourceException {
		// The second argument fills the single {} placeholder, so this logs "log-archives called";
		// only the endpoint template is logged, never ids or request bodies.
		logger.debug(marker, "{} called", "log-archives");
		try {
			
			return webTarget
					.path("log-archives")
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<LogArchive>>(){});
		} catch(Throwable e) {
			// Catching Throwable sends every failure here, including the WebApplicationException
			// that the typed get throws for a non-success status and any error while reading the
			// body. Writing throw in front of the call lets the compiler treat this branch as
			// never returning normally.
			throw handleAndThrow(e);
		}				
	}

	/**
	 * Reads one archive by id; a GenericType over a non-generic class behaves like passing
	 * LogArchive.class, the form getGroup uses.
	 */
	@Override
	public LogArchive getLogArchive(UUID pLogArchiveId) throws ResourceException {
		// The braces in the template are logged literally because SLF4J substitutes the argument
		// only once, giving "log-archives/{logArchiveId} called".
		logger.debug(marker, "{} called", "log-archives/{logArchiveId}");
		try {
			
			// UriBuilder fills the template from the UUID's string form, so id
			// 123e4567-e89b-12d3-a456-426614174000 gives
			// log-archives/123e4567-e89b-12d3-a456-426614174000. A null id makes build throw
			// IllegalArgumentException, which the catch below also hands to handleAndThrow.
			return webTarget
					.path(UriBuilder.fromPath("log-archives/{logArchiveId}").build(pLogArchiveId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<LogArchive>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * POSTs the archive as a JSON body to the collection path and returns the LogArchive decoded
	 * from the response; the argument is only serialized, so callers should keep the returned
	 * object.
	 */
	@Override
	public LogArchive createLogArchive(LogArchive pLogArchive) throws ResourceException {
		logger.debug(marker, "{} called", "log-archives");
		try {
			
			return webTarget
					.path("log-archives")
					.request(MediaType.APPLICATION_JSON)
					.post(Entity.entity(pLogArchive, MediaType.APPLICATION_JSON_TYPE), LogArchive.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * PUTs to the id path. The id in the URL comes from pLogArchiveId alone; whatever id
	 * pLogArchive holds is sent in the body as given.
	 */
	@Override
	public LogArchive updateLogArchive(UUID pLogArchiveId, LogArchive pLogArchive) throws ResourceException {
		logger.debug(marker, "{} called", "log-archives/{logArchiveId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("log-archives/{logArchiveId}").build(pLogArchiveId).toString())
					.request(MediaType.APPLICATION_JSON)
					.put(Entity.entity(pLogArchive, MediaType.APPLICATION_JSON_TYPE), LogArchive.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * The force flag travels as a query parameter, e.g. log-archives/<id>?force=true; false is
	 * sent explicitly as force=false rather than left out.
	 */
	@Override
	public void deleteLogArchive(UUID logArchiveId, boolean force) throws ResourceException {
		logger.debug(marker, "{} called", "log-archives/{logArchiveId}");
		try {
			
			// request() sets no Accept type because no body is read. The Response from delete() is
			// closed at once to release the connection; this untyped form does not itself throw
			// for an error status, so only failures raised while sending reach handleAndThrow.
			webTarget
					.path(UriBuilder.fromPath("log-archives/{logArchiveId}").build(logArchiveId).toString())
					.queryParam("force", force)
					.request()
					.delete()
					.close();
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * Lists all LDS records with the same GenericType technique as getLogArchives.
	 */
	@Override
	public List<Lds> getLdss() throws ResourceException {
		logger.debug(marker, "{} called", "ldss");
		try {
			
			return webTarget
					.path("ldss")
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<Lds>>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	@Override
	public Lds getLds(UUID pLdsId) throws ResourceException {
		logger.debug(marker, "{} called", "ldss/{ldsId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}").build(pLdsId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<Lds>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * Same POST-and-read-back pattern as createLogArchive, against the ldss collection.
	 */
	@Override
	public Lds createLds(Lds pLds) throws ResourceException {
		logger.debug(marker, "{} called", "ldss");
		try {
			
			return webTarget
					.path("ldss")
					.request(MediaType.APPLICATION_JSON)
					.post(Entity.entity(pLds, MediaType.APPLICATION_JSON_TYPE), Lds.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	@Override
	public Lds updateLds(UUID pLdsId, Lds pLds) throws ResourceException {
		logger.debug(marker, "{} called", "ldss/{ldsId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}").build(pLdsId).toString())
					.request(MediaType.APPLICATION_JSON)
					.put(Entity.entity(pLds, MediaType.APPLICATION_JSON_TYPE), Lds.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * Unlike deleteLogArchive, no force parameter is sent.
	 */
	@Override
	public void deleteLds(UUID pLdsId) throws ResourceException {
		logger.debug(marker, "{} called", "ldss/{ldsId}");
		try {
			
			webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}").build(pLdsId).toString())
					.request()
					.delete()
					.close();
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	@Override
	public List<User> getUsers() throws ResourceException {
		logger.debug(marker, "{} called", "users");
		try {
			
			return webTarget
					.path("users")
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<User>>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * No id goes into the path; the single User is whatever the server answers for the fixed
	 * user-info endpoint, unlike getUser, which names the user.
	 */
	@Override
	public User getUserInfo() throws ResourceException {
		logger.debug(marker, "{} called", "user-info");
		try {
			
			return webTarget
					.path("user-info")
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<User>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	@Override
	public User getUser(UUID pUserId) throws ResourceException {
		logger.debug(marker, "{} called", "users/{userId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("users/{userId}").build(pUserId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<User>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	@Override
	public User createUser(User pUser) throws ResourceException {
		logger.debug(marker, "{} called", "users");
		try {
			
			return webTarget
					.path("users")
					.request(MediaType.APPLICATION_JSON)
					.post(Entity.entity(pUser, MediaType.APPLICATION_JSON_TYPE), User.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * The password string itself is the PUT body, labelled application/json, and the path is
	 * user-password/{userId} rather than a segment under users/.
	 */
	@Override
	public void resetUserPassword(UUID pUserId, String pPassword) throws ResourceException {
		logger.debug(marker, "{} called", "user-password/{userId}");
		try {
			
			// The Response is closed straight away because nothing is read from it.
			webTarget
					.path(UriBuilder.fromPath("user-password/{userId}").build(pUserId).toString())
					.request()
					.put(Entity.entity(pPassword, MediaType.APPLICATION_JSON_TYPE))
					.close();
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	@Override
	public User updateUser(UUID pUserId, User pUser) throws ResourceException {
		logger.debug(marker, "{} called", "users/{userId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("users/{userId}").build(pUserId).toString())
					.request(MediaType.APPLICATION_JSON)
					.put(Entity.entity(pUser, MediaType.APPLICATION_JSON_TYPE), User.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	@Override
	public void deleteUser(UUID pUserId) throws ResourceException {
		logger.debug(marker, "{} called", "users/{userId}");
		try {
			
			webTarget
					.path(UriBuilder.fromPath("users/{userId}").build(pUserId).toString())
					.request()
					.delete()
					.close();
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * A single object comes back, so a plain class literal is enough; contrast
	 * getStudioAccountUserPermissions, which reads a list from the sibling
	 * studio-account-permissions path.
	 */
	@Override
	public StudioAccountUserPermissionsOverview getStudioAccountUserPermissionsOverview(UUID userId)
			throws ResourceException {
		logger.debug(marker, "{} called", "users/studio-account-permissions-overview/{userId}");
		try {
					
			return webTarget
					.path(UriBuilder.fromPath("users/studio-account-permissions-overview/{userId}")
							.build(userId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(StudioAccountUserPermissionsOverview.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	@Override
	public List<StudioAccountUserPermissions> getStudioAccountUserPermissions(UUID userId) throws ResourceException {
		logger.debug(marker, "{} called", "users/studio-account-permissions/{userId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("users/studio-account-permissions/{userId}").build(userId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<StudioAccountUserPermissions>>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}	
	
	@Override
	public List<Group> getGroups() throws ResourceException {
		logger.debug(marker, "{} called", "groups");
		try {
					
			return webTarget
					.path("groups")
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<Group>>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * Uses Group.class directly, which gives the same result as the GenericType form used by
	 * getUser.
	 */
	@Override
	public Group getGroup(UUID pGroupId) throws ResourceException {
		logger.debug(marker, "{} called", "groups/{groupId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("groups/{groupId}").build(pGroupId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(Group.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	@Override
	public Group createGroup(Group pGroup) throws ResourceException {
		logger.debug(marker, "{} called", "groups");
		try {
			
			return webTarget
					.path("groups")
					.request(MediaType.APPLICATION_JSON)
					.post(Entity.entity(pGroup, MediaType.APPLICATION_JSON_TYPE), Group.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	@Override
	public Group updateGroup(UUID pGroupId, Group pGroup) throws ResourceException {
		logger.debug(marker, "{} called", "groups/{groupId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("groups/{groupId}").build(pGroupId).toString())
					.request(MediaType.APPLICATION_JSON)
					.put(Entity.entity(pGroup, MediaType.APPLICATION_JSON_TYPE), Group.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	@Override
	public void deleteGroup(UUID pGroupId) throws ResourceException {
		logger.debug(marker, "{} called", "groups/{groupId}");
		try {
			
			webTarget
					.path(UriBuilder.fromPath("groups/{groupId}").build(pGroupId).toString())
					.request()
					.delete()
					.close();
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}	
	
	/**
	 * PUTs the full list of user ids to groups/users/{groupId} and reads a List<UUID> back through
	 * the put overload that takes a GenericType; GET on the same path is getGroupUsers. An empty
	 * list is serialized and sent like any other.
	 */
	@Override
	public List<UUID> updateGroupUsers(UUID groupId, List<UUID> userIds) throws ResourceException {
		logger.debug(marker, "{} called", "groups/users/{groupId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("groups/users/{groupId}").build(groupId).toString())
					.request(MediaType.APPLICATION_JSON)
					.put(Entity.entity(userIds, MediaType.APPLICATION_JSON_TYPE), new GenericType<List<UUID>>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	@Override
	public List<UUID> getGroupUsers(UUID groupId) throws ResourceException {
		logger.debug(marker, "{} called", "groups/users/{groupId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("groups/users/{groupId}").build(groupId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<UUID>>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * Reads from the separate indirect-users path; like getGroupUsers it returns ids only, but
	 * from a different endpoint.
	 */
	@Override
	public List<UUID> getGroupIndirectUsers(UUID groupId) throws ResourceException {
		logger.debug(marker, "{} called", "groups/indirect-users/{groupId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("groups/indirect-users/{groupId}").build(groupId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<UUID>>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * Group counterpart of getStudioAccountUserPermissions, reading a list from
	 * groups/studio-account-permissions/{groupId}.
	 */
	@Override
	public List<StudioAccountGroupPermissions> getStudioAccountGroupPermissions(UUID groupId) throws ResourceException {
		logger.debug(marker, "{} called", "groups/studio-account-permissions/{groupId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("groups/studio-account-permissions/{groupId}").build(groupId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<StudioAccountGroupPermissions>>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}	
	
	/**
	 * Lists every user's role entry for one LDS from the collection path
	 * ldss/{ldsId}/user-access-roles, which has no trailing user id.
	 */
	@Override
	public List<LdsUserAccessRoles> getLdsUsersAccessRoles(UUID pLdsId) throws ResourceException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/user-access-roles");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/user-access-roles").build(pLdsId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<LdsUserAccessRoles>>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * build fills template variables in the order given, so pLdsId lands in {ldsId} and pUserId in
	 * {userId}, e.g. ldss/<lds>/user-access-roles/<user>; swapping the arguments would address a
	 * different pair without any error here.
	 */
	@Override
	public LdsUserAccessRoles getLdsUserAccessRoles(UUID pLdsId, UUID pUserId) throws ResourceException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/user-access-roles/{userId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/user-access-roles/{userId}").build(pLdsId, pUserId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(LdsUserAccessRoles.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * The path identifies the LDS and user and the body carries the roles; create uses POST and
	 * the update below uses PUT on the same path.
	 */
	@Override
	public LdsUserAccessRoles createLdsUserAccessRoles(UUID pLdsId, UUID pUserId, LdsUserAccessRoles pLdsUserAccessRoles) throws ResourceException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/user-access-roles/{userId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/user-access-roles/{userId}").build(pLdsId, pUserId).toString())
					.request(MediaType.APPLICATION_JSON)
					.post(Entity.entity(pLdsUserAccessRoles, MediaType.APPLICATION_JSON_TYPE), LdsUserAccessRoles.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	@Override
	public LdsUserAccessRoles updateLdsUserAccessRoles(UUID pLdsId, UUID pUserId, LdsUserAccessRoles pLdsUserAccessRoles) throws ResourceException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/user-access-roles/{userId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/user-access-roles/{userId}").build(pLdsId, pUserId).toString())
					.request(MediaType.APPLICATION_JSON)
					.put(Entity.entity(pLdsUserAccessRoles, MediaType.APPLICATION_JSON_TYPE), LdsUserAccessRoles.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	@Override
	public void deleteLdsUserAccessRoles(UUID pLdsId, UUID pUserId) throws ResourceException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/user-access-roles/{userId}");
		try {
			
			webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/user-access-roles/{userId}").build(pLdsId, pUserId).toString())
					.request()
					.delete()
					.close();
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}
	
	/**
	 * Overload keyed only by user: it goes through users/lds-access-roles/{userId} and returns a
	 * list, whereas the two-argument form returns one object from the ldss path.
	 */
	@Override
	public List<LdsUserAccessRoles> getLdsUserAccessRoles(UUID userId) throws ResourceException {
		logger.debug(marker, "{} called", "users/lds-access-roles/{userId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("users/lds-access-roles/{userId}").build(userId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<LdsUserAccessRoles>>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * Single overview object for one user, read with a plain class literal.
	 */
	@Override
	public LdsUserAccessRolesOverview getLdsUserAccessRolesOverview(UUID userId) throws ResourceException {
		logger.debug(marker, "{} called", "users/lds-access-roles-overview/{userId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("users/lds-access-roles-overview/{userId}").build(userId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(LdsUserAccessRolesOverview.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}	
	
	/**
	 * Takes only an LDS id; the final-user-access-roles path carries no user, and the result is
	 * bare LdsAccessRole values rather than LdsUserAccessRoles wrappers.
	 */
	@Override
	public List<LdsAccessRole> getFinalLdsUserAccessRolesForToken(UUID pLdsId) throws ResourceException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/final-user-access-roles");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/final-user-access-roles").build(pLdsId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<LdsAccessRole>>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * Group counterpart of getLdsUsersAccessRoles: all group role entries for one LDS.
	 */
	@Override
	public List<LdsGroupAccessRoles> getLdsGroupsAccessRoles(UUID pLdsId) throws ResourceException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/group-access-roles");
		try {
					
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/group-access-roles").build(pLdsId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<LdsGroupAccessRoles>>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}	

	/**
	 * Same element type as getLdsGroupsAccessRoles but keyed by group through
	 * groups/lds-access-roles/{groupId}.
	 */
	@Override
	public List<LdsGroupAccessRoles> getLdsGroupsAccessRolesByGroupId(UUID pGroupId) throws ResourceException {
		logger.debug(marker, "{} called", "groups/lds-access-roles/{groupId}");
		try {
					
			return webTarget
					.path(UriBuilder.fromPath("groups/lds-access-roles/{groupId}").build(pGroupId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<LdsGroupAccessRoles>>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}	
	
	/**
	 * Here the LDS id follows the fixed segment, ldss/user-access-roles-overview/{ldsId}, instead
	 * of preceding it as in ldss/{ldsId}/user-access-roles.
	 */
	@Override
	public List<LdsUserAccessRolesOverview> getLdsUserAccessRolesOverviewByLdsId(UUID ldsId)
			throws ResourceException {
		logger.debug(marker, "{} called", "ldss/user-access-roles-overview/{ldsId}");
		try {
					
			return webTarget
					.path(UriBuilder.fromPath("ldss/user-access-roles-overview/{ldsId}").build(ldsId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<LdsUserAccessRolesOverview>>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}
	
	/**
	 * As with the user variant, pLdsId fills {ldsId} and pGroupId fills {groupId} by argument
	 * order.
	 */
	@Override
	public LdsGroupAccessRoles getLdsGroupAccessRoles(UUID pLdsId, UUID pGroupId) throws ResourceException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/group-access-roles/{groupId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/group-access-roles/{groupId}").build(pLdsId, pGroupId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(LdsGroupAccessRoles.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	@Override
	public LdsGroupAccessRoles createLdsGroupAccessRoles(UUID pLdsId, UUID pGroupId, LdsGroupAccessRoles pLdsGroupAccessRoles) throws ResourceException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/group-access-roles/{groupId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/group-access-roles/{groupId}").build(pLdsId, pGroupId).toString())
					.request(MediaType.APPLICATION_JSON)
					.post(Entity.entity(pLdsGroupAccessRoles, MediaType.APPLICATION_JSON_TYPE), LdsGroupAccessRoles.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	@Override
	public LdsGroupAccessRoles updateLdsGroupAccessRoles(UUID pLdsId, UUID pGroupId, LdsGroupAccessRoles pLdsGroupAccessRoles) throws ResourceException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/group-access-roles/{groupId}");
		try {
					
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/group-access-roles/{groupId}").build(pLdsId, pGroupId).toString())
					.request(MediaType.APPLICATION_JSON)
					.put(Entity.entity(pLdsGroupAccessRoles, MediaType.APPLICATION_JSON_TYPE), LdsGroupAccessRoles.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	@Override
	public void deleteLdsGroupAccessRoles(UUID pLdsId, UUID pGroupId) throws ResourceException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/group-access-roles/{groupId}");
		try {
			
			webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/group-access-roles/{groupId}").build(pLdsId, pGroupId).toString())
					.request()
					.delete()
					.close();
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	// ----------------------------- Logs related ------------------------------------------------------------------------------------------
	
	@Override
	public List<YearWeekCount> getLogArchiveOverview(UUID logArchiveId) throws ResourceException {
		// Reads YearWeekCount entries for one archive; the fixed overview segment sits before the
		// id in log-archives/overview/{logArchiveId}.
		logger.debug(marker, "{} called", "log-archives/overview/{logArchiveId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("log-archives/overview/{logArchiveId}").build(logArchiveId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<YearWeekCount>>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * Reads a single LogArchiveStatus for the archive from the import/status path.
	 */
	@Override
	public LogArchiveStatus getLogArchiveImportStatus(UUID logArchiveId) throws ResourceException {
		logger.debug(marker, "{} called", "log-archives/import/status/{logArchiveId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("log-archives/import/status/{logArchiveId}").build(logArchiveId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(LogArchiveStatus.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * serverPath is the POST body, labelled application/json through the String media-type
	 * overload of Entity.entity; the Response is closed unread, so the method returns nothing
	 * beyond success or a thrown exception.
	 */
	@Override
	public void beginLogArchiveImport(UUID logArchiveId, String serverPath) throws ResourceException {
		logger.debug(marker, "{} called", "log-archives/import/begin/{logArchiveId}");
		try {
			
			webTarget
					.path(UriBuilder.fromPath("log-archives/import/begin/{logArchiveId}").build(logArchiveId).toString())
					.request()
					.post(Entity.entity(serverPath, MediaType.APPLICATION_JSON))
					.close();
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * The POST body is built with Entity.json(Optional.empty()) and JSON is requested as the reply
	 * type.
	 */
	@Override
	public void cancelLogArchiveImport(UUID logArchiveId) throws ResourceException {
		logger.debug(marker, "{} called", "log-archives/import/cancel/{logArchiveId}");
		try {
			
			webTarget
					.path(UriBuilder.fromPath("log-archives/import/cancel/{logArchiveId}").build(logArchiveId).toString())
					.request(MediaType.APPLICATION_JSON)
					.post(Entity.json(Optional.empty()));
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * Lists the import errors recorded for one archive.
	 */
	@Override
	public List<LogArchiveError> getLogArchiveImportErrors(UUID logArchiveId) throws ResourceException {
		logger.debug(marker, "{} called", "log-archives/import/errors/{logArchiveId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("log-archives/import/errors/{logArchiveId}").build(logArchiveId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<LogArchiveError>>(){});
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * DELETE on the same path that getLogArchiveImportErrors reads; JSON is requested, yet no body
	 * is read before the Response is closed.
	 */
	@Override
	public void clearLogArchiveImportErrors(UUID logArchiveId) throws ResourceException {
		logger.debug(marker, "{} called", "log-archives/import/errors/{logArchiveId}");
		try {
			
			webTarget
					.path(UriBuilder.fromPath("log-archives/import/errors/{logArchiveId}").build(logArchiveId).toString())
					.request(MediaType.APPLICATION_JSON)
					.delete()
					.close();
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

	/**
	 * Requests application/octet-stream and maps the entity to InputStream, so bytes are read from
	 * the connection as the caller consumes them; the caller owns the stream and should close it
	 * to free the connection. The two UUIDs fill the template in order, archive first, then
	 * session.
	 */
	@Override
	public InputStream downloadLogArchiveFailedSession(UUID logArchiveId, UUID sessionId) throws ResourceException {
		logger.debug(marker, "{} called", "log-archives/import/errors/{logArchiveId}/{sessionId}");
		try {
			
			return webTarget
					.path(UriBuilder.fromPath("log-archives/import/errors/{logArchiveId}/{sessionId}").build(logArchiveId, sessionId).toString())
					.request(MediaType.APPLICATION_OCTET_STREAM)
					.get(InputStream.class);
		} catch(Throwable e) {
			throw handleAndThrow(e);
		}				
	}

}

/*
 * Acts as the client for the "common" part of the REST API, covering log archives, LDS entries,
 * users, groups, and per-LDS user and group access roles. Every method follows one pattern: it
 * logs the path template at debug, appends a literal segment or a UriBuilder-expanded template to
 * the "common" target, and sends a GET, POST, PUT or DELETE with a JSON body or reply where one is
 * typed. On any Throwable it throws the RestException built by AbstractRest.handleAndThrow. List
 * results are copied into ArrayLists, and the methods share nothing but the final target, logger
 * and marker.
 */
package com.jalbevo.teneo.manager.client.rest;

import com.jalbevo.teneo.manager.api.entity.common.Group;
import com.jalbevo.teneo.manager.api.entity.common.Lds;
import com.jalbevo.teneo.manager.api.entity.common.LdsAccessRole;
import com.jalbevo.teneo.manager.api.entity.common.LdsGroupAccessRoles;
import com.jalbevo.teneo.manager.api.entity.common.LdsUserAccessRoles;
import com.jalbevo.teneo.manager.api.entity.common.LogArchive;
import com.jalbevo.teneo.manager.api.entity.common.User;
import com.jalbevo.teneo.manager.api.exception.RestException;
import com.jalbevo.teneo.manager.api.rest.Common;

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
 * Common REST implementation.
 */
public class CommonRest extends AbstractRest implements Common {

	/**
	 * Constructor.
	 * 
	 * @param pWebTarget the web target
	 * @param pMarker the logging marker
	 */
	public CommonRest(WebTarget pWebTarget, Marker pMarker) {
		// Every path below is relative to common, so for example "ldss" becomes common/ldss under
		// whatever base the caller passed.
		super(LoggerFactory.getLogger(CommonRest.class), pWebTarget.path("common"), pMarker);
	}

	/**
	 * Sends a GET to common/log-archives, where the GenericType subclass carries the element type
	 * so the JSON maps to LogArchive objects, and then copies the list.
	 */
	@Override
	public List<LogArchive> getLogArchives() throws RestException {
		logger.debug(marker, "{} called", "log-archives");
		try {
			return new ArrayList<>(webTarget
					.path("log-archives")
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<LogArchive>>() {}));
		} catch (Throwable t) {
			// handleAndThrow only builds and returns the exception, so this throw is what ends the
			// call; because Throwable is caught, processing failures and Errors are wrapped too.
			throw handleAndThrow(t);
		}
	}

	/**
	 * UriBuilder fills {logArchiveId} with the UUID's text, so
	 * 3f1c2a9e-7b4d-4e21-9a0f-5c8d6e2b1a77 yields
	 * log-archives/3f1c2a9e-7b4d-4e21-9a0f-5c8d6e2b1a77; a null id makes build throw
	 * IllegalArgumentException, which is caught and wrapped like a server error.
	 */
	@Override
	public LogArchive getLogArchive(UUID pLogArchiveId) throws RestException {
		// Only the template is logged, so debug output never shows which archive id was requested.
		logger.debug(marker, "{} called", "log-archives/{logArchiveId}");
		try {
			return webTarget
					.path(UriBuilder.fromPath("log-archives/{logArchiveId}").build(pLogArchiveId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<LogArchive>() {});
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * POSTs the archive as JSON to the collection and returns the archive deserialized from the
	 * reply, not the argument.
	 */
	@Override
	public LogArchive createLogArchive(LogArchive pLogArchive) throws RestException {
		logger.debug(marker, "{} called", "log-archives");
		try {
			return webTarget
					.path("log-archives")
					.request(MediaType.APPLICATION_JSON)
					.post(Entity.entity(pLogArchive, MediaType.valueOf(MediaType.APPLICATION_JSON)), LogArchive.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Sends a PUT to the same item URI that getLogArchive reads, without comparing the path id
	 * here against any id inside the body.
	 */
	@Override
	public LogArchive updateLogArchive(UUID pLogArchiveId, LogArchive pLogArchive) throws RestException {
		logger.debug(marker, "{} called", "log-archives/{logArchiveId}");
		try {
			return webTarget
					.path(UriBuilder.fromPath("log-archives/{logArchiveId}").build(pLogArchiveId).toString())
					.request(MediaType.APPLICATION_JSON)
					.put(Entity.entity(pLogArchive, MediaType.valueOf(MediaType.APPLICATION_JSON)), LogArchive.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * The reply is read as a String and dropped, and asking for a typed reply makes a non-success
	 * status throw, so a failed delete reaches handleAndThrow instead of passing silently.
	 */
	@Override
	public void deleteLogArchive(UUID pLogArchiveId) throws RestException {
		logger.debug(marker, "{} called", "log-archives/{logArchiveId}");
		try {
			webTarget
					.path(UriBuilder.fromPath("log-archives/{logArchiveId}").build(pLogArchiveId).toString())
					.request()
					.delete(String.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Uses the same list pattern as getLogArchives, against common/ldss.
	 */
	@Override
	public List<Lds> getLdss() throws RestException {
		logger.debug(marker, "{} called", "ldss");
		try {
			return new ArrayList<>(webTarget
					.path("ldss")
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<Lds>>() {}));
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Expands ldss/{ldsId}; an error status thrown by get becomes a RestException with a null
	 * message, since handleAndThrow reads a body only for BadRequestException.
	 */
	@Override
	public Lds getLds(UUID pLdsId) throws RestException {
		logger.debug(marker, "{} called", "ldss/{ldsId}");
		try {
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}").build(pLdsId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<Lds>() {});
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * When the reply is a 400 whose entity is a ByteArrayInputStream, the server's error text
	 * becomes the RestException message.
	 */
	@Override
	public Lds createLds(Lds pLds) throws RestException {
		logger.debug(marker, "{} called", "ldss");
		try {
			return webTarget
					.path("ldss")
					.request(MediaType.APPLICATION_JSON)
					.post(Entity.entity(pLds, MediaType.valueOf(MediaType.APPLICATION_JSON)), Lds.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Sends a PUT to ldss/{ldsId} and returns the entry deserialized from the reply.
	 */
	@Override
	public Lds updateLds(UUID pLdsId, Lds pLds) throws RestException {
		logger.debug(marker, "{} called", "ldss/{ldsId}");
		try {
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}").build(pLdsId).toString())
					.request(MediaType.APPLICATION_JSON)
					.put(Entity.entity(pLds, MediaType.valueOf(MediaType.APPLICATION_JSON)), Lds.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Works like deleteLogArchive, and request() sets no Accept type because only the status
	 * matters.
	 */
	@Override
	public void deleteLds(UUID pLdsId) throws RestException {
		logger.debug(marker, "{} called", "ldss/{ldsId}");
		try {
			webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}").build(pLdsId).toString())
					.request()
					.delete(String.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Sends a GET to common/users and copies the result into a mutable ArrayList, so callers may
	 * add or remove entries.
	 */
	@Override
	public List<User> getUsers() throws RestException {
		logger.debug(marker, "{} called", "users");
		try {
			return new ArrayList<>(webTarget
					.path("users")
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<User>>() {}));
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Uses the fixed segment user-info with no path parameter, so unlike getUser it cannot fail on
	 * a null id.
	 */
	@Override
	public User getUserInfo() throws RestException {
		logger.debug(marker, "{} called", "user-info");
		try {
			return webTarget
					.path("user-info")
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<User>() {});
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Expands users/{userId}; a ForbiddenException from a denied read is wrapped and thrown but
	 * not logged by handleAndThrow.
	 */
	@Override
	public User getUser(UUID pUserId) throws RestException {
		logger.debug(marker, "{} called", "users/{userId}");
		try {
			return webTarget
					.path(UriBuilder.fromPath("users/{userId}").build(pUserId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<User>() {});
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * POSTs the user as JSON to common/users and returns the User deserialized from the reply.
	 */
	@Override
	public User createUser(User pUser) throws RestException {
		logger.debug(marker, "{} called", "users");
		try {
			return webTarget
					.path("users")
					.request(MediaType.APPLICATION_JSON)
					.post(Entity.entity(pUser, MediaType.valueOf(MediaType.APPLICATION_JSON)), User.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * The password travels as a text/plain PUT body to user-password/{userId}, not in the URI or
	 * the debug log, which records only the template, and the String reply is discarded.
	 */
	@Override
	public void resetUserPassword(UUID pUserId, String pPassword) throws RestException {
		logger.debug(marker, "{} called", "user-password/{userId}");
		try {
			webTarget
					.path(UriBuilder.fromPath("user-password/{userId}").build(pUserId).toString())
					.request()
					.put(Entity.entity(pPassword, MediaType.valueOf(MediaType.TEXT_PLAIN)), String.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * PUTs the full user object as JSON to users/{userId} and returns the reply deserialized as
	 * User.
	 */
	@Override
	public User updateUser(UUID pUserId, User pUser) throws RestException {
		logger.debug(marker, "{} called", "users/{userId}");
		try {
			return webTarget
					.path(UriBuilder.fromPath("users/{userId}").build(pUserId).toString())
					.request(MediaType.APPLICATION_JSON)
					.put(Entity.entity(pUser, MediaType.valueOf(MediaType.APPLICATION_JSON)), User.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Uses the String.class reply for the same reason as deleteLogArchive, so error statuses
	 * throw.
	 */
	@Override
	public void deleteUser(UUID pUserId) throws RestException {
		logger.debug(marker, "{} called", "users/{userId}");
		try {
			webTarget
					.path(UriBuilder.fromPath("users/{userId}").build(pUserId).toString())
					.request()
					.delete(String.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Uses the same list pattern, against common/groups.
	 */
	@Override
	public List<Group> getGroups() throws RestException {
		logger.debug(marker, "{} called", "groups");
		try {
			return new ArrayList<>(webTarget
					.path("groups")
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<Group>>() {}));
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Passes Group.class instead of a GenericType, which reads the body the same way for a
	 * non-generic type.
	 */
	@Override
	public Group getGroup(UUID pGroupId) throws RestException {
		logger.debug(marker, "{} called", "groups/{groupId}");
		try {
			return webTarget
					.path(UriBuilder.fromPath("groups/{groupId}").build(pGroupId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(Group.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * POSTs the group to common/groups and returns the Group deserialized from the reply.
	 */
	@Override
	public Group createGroup(Group pGroup) throws RestException {
		logger.debug(marker, "{} called", "groups");
		try {
			return webTarget
					.path("groups")
					.request(MediaType.APPLICATION_JSON)
					.post(Entity.entity(pGroup, MediaType.valueOf(MediaType.APPLICATION_JSON)), Group.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Sends a PUT to groups/{groupId} with the group as a JSON body.
	 */
	@Override
	public Group updateGroup(UUID pGroupId, Group pGroup) throws RestException {
		logger.debug(marker, "{} called", "groups/{groupId}");
		try {
			return webTarget
					.path(UriBuilder.fromPath("groups/{groupId}").build(pGroupId).toString())
					.request(MediaType.APPLICATION_JSON)
					.put(Entity.entity(pGroup, MediaType.valueOf(MediaType.APPLICATION_JSON)), Group.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * A NotAuthorizedException here is logged as a warning, with its stack trace only when trace
	 * is enabled for the marker.
	 */
	@Override
	public void deleteGroup(UUID pGroupId) throws RestException {
		logger.debug(marker, "{} called", "groups/{groupId}");
		try {
			webTarget
					.path(UriBuilder.fromPath("groups/{groupId}").build(pGroupId).toString())
					.request()
					.delete(String.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Fetches the roles of all users on one LDS, so build fills only {ldsId}.
	 */
	@Override
	public List<LdsUserAccessRoles> getLdsUsersAccessRoles(UUID pLdsId) throws RestException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/user-access-roles");
		try {
			return new ArrayList<>(webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/user-access-roles").build(pLdsId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<LdsUserAccessRoles>>() {}));
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * build takes values in the order of the template variables, so pLdsId fills {ldsId} and
	 * pUserId fills {userId}; swapping the arguments would address
	 * ldss/<userId>/user-access-roles/<ldsId>.
	 */
	@Override
	public LdsUserAccessRoles getLdsUserAccessRoles(UUID pLdsId, UUID pUserId) throws RestException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/user-access-roles/{userId}");
		try {
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/user-access-roles/{userId}").build(pLdsId, pUserId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(LdsUserAccessRoles.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * POSTs to the full LDS and user pair URI with the roles object as the body, rather than to a
	 * collection.
	 */
	@Override
	public LdsUserAccessRoles createLdsUserAccessRoles(UUID pLdsId, UUID pUserId, LdsUserAccessRoles pLdsUserAccessRoles)
			throws RestException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/user-access-roles/{userId}");
		try {
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/user-access-roles/{userId}").build(pLdsId, pUserId).toString())
					.request(MediaType.APPLICATION_JSON)
					.post(Entity.entity(pLdsUserAccessRoles, MediaType.valueOf(MediaType.APPLICATION_JSON)),
							LdsUserAccessRoles.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Uses the same URI as createLdsUserAccessRoles but with PUT, and returns the deserialized
	 * reply.
	 */
	@Override
	public LdsUserAccessRoles updateLdsUserAccessRoles(UUID pLdsId, UUID pUserId, LdsUserAccessRoles pLdsUserAccessRoles)
			throws RestException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/user-access-roles/{userId}");
		try {
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/user-access-roles/{userId}").build(pLdsId, pUserId).toString())
					.request(MediaType.APPLICATION_JSON)
					.put(Entity.entity(pLdsUserAccessRoles, MediaType.valueOf(MediaType.APPLICATION_JSON)),
							LdsUserAccessRoles.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Deletes one LDS and user pair, reading and discarding the reply as a String so that error
	 * statuses throw.
	 */
	@Override
	public void deleteLdsUserAccessRoles(UUID pLdsId, UUID pUserId) throws RestException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/user-access-roles/{userId}");
		try {
			webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/user-access-roles/{userId}").build(pLdsId, pUserId).toString())
					.request()
					.delete(String.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Sends only the LDS id, and the reply is a flat list of LdsAccessRole values rather than
	 * per-user LdsUserAccessRoles objects.
	 */
	@Override
	public List<LdsAccessRole> getFinalLdsUserAccessRolesForToken(UUID pLdsId) throws RestException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/final-user-access-roles");
		try {
			return new ArrayList<>(webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/final-user-access-roles").build(pLdsId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<LdsAccessRole>>() {}));
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Serves as the group counterpart of getLdsUsersAccessRoles, under group-access-roles, with
	 * the list copied.
	 */
	@Override
	public List<LdsGroupAccessRoles> getLdsGroupsAccessRoles(UUID pLdsId) throws RestException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/group-access-roles");
		try {
			return new ArrayList<>(webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/group-access-roles").build(pLdsId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(new GenericType<List<LdsGroupAccessRoles>>() {}));
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * pLdsId and then pGroupId fill the template variables in order.
	 */
	@Override
	public LdsGroupAccessRoles getLdsGroupAccessRoles(UUID pLdsId, UUID pGroupId) throws RestException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/group-access-roles/{groupId}");
		try {
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/group-access-roles/{groupId}").build(pLdsId, pGroupId).toString())
					.request(MediaType.APPLICATION_JSON)
					.get(LdsGroupAccessRoles.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * POSTs to the LDS and group pair URI with the roles as a JSON body.
	 */
	@Override
	public LdsGroupAccessRoles createLdsGroupAccessRoles(UUID pLdsId, UUID pGroupId, LdsGroupAccessRoles pLdsGroupAccessRoles)
			throws RestException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/group-access-roles/{groupId}");
		try {
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/group-access-roles/{groupId}").build(pLdsId, pGroupId).toString())
					.request(MediaType.APPLICATION_JSON)
					.post(Entity.entity(pLdsGroupAccessRoles, MediaType.valueOf(MediaType.APPLICATION_JSON)),
							LdsGroupAccessRoles.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * PUTs to the LDS and group pair URI and deserializes the reply as LdsGroupAccessRoles.
	 */
	@Override
	public LdsGroupAccessRoles updateLdsGroupAccessRoles(UUID pLdsId, UUID pGroupId, LdsGroupAccessRoles pLdsGroupAccessRoles)
			throws RestException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/group-access-roles/{groupId}");
		try {
			return webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/group-access-roles/{groupId}").build(pLdsId, pGroupId).toString())
					.request(MediaType.APPLICATION_JSON)
					.put(Entity.entity(pLdsGroupAccessRoles, MediaType.valueOf(MediaType.APPLICATION_JSON)),
							LdsGroupAccessRoles.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

	/**
	 * Deletes one LDS and group pair, and any failure, including a null id, becomes a
	 * RestException.
	 */
	@Override
	public void deleteLdsGroupAccessRoles(UUID pLdsId, UUID pGroupId) throws RestException {
		logger.debug(marker, "{} called", "ldss/{ldsId}/group-access-roles/{groupId}");
		try {
			webTarget
					.path(UriBuilder.fromPath("ldss/{ldsId}/group-access-roles/{groupId}").build(pLdsId, pGroupId).toString())
					.request()
					.delete(String.class);
		} catch (Throwable t) {
			throw handleAndThrow(t);
		}
	}

}

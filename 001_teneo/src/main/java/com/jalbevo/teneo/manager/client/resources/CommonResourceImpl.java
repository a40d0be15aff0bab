/*
 * Client-side proxy for the server's "common" REST routes covering log archives and their import
 * jobs, LDS records, users, groups, and the access roles and studio-account permissions that link
 * them. The constructor narrows the given WebTarget to the "common" sub-path. Each method derives
 * a new target from that shared base, fills any UUIDs into a path template, sends one request and
 * returns the decoded body or nothing. Apart from the inherited logger, marker and base target, no
 * state is kept, and this class imposes no order among its calls. Every method logs its route
 * template at debug level and sends any Throwable to the inherited handleAndThrow, throwing what
 * that returns.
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
import java.util.UUID;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.UriBuilder;

import org.slf4j.LoggerFactory;
import org.slf4j.Marker;

/**
 * {@link CommonResource} implementation.
 *
 */
public class CommonResourceImpl extends AbstractResource implements CommonResource {


    /**
     * Hands a logger named after this class, the narrowed target and pLogMarker to
     * AbstractResource; every method here reads the inherited logger, webTarget and marker fields
     * rather than anything stored in this class.
     */
    public CommonResourceImpl(WebTarget pWebTarget, Marker pLogMarker) {
        // WebTarget.path returns a new target with the segment appended and leaves pWebTarget
        // unchanged, so every route below resolves beneath it; for example "ldss" becomes
        // base/common/ldss.
        super(LoggerFactory.getLogger(CommonResourceImpl.class), pWebTarget.path("common"), pLogMarker);
    }


    /**
     * Reads the log-archive collection as a JSON array; the anonymous GenericType subclass keeps
     * the List<LogArchive> type at runtime, which a plain class literal cannot do because of
     * erasure.
     */
    @Override
    public List<LogArchive> getLogArchives() throws ResourceException {
        // The log shows the route template, not the resolved path, so identifiers never reach the
        // log and different calls that share a template produce identical lines.
        logger.debug(marker, "{} called", "log-archives");
        try {
            // get with a response type throws a WebApplicationException subclass when the status
            // is not 2xx, so error responses surface in the catch below rather than as a null
            // result.
            return webTarget.path("log-archives")
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<LogArchive>>() {
                    });

        } catch (Throwable throwable) {
            // Throwing the returned value here, instead of inside handleAndThrow, lets the
            // compiler see that this path ends, so no dummy return is needed; every method below
            // ends the same way.
            throw handleAndThrow(throwable);
        }
    }


    @Override
    public LogArchive getLogArchive(UUID pLogArchiveId) throws ResourceException {
        logger.debug(marker, "{} called", "log-archives/{logArchiveId}");
        try {
            // UriBuilder.build puts the UUID's toString into the template, so id
            // 123e4567-e89b-12d3-a456-426614174000 gives
            // "log-archives/123e4567-e89b-12d3-a456-426614174000"; a null id makes build throw
            // IllegalArgumentException, which the catch also hands to handleAndThrow.
            return webTarget.path(UriBuilder.fromPath("log-archives/{logArchiveId}").build(pLogArchiveId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<LogArchive>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * POSTs the archive as JSON to the collection route and returns a new object decoded from the
     * response, so values the server assigns appear only in the returned LogArchive and not in
     * pLogArchive.
     */
    @Override
    public LogArchive createLogArchive(LogArchive pLogArchive) throws ResourceException {
        logger.debug(marker, "{} called", "log-archives");
        try {
            return webTarget.path("log-archives")
                    .request(MediaType.APPLICATION_JSON)
                    .post(Entity.entity(pLogArchive, MediaType.APPLICATION_JSON_TYPE), LogArchive.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * The id travels in the path while the body carries the whole archive; nothing here checks
     * that the two agree.
     */
    @Override
    public LogArchive updateLogArchive(UUID pLogArchiveId, LogArchive pLogArchive) throws ResourceException {
        logger.debug(marker, "{} called", "log-archives/{logArchiveId}");
        try {
            return webTarget.path(UriBuilder.fromPath("log-archives/{logArchiveId}").build(pLogArchiveId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(pLogArchive, MediaType.APPLICATION_JSON_TYPE), LogArchive.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }
    
    /**
     * Unlike deleteLds and the other deletes, this route takes a force flag in the query string.
     */
    @Override
	public void deleteLogArchive(final UUID logArchiveId, final boolean force) throws ResourceException {
		logger.debug(marker, "{} called", "log-archives/{logArchiveId}");
		 try {
	            // queryParam writes the boolean as text, so force true gives
	            // "log-archives/ID?force=true", and false is still sent as "force=false" rather
	            // than left out. delete() without a response type returns the raw Response; its
	            // status is not read here, and close() releases the connection.
	            webTarget.path(UriBuilder.fromPath("log-archives/{logArchiveId}").build(logArchiveId).toString())
	                    .queryParam("force", force)
	                    .request()
	                    .delete()
	                    .close();
	        } catch (Throwable throwable) {
	            throw handleAndThrow(throwable);
	        }
		
	}


    /**
     * Same collection pattern as getLogArchives, applied to the "ldss" route.
     */
    @Override
    public List<Lds> getLdss() throws ResourceException {
        logger.debug(marker, "{} called", "ldss");
        try {
            return webTarget.path("ldss")
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<Lds>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * GenericType of a non-generic class such as Lds works the same as passing Lds.class, which
     * later single-object reads do.
     */
    @Override
    public Lds getLds(UUID pLdsId) throws ResourceException {
        logger.debug(marker, "{} called", "ldss/{ldsId}");
        try {
            return webTarget.path(UriBuilder.fromPath("ldss/{ldsId}").build(pLdsId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<Lds>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * Returns the LDS decoded from the response, not pLds, so server-assigned values are only in
     * the result.
     */
    @Override
    public Lds createLds(Lds pLds) throws ResourceException {
        logger.debug(marker, "{} called", "ldss");
        try {
            return webTarget.path("ldss")
                    .request(MediaType.APPLICATION_JSON)
                    .post(Entity.entity(pLds, MediaType.APPLICATION_JSON_TYPE), Lds.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * As with updateLogArchive, the path id and the body are sent independently.
     */
    @Override
    public Lds updateLds(UUID pLdsId, Lds pLds) throws ResourceException {
        logger.debug(marker, "{} called", "ldss/{ldsId}");
        try {
            return webTarget.path(UriBuilder.fromPath("ldss/{ldsId}").build(pLdsId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(pLds, MediaType.APPLICATION_JSON_TYPE), Lds.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * Only the path id is sent; with no response type the status goes unread and the Response is
     * just closed.
     */
    @Override
    public void deleteLds(UUID pLdsId) throws ResourceException {
        logger.debug(marker, "{} called", "ldss/{ldsId}");
        try {
            webTarget.path(UriBuilder.fromPath("ldss/{ldsId}").build(pLdsId).toString())
                    .request()
                    .delete()
                    .close();

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * Fetches the user collection; an empty array from the server decodes to an empty list.
     */
    @Override
    public List<User> getUsers() throws ResourceException {
        logger.debug(marker, "{} called", "users");
        try {
            return webTarget.path("users")
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<User>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * The path carries no identifier, so which user comes back is decided entirely by the server.
     */
    @Override
    public User getUserInfo() throws ResourceException {
        logger.debug(marker, "{} called", "user-info");
        try {
            return webTarget.path("user-info")
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<User>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * Same single-resource read as getLds, using the "users/{userId}" template.
     */
    @Override
    public User getUser(UUID pUserId) throws ResourceException {
        logger.debug(marker, "{} called", "users/{userId}");
        try {
            return webTarget.path(UriBuilder.fromPath("users/{userId}").build(pUserId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<User>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * POSTs the user as JSON and returns the decoded response rather than pUser.
     */
    @Override
    public User createUser(User pUser) throws ResourceException {
        logger.debug(marker, "{} called", "users");
        try {
            return webTarget.path("users")
                    .request(MediaType.APPLICATION_JSON)
                    .post(Entity.entity(pUser, MediaType.APPLICATION_JSON_TYPE), User.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * Uses its own "user-password/{userId}" route rather than "users/{userId}", and sends
     * pPassword itself as the whole request body labelled as JSON; the reply is closed without
     * being read.
     */
    @Override
    public void resetUserPassword(UUID pUserId, String pPassword) throws ResourceException {
        logger.debug(marker, "{} called", "user-password/{userId}");
        try {
            webTarget.path(UriBuilder.fromPath("user-password/{userId}").build(pUserId).toString())
                    .request()
                    .put(Entity.entity(pPassword, MediaType.APPLICATION_JSON_TYPE))
                    .close();

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * Replaces the user at the path id with the body and returns the server's version.
     */
    @Override
    public User updateUser(UUID pUserId, User pUser) throws ResourceException {
        logger.debug(marker, "{} called", "users/{userId}");
        try {
            return webTarget.path(UriBuilder.fromPath("users/{userId}").build(pUserId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(pUser, MediaType.APPLICATION_JSON_TYPE), User.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * Shares the "users/{userId}" template with getUser and updateUser, so their debug lines look
     * alike.
     */
    @Override
    public void deleteUser(UUID pUserId) throws ResourceException {
        logger.debug(marker, "{} called", "users/{userId}");
        try {
            webTarget.path(UriBuilder.fromPath("users/{userId}").build(pUserId).toString())
                    .request()
                    .delete()
                    .close();

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * A single overview object, so the class literal suffices here in place of a GenericType.
     */
    @Override
    public StudioAccountUserPermissionsOverview getStudioAccountUserPermissionsOverview(UUID userId)
            throws ResourceException {
        logger.debug(marker, "{} called", "users/studio-account-permissions-overview/{userId}");
        try {
            return webTarget.path(UriBuilder.fromPath("users/studio-account-permissions-overview/{userId}").build(userId)
                    .toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(StudioAccountUserPermissionsOverview.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * Same user-keyed template style as the overview route, but decoded as a list of permission
     * entries.
     */
    @Override
    public List<StudioAccountUserPermissions> getStudioAccountUserPermissions(UUID userId) throws ResourceException {
        logger.debug(marker, "{} called", "users/studio-account-permissions/{userId}");
        try {
            return webTarget.path(UriBuilder.fromPath("users/studio-account-permissions/{userId}").build(userId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<StudioAccountUserPermissions>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * Same collection pattern as getUsers, applied to "groups".
     */
    @Override
    public List<Group> getGroups() throws ResourceException {
        logger.debug(marker, "{} called", "groups");
        try {
            return webTarget.path("groups")
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<Group>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * A single group, so a class literal is used here rather than a GenericType.
     */
    @Override
    public Group getGroup(UUID pGroupId) throws ResourceException {
        logger.debug(marker, "{} called", "groups/{groupId}");
        try {
            return webTarget.path(UriBuilder.fromPath("groups/{groupId}").build(pGroupId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(Group.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * Returns the decoded response group; pGroup itself is not updated.
     */
    @Override
    public Group createGroup(Group pGroup) throws ResourceException {
        logger.debug(marker, "{} called", "groups");
        try {
            return webTarget.path("groups")
                    .request(MediaType.APPLICATION_JSON)
                    .post(Entity.entity(pGroup, MediaType.APPLICATION_JSON_TYPE), Group.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * Path id and body group are sent separately and not compared here.
     */
    @Override
    public Group updateGroup(UUID pGroupId, Group pGroup) throws ResourceException {
        logger.debug(marker, "{} called", "groups/{groupId}");
        try {
            return webTarget.path(UriBuilder.fromPath("groups/{groupId}").build(pGroupId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(pGroup, MediaType.APPLICATION_JSON_TYPE), Group.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * Deletes by path id; the Response is closed and its status is not read.
     */
    @Override
    public void deleteGroup(UUID pGroupId) throws ResourceException {
        logger.debug(marker, "{} called", "groups/{groupId}");
        try {
            webTarget.path(UriBuilder.fromPath("groups/{groupId}").build(pGroupId).toString())
                    .request()
                    .delete()
                    .close();

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * PUTs the id list as the JSON body, and the returned list is decoded from the response, not
     * copied from userIds, so callers see the server's resulting membership in it.
     */
    @Override
    public List<UUID> updateGroupUsers(UUID groupId, List<UUID> userIds) throws ResourceException {
        logger.debug(marker, "{} called", "groups/users/{groupId}");
        try {
            return webTarget.path(UriBuilder.fromPath("groups/users/{groupId}").build(groupId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(userIds, MediaType.APPLICATION_JSON_TYPE), new GenericType<List<UUID>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * Same route as updateGroupUsers but with GET, so both produce the same debug line.
     */
    @Override
    public List<UUID> getGroupUsers(UUID groupId) throws ResourceException {
        logger.debug(marker, "{} called", "groups/users/{groupId}");
        try {
            return webTarget.path(UriBuilder.fromPath("groups/users/{groupId}").build(groupId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<UUID>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * A separate route from getGroupUsers; which users count as indirect is determined by the
     * server.
     */
    @Override
    public List<UUID> getGroupIndirectUsers(UUID groupId) throws ResourceException {
        logger.debug(marker, "{} called", "groups/indirect-users/{groupId}");
        try {
            return webTarget.path(UriBuilder.fromPath("groups/indirect-users/{groupId}").build(groupId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<UUID>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * Group-keyed counterpart of getStudioAccountUserPermissions, decoded as a list.
     */
    @Override
    public List<StudioAccountGroupPermissions> getStudioAccountGroupPermissions(UUID groupId) throws ResourceException {
        logger.debug(marker, "{} called", "groups/studio-account-permissions/{groupId}");
        try {
            return webTarget.path(UriBuilder.fromPath("groups/studio-account-permissions/{groupId}").build(groupId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<StudioAccountGroupPermissions>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * The LDS id sits in the middle of the template, and the result lists role entries for users
     * of that LDS.
     */
    @Override
    public List<LdsUserAccessRoles> getLdsUsersAccessRoles(UUID pLdsId) throws ResourceException {
        logger.debug(marker, "{} called", "ldss/{ldsId}/user-access-roles");
        try {
            return webTarget.path(UriBuilder.fromPath("ldss/{ldsId}/user-access-roles").build(pLdsId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<LdsUserAccessRoles>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    @Override
    public LdsUserAccessRoles getLdsUserAccessRoles(UUID pLdsId, UUID pUserId) throws ResourceException {
        logger.debug(marker, "{} called", "ldss/{ldsId}/user-access-roles/{userId}");
        try {
            // build fills the template variables in order of their first appearance, so LDS A and
            // user B give "ldss/A/user-access-roles/B"; swapping the arguments silently addresses
            // a different record.
            return webTarget.path(UriBuilder.fromPath("ldss/{ldsId}/user-access-roles/{userId}").build(pLdsId, pUserId)
                    .toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(LdsUserAccessRoles.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * Both ids go in the path and the role entry goes in the body; the returned entry comes from
     * the response.
     */
    @Override
    public LdsUserAccessRoles createLdsUserAccessRoles(UUID pLdsId, UUID pUserId, LdsUserAccessRoles pLdsUserAccessRoles) throws ResourceException {
        logger.debug(marker, "{} called", "ldss/{ldsId}/user-access-roles/{userId}");
        try {
            return webTarget.path(UriBuilder.fromPath("ldss/{ldsId}/user-access-roles/{userId}").build(pLdsId, pUserId)
                    .toString())
                    .request(MediaType.APPLICATION_JSON)
                    .post(Entity.entity(pLdsUserAccessRoles, MediaType.APPLICATION_JSON_TYPE), LdsUserAccessRoles.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * Same two-id path as the create call, but with PUT; the server's version of the entry is
     * returned.
     */
    @Override
    public LdsUserAccessRoles updateLdsUserAccessRoles(UUID pLdsId, UUID pUserId, LdsUserAccessRoles pLdsUserAccessRoles) throws ResourceException {
        logger.debug(marker, "{} called", "ldss/{ldsId}/user-access-roles/{userId}");
        try {
            return webTarget.path(UriBuilder.fromPath("ldss/{ldsId}/user-access-roles/{userId}").build(pLdsId, pUserId)
                    .toString())
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(pLdsUserAccessRoles, MediaType.APPLICATION_JSON_TYPE), LdsUserAccessRoles.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * Removes the entry for one user on one LDS; the status is not read and the Response is only
     * closed.
     */
    @Override
    public void deleteLdsUserAccessRoles(UUID pLdsId, UUID pUserId) throws ResourceException {
        logger.debug(marker, "{} called", "ldss/{ldsId}/user-access-roles/{userId}");
        try {
            webTarget.path(UriBuilder.fromPath("ldss/{ldsId}/user-access-roles/{userId}").build(pLdsId, pUserId)
                    .toString())
                    .request()
                    .delete()
                    .close();

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * An overload of the two-argument getLdsUserAccessRoles that takes only a user id, calls a
     * different route under "users", and returns a list instead of a single entry.
     */
    @Override
    public List<LdsUserAccessRoles> getLdsUserAccessRoles(UUID userId) throws ResourceException {
        logger.debug(marker, "{} called", "users/lds-access-roles/{userId}");
        try {
            return webTarget.path(UriBuilder.fromPath("users/lds-access-roles/{userId}").build(userId)
                    .toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<LdsUserAccessRoles>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * User-keyed overview, decoded as one object via its class literal.
     */
    @Override
    public LdsUserAccessRolesOverview getLdsUserAccessRolesOverview(UUID userId) throws ResourceException {
        logger.debug(marker, "{} called", "users/lds-access-roles-overview/{userId}");
        try {
            return webTarget.path(UriBuilder.fromPath("users/lds-access-roles-overview/{userId}").build(userId)
                    .toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(LdsUserAccessRolesOverview.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * The route carries only the LDS id; no user identifier is sent by this call.
     */
    @Override
    public List<LdsAccessRole> getFinalLdsUserAccessRolesForToken(UUID pLdsId) throws ResourceException {
        logger.debug(marker, "{} called", "ldss/{ldsId}/final-user-access-roles");
        try {
            return webTarget.path(UriBuilder.fromPath("ldss/{ldsId}/final-user-access-roles").build(pLdsId)
                    .toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<LdsAccessRole>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * Group counterpart of getLdsUsersAccessRoles, listing group role entries for one LDS.
     */
    @Override
    public List<LdsGroupAccessRoles> getLdsGroupsAccessRoles(UUID pLdsId) throws ResourceException {
        logger.debug(marker, "{} called", "ldss/{ldsId}/group-access-roles");
        try {
            return webTarget.path(UriBuilder.fromPath("ldss/{ldsId}/group-access-roles").build(pLdsId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<LdsGroupAccessRoles>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * Keyed by group rather than LDS, under the "groups" route, returning that group's entries.
     */
    @Override
    public List<LdsGroupAccessRoles> getLdsGroupsAccessRolesByGroupId(UUID pGroupId) throws ResourceException {
        logger.debug(marker, "{} called", "groups/lds-access-roles/{groupId}");
        try {
            return webTarget.path(UriBuilder.fromPath("groups/lds-access-roles/{groupId}").build(pGroupId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<LdsGroupAccessRoles>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * Here the id comes last ("ldss/user-access-roles-overview/{ldsId}"), unlike the
     * "ldss/{ldsId}/..." routes, so the templates are not interchangeable.
     */
    @Override
    public List<LdsUserAccessRolesOverview> getLdsUserAccessRolesOverviewByLdsId(UUID ldsId) throws ResourceException {
        logger.debug(marker, "{} called", "ldss/user-access-roles-overview/{ldsId}");
        try {
            return webTarget.path(UriBuilder.fromPath("ldss/user-access-roles-overview/{ldsId}").build(ldsId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<LdsUserAccessRolesOverview>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * Two-id read; the argument order must match the template order, LDS first, then group.
     */
    @Override
    public LdsGroupAccessRoles getLdsGroupAccessRoles(UUID pLdsId, UUID pGroupId) throws ResourceException {
        logger.debug(marker, "{} called", "ldss/{ldsId}/group-access-roles/{groupId}");
        try {
            return webTarget.path(UriBuilder.fromPath("ldss/{ldsId}/group-access-roles/{groupId}").build(pLdsId, pGroupId)
                    .toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(LdsGroupAccessRoles.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * Both ids go in the path and the entry goes in the body; the server's decoded entry is
     * returned.
     */
    @Override
    public LdsGroupAccessRoles createLdsGroupAccessRoles(UUID pLdsId, UUID pGroupId, LdsGroupAccessRoles pLdsGroupAccessRoles) throws ResourceException {
        logger.debug(marker, "{} called", "ldss/{ldsId}/group-access-roles/{groupId}");
        try {
            return webTarget.path(UriBuilder.fromPath("ldss/{ldsId}/group-access-roles/{groupId}").build(pLdsId, pGroupId)
                    .toString())
                    .request(MediaType.APPLICATION_JSON)
                    .post(Entity.entity(pLdsGroupAccessRoles, MediaType.APPLICATION_JSON_TYPE), LdsGroupAccessRoles.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * PUT on the same path as the create call; the returned entry comes from the response.
     */
    @Override
    public LdsGroupAccessRoles updateLdsGroupAccessRoles(UUID pLdsId, UUID pGroupId, LdsGroupAccessRoles pLdsGroupAccessRoles) throws ResourceException {
        logger.debug(marker, "{} called", "ldss/{ldsId}/group-access-roles/{groupId}");
        try {
            return webTarget.path(UriBuilder.fromPath("ldss/{ldsId}/group-access-roles/{groupId}").build(pLdsId, pGroupId)
                    .toString())
                    .request(MediaType.APPLICATION_JSON)
                    .put(Entity.entity(pLdsGroupAccessRoles, MediaType.APPLICATION_JSON_TYPE), LdsGroupAccessRoles.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }


    /**
     * Deletes one group's entry on one LDS; the Response is closed without its status being read.
     */
    @Override
    public void deleteLdsGroupAccessRoles(UUID pLdsId, UUID pGroupId) throws ResourceException {
        logger.debug(marker, "{} called", "ldss/{ldsId}/group-access-roles/{groupId}");
        try {
            webTarget.path(UriBuilder.fromPath("ldss/{ldsId}/group-access-roles/{groupId}").build(pLdsId, pGroupId)
                    .toString())
                    .request()
                    .delete()
                    .close();

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * Returns per year-week counts for one archive, decoded as a list through a GenericType.
     */
    @Override
    public List<YearWeekCount> getLogArchiveOverview(UUID logArchiveId) throws ResourceException {
        logger.debug(marker, "{} called", "log-archives/overview/{logArchiveId}");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("log-archives/overview/{logArchiveId}").build(logArchiveId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<YearWeekCount>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * A single status object for the archive's import, read through its class literal.
     */
    @Override
    public LogArchiveStatus getLogArchiveImportStatus(UUID logArchiveId) throws ResourceException {
        logger.debug(marker, "{} called", "log-archives/import/status/{logArchiveId}");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("log-archives/import/status/{logArchiveId}").build(logArchiveId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(LogArchiveStatus.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * Begin, status, cancel and error calls are independent requests, and no sequence among them
     * is checked here. serverPath is sent as the POST body, using the String media type overload
     * of Entity.entity, and the reply is closed unread.
     */
    @Override
    public void beginLogArchiveImport(UUID logArchiveId, String serverPath) throws ResourceException {
        logger.debug(marker, "{} called", "log-archives/import/begin/{logArchiveId}");
        try {
            webTarget.path(UriBuilder.fromPath("log-archives/import/begin/{logArchiveId}").build(logArchiveId).toString())
                    .request()
                    .post(Entity.entity(serverPath, MediaType.APPLICATION_JSON))
                    .close();

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * post(null) sends a POST with no entity, and the JSON Accept header has no effect because the
     * response is closed without being read.
     */
    @Override
    public void cancelLogArchiveImport(UUID logArchiveId) throws ResourceException {
        logger.debug(marker, "{} called", "log-archives/import/cancel/{logArchiveId}");
        try {
            webTarget
                    .path(UriBuilder.fromPath("log-archives/import/cancel/{logArchiveId}").build(logArchiveId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .post(null)
                    .close();

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * Lists import errors for one archive; the same route with DELETE clears them.
     */
    @Override
    public List<LogArchiveError> getLogArchiveImportErrors(UUID logArchiveId) throws ResourceException {
        logger.debug(marker, "{} called", "log-archives/import/errors/{logArchiveId}");
        try {
            return webTarget
                    .path(UriBuilder.fromPath("log-archives/import/errors/{logArchiveId}").build(logArchiveId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .get(new GenericType<List<LogArchiveError>>() {
                    });

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * Shares its route and debug text with getLogArchiveImportErrors, so the two are told apart
     * only by the HTTP method.
     */
    @Override
    public void clearLogArchiveImportErrors(UUID logArchiveId) throws ResourceException {
        logger.debug(marker, "{} called", "log-archives/import/errors/{logArchiveId}");
        try {
            webTarget.path(UriBuilder.fromPath("log-archives/import/errors/{logArchiveId}").build(logArchiveId).toString())
                    .request(MediaType.APPLICATION_JSON)
                    .delete()
                    .close();

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

    /**
     * Requests the raw bytes of one failed session, addressed by archive and session ids in that
     * order.
     */
    @Override
    public InputStream downloadLogArchiveFailedSession(UUID logArchiveId, UUID sessionId) throws ResourceException {
        logger.debug(marker, "{} called", "log-archives/import/errors/{logArchiveId}/{sessionId}");
        try {
            // get(InputStream.class) returns a stream over the response body; the caller owns it
            // and must close it to free the connection, and read errors raised later from the
            // stream are not passed through handleAndThrow.
            return webTarget
                    .path(UriBuilder.fromPath("log-archives/import/errors/{logArchiveId}/{sessionId}").build(logArchiveId, sessionId).toString())
                    .request("application/octet-stream")
                    .get(InputStream.class);

        } catch (Throwable throwable) {
            throw handleAndThrow(throwable);
        }
    }

}

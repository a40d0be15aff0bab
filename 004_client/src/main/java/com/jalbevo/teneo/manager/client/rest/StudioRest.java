/*
 * Client-side proxy for the server's studio REST resource: settings, accounts, each account's LDS
 * list, log archives and users, and per-account user and group permissions. Each method logs its
 * endpoint template with the shared marker, builds a relative path (filling UUID templates with
 * UriBuilder), sends one JSON request through a target rooted at "studio" and maps the reply to an
 * api entity. Any Throwable, including JAX-RS errors for non-2xx responses, goes to the inherited
 * handleAndThrow, and its result is thrown. Implementing SettingsRest adds the settings list
 * folded into a Settings object.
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

public class StudioRest extends AbstractRest implements Studio, SettingsRest {

    /**
     * The caller's target is narrowed to "studio" before reaching AbstractRest; path returns a new
     * WebTarget, so the caller's target is unchanged and every path below is relative to studio.
     */
    public StudioRest(WebTarget pWebTarget, Marker pMarker) {
        super(LoggerFactory.getLogger(StudioRest.class), pWebTarget.path("studio"), pMarker);
    }

    @Override
    public List<Setting> getSettings() throws RestException {
        logger.debug(marker, "{} called", "settings");
        try {
            WebTarget target = webTarget.path("settings");
            return new ArrayList<>(target.request(MediaType.APPLICATION_JSON).get(new GenericType<List<Setting>>(){}));    
        } catch (Throwable pThrowable) {
            // super. resolves to the same inherited handleAndThrow that the other methods call
            // unqualified, because this class does not override it.
            throw super.handleAndThrow(pThrowable);
        }
    }

    @Override
    public List<StudioAccount> getAccounts()  throws RestException {
        logger.debug(marker, "{} called", "accounts"); 
        try {
            WebTarget target = webTarget.path("accounts");
            // Copying into an ArrayList hands callers a mutable list; if the body deserializes to
            // null, the copy throws NullPointerException, which the catch handles like any other
            // failure.
            return new ArrayList<>(target.request(MediaType.APPLICATION_JSON).get(new GenericType<List<StudioAccount>>(){}));    
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public StudioAccount getAccount(UUID pAccountId)  throws RestException {
        logger.debug(marker, "{} called", "accounts/{accountId}");
        try {
            // For id 123e4567-e89b-12d3-a456-426614174000 the template yields
            // accounts/123e4567-e89b-12d3-a456-426614174000 under studio; a null id makes build
            // throw IllegalArgumentException, which reaches handleAndThrow.
            WebTarget target = webTarget.path(
                UriBuilder.fromPath("accounts/{accountId}").build(pAccountId).toString()
            );
            return target.request(MediaType.APPLICATION_JSON).get(StudioAccount.class);
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public StudioAccount createAccount(StudioAccount pAccount)  throws RestException {
        logger.debug(marker, "{} called", "accounts");
        try {
            WebTarget target = webTarget.path("accounts");
            // The server's reply is returned as a new StudioAccount, so any values the server sets
            // on creation appear only in the result and not in pAccount.
            return target.request(MediaType.APPLICATION_JSON).post(Entity.entity(pAccount, MediaType.valueOf(MediaType.APPLICATION_JSON)), StudioAccount.class);
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public StudioAccount updateAccount(UUID pAccountId, StudioAccount pAccount)  throws RestException {
        logger.debug(marker, "{} called", "accounts/{accountId}");
        try {
            WebTarget target = webTarget.path(
                UriBuilder.fromPath("accounts/{accountId}").build(pAccountId).toString()
            );
            // The account is chosen by the id in the path, while pAccount travels as the JSON body
            // of the PUT; the two are not compared here.
            return target.request(MediaType.APPLICATION_JSON).put(Entity.entity(pAccount, MediaType.valueOf(MediaType.APPLICATION_JSON)), StudioAccount.class);
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public void deleteAccount(UUID pAccountId)  throws RestException {
        logger.debug(marker, "{} called", "accounts/{accountId}");
        try {
            WebTarget target = webTarget.path(
                UriBuilder.fromPath("accounts/{accountId}").build(pAccountId).toString()
            );
            // No Accept type is set; any response body is read as text and discarded.
            target.request().delete(String.class);
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public List<Lds> getAccountLdss(UUID pAccountId)  throws RestException {
        logger.debug(marker, "{} called", "accounts/{accountId}/ldss");
        try {
            // Sub-resources of one account reuse the accounts/{accountId} prefix with a fixed
            // suffix, here ldss; the log-archive, user and permission methods below follow the
            // same shape.
            WebTarget target = webTarget.path(
                    UriBuilder.fromPath("accounts/{accountId}/ldss").build(pAccountId).toString()
                );
            
            return new ArrayList<>(target.request(MediaType.APPLICATION_JSON).get(new GenericType<List<Lds>>(){}));    
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public List<LogArchive> getAccountLogArchives(UUID pAccountId)  throws RestException {
        logger.debug(marker, "{} called", "accounts/{accountId}/log-archives");
        try {
            WebTarget target = webTarget.path(
                    UriBuilder.fromPath("accounts/{accountId}/log-archives").build(pAccountId).toString()
                );
            
            // As with the other list calls, a null body fails in the ArrayList copy and is handled
            // as an error rather than returned.
            return new ArrayList<>(target.request(MediaType.APPLICATION_JSON).get(new GenericType<List<LogArchive>>(){}));   
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public List<StudioAccountUserPermissions> getAccountUsersPermissions(UUID pAccountId)  throws RestException {
        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions");
        try {
            WebTarget target = webTarget.path(
                    UriBuilder.fromPath("accounts/{accountId}/user-permissions").build(pAccountId).toString()
                );
            
            // This is the list form of the user-permissions resource; single entries are reached
            // by appending a user id, as the methods below do.
            return new ArrayList<>(target.request(MediaType.APPLICATION_JSON).get(new GenericType<List<StudioAccountUserPermissions>>(){}));    
       } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public List<User> getAccountUsers(UUID pAccountId)  throws RestException {
        logger.debug(marker, "{} called", "accounts/{accountId}/users");
        try {
            WebTarget target = webTarget.path(
                    UriBuilder.fromPath("accounts/{accountId}/users").build(pAccountId).toString()
                );
            
            return new ArrayList<>(target.request(MediaType.APPLICATION_JSON).get(new GenericType<List<User>>(){}));    
    
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public StudioAccountUserPermissions getAccountUserPermissions(UUID pAccountId, UUID pUserId)  throws RestException {
        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");
        try {
            // build fills template variables in the order they first appear, so pAccountId goes to
            // {accountId} and pUserId to {userId}; ids A and U give accounts/A/user-permissions/U,
            // and swapping the arguments would address a different path.
            WebTarget target = webTarget.path(
                    UriBuilder.fromPath("accounts/{accountId}/user-permissions/{userId}").build(pAccountId, pUserId).toString()
                );
            
            return target.request(MediaType.APPLICATION_JSON).get(StudioAccountUserPermissions.class);    
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public List<StudioAccountPermission> getFinalAccountUserPermissionsForToken(UUID pAccountId) throws RestException {
        logger.debug(marker, "{} called", "accounts/{accountId}/final-user-permissions");
        try {
            // Only the account id is in this path; no user id is passed, unlike the per-user
            // permission methods.
            WebTarget target = webTarget.path(
                    UriBuilder.fromPath("accounts/{accountId}/final-user-permissions").build(pAccountId).toString()
                );
            
            // Unlike the other list methods, the list is returned without an ArrayList copy, so a
            // null body comes back as null rather than raising NullPointerException, and the list
            // type is whatever the JSON provider produced.
            return target.request(MediaType.APPLICATION_JSON).get(new GenericType<List<StudioAccountPermission>>(){});
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }       
    }
    
    @Override
    public StudioAccountUserPermissions createAccountUserPermissions(UUID pAccountId, UUID pUserId, StudioAccountUserPermissions pStudioAccountUserPermissions)  throws RestException {
        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");
        try {
            WebTarget target = webTarget.path(
                    UriBuilder.fromPath("accounts/{accountId}/user-permissions/{userId}").build(pAccountId, pUserId).toString()
                );
            
            // POSTs to the same per-user path the getter uses, so the user is named by the path,
            // the body carries the permissions, and the server's reply is returned.
            return target.request(MediaType.APPLICATION_JSON).post(Entity.entity(pStudioAccountUserPermissions, MediaType.valueOf(MediaType.APPLICATION_JSON)), StudioAccountUserPermissions.class);
    
        }
        catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public StudioAccountUserPermissions updateAccountUserPermissions(UUID pAccountId, UUID pUserId, StudioAccountUserPermissions pStudioAccountUserPermissions)  throws RestException {
        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");
        try {
            WebTarget target = webTarget.path(
                    UriBuilder.fromPath("accounts/{accountId}/user-permissions/{userId}").build(pAccountId, pUserId).toString()
                );
            
            // PUTs to the per-user path; pAccountId and pUserId must be given in that order to
            // match the template.
            return target.request(MediaType.APPLICATION_JSON).put(Entity.entity(pStudioAccountUserPermissions, MediaType.valueOf(MediaType.APPLICATION_JSON)), StudioAccountUserPermissions.class);
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public void deleteAccountUserPermissions(UUID pAccountId, UUID pUserId)  throws RestException {
        logger.debug(marker, "{} called", "accounts/{accountId}/user-permissions/{userId}");
        try {
            WebTarget target = webTarget.path(
                    UriBuilder.fromPath("accounts/{accountId}/user-permissions/{userId}").build(pAccountId, pUserId).toString()
            );
            // As with the other deletes, no Accept type is requested and the text body is dropped;
            // only a non-2xx status or a transport error reaches handleAndThrow.
            target.request().delete(String.class);
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public List<StudioAccountGroupPermissions> getAccountGroupsPermissions(UUID pAccountId)  throws RestException {
        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions");
        try {
            WebTarget target = webTarget.path(
                    UriBuilder.fromPath("accounts/{accountId}/group-permissions").build(pAccountId).toString()
                );
            
            // This is the group counterpart of getAccountUsersPermissions, and a null body fails
            // in the ArrayList copy in the same way.
            return new ArrayList<>(target.request(MediaType.APPLICATION_JSON).get(new GenericType<List<StudioAccountGroupPermissions>>(){}));   
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public StudioAccountGroupPermissions getAccountGroupPermissions(UUID pAccountId, UUID pGroupId)  throws RestException {
        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");
        try {
            // Group-permission paths mirror the user-permission ones: pAccountId fills {accountId}
            // and then pGroupId fills {groupId}, giving accounts/A/group-permissions/G.
            WebTarget target = webTarget.path(
                    UriBuilder.fromPath("accounts/{accountId}/group-permissions/{groupId}").build(pAccountId, pGroupId).toString()
                );
            
            return target.request(MediaType.APPLICATION_JSON).get(StudioAccountGroupPermissions.class);
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public StudioAccountGroupPermissions createAccountGroupPermissions(UUID pAccountId, UUID pGroupId, StudioAccountGroupPermissions pStudioAccountGroupPermissions)  throws RestException {
        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");
        try {
            WebTarget target = webTarget.path(
                    UriBuilder.fromPath("accounts/{accountId}/group-permissions/{groupId}").build(pAccountId, pGroupId).toString()
            );
            
            // POSTs the group permissions as JSON to the per-group path and returns the server's
            // reply.
            return target.request(MediaType.APPLICATION_JSON).post(Entity.entity(pStudioAccountGroupPermissions, MediaType.valueOf(MediaType.APPLICATION_JSON)), StudioAccountGroupPermissions.class);
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public StudioAccountGroupPermissions updateAccountGroupPermissions(UUID pAccountId, UUID pGroupId, StudioAccountGroupPermissions pStudioAccountGroupPermissions)  throws RestException {
        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");
        try {
            WebTarget target = webTarget.path(
                    UriBuilder.fromPath("accounts/{accountId}/group-permissions/{groupId}").build(pAccountId, pGroupId).toString()
            );
                        
            // PUTs to the same per-group path the create and get methods use, with the permissions
            // as the JSON body.
            return target.request(MediaType.APPLICATION_JSON).put(Entity.entity(pStudioAccountGroupPermissions, MediaType.valueOf(MediaType.APPLICATION_JSON)), StudioAccountGroupPermissions.class);
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }

    @Override
    public void deleteAccountGroupPermissions(UUID pAccountId, UUID pGroupId)  throws RestException {
        logger.debug(marker, "{} called", "accounts/{accountId}/group-permissions/{groupId}");
        try {
            WebTarget target = webTarget.path(
                    UriBuilder.fromPath("accounts/{accountId}/group-permissions/{groupId}").build(pAccountId, pGroupId).toString()
            );
            
            // The response body is read as text and discarded, so success is signalled only by
            // this call returning without an exception.
            target.request().delete(String.class);
        } catch (Throwable pThrowable) {
            throw handleAndThrow(pThrowable);
        }
    }
    
}

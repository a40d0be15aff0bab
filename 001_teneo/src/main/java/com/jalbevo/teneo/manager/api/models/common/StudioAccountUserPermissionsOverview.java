package com.jalbevo.teneo.manager.api.models.common;

import com.jalbevo.teneo.manager.api.models.studio.StudioAccountGroupPermissions;
import com.jalbevo.teneo.manager.api.models.studio.StudioAccountUserPermissions;

import java.util.List;
import java.util.UUID;

/**
 * Holds a list of user + group rights on Studio accounts for a user
 */
public class StudioAccountUserPermissionsOverview {

    /**
     * This class does not implement Serializable, and all its fields may be replaced through
     * setters.
     */
    private UUID userId;

    private List<StudioAccountUserPermissions> studioAccountUserPermissions; // User rights on the StudioAccount

    private List<StudioAccountGroupPermissions> studioAccountGroupPermissions; // Group rights applying to user on the StudioAccount

    /**
     * Default constructor
     */
    public StudioAccountUserPermissionsOverview() {
    }

    /**
     * Full constructor
     *
     * @param userId                      The user to retrieve access rights for
     * @param studioAccountUserPermissions The direct user rights on the Studio account
     * @param studioAccountGroupPermissions The rights from groups applying to the user on the Studio account
     */
    public StudioAccountUserPermissionsOverview(UUID userId, List<StudioAccountUserPermissions> studioAccountUserPermissions, List<StudioAccountGroupPermissions> studioAccountGroupPermissions) {
        // Both lists are stored as given, without a copy. They are null when the default
        // constructor is used.
        this.userId = userId;
        this.studioAccountUserPermissions = studioAccountUserPermissions;
        this.studioAccountGroupPermissions = studioAccountGroupPermissions;
    }

    /**
     * @return id of the user the rights are retrieved for
     */
    public UUID getUserId() {
        return userId;
    }

    public void setUserId(UUID userId) {
        this.userId = userId;
    }

    /**
     * @return The rights of the user on the Studio account directly
     */
    public List<StudioAccountUserPermissions> getStudioAccountUserPermissions() {
        // Returns the stored list itself, so changes made by a caller show up here.
        return studioAccountUserPermissions;
    }

    /**
     * Replaces the whole list reference. The previous list is not changed.
     */
    public void setStudioAccountUserPermissions(List<StudioAccountUserPermissions> studioAccountUserPermissions) {
        this.studioAccountUserPermissions = studioAccountUserPermissions;
    }

    /**
     * @return list of rights applying to the user on the Studio account that are derived from groups of the user
     */
    public List<StudioAccountGroupPermissions> getStudioAccountGroupPermissions() {
        return studioAccountGroupPermissions;
    }

    /**
     * Replaces the whole list reference. The previous list is not changed.
     */
    public void setStudioAccountGroupPermissions(List<StudioAccountGroupPermissions> studioAccountGroupPermissions) {
        this.studioAccountGroupPermissions = studioAccountGroupPermissions;
    }

}

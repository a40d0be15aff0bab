package com.jalbevo.teneo.manager.api.models.common;

import java.util.List;
import java.util.UUID;

/**
 * Holds a list of user + group rights on LDSs for a user
 */
public class LdsUserAccessRolesOverview {

    /**
     * Unlike the role classes it holds, this class does not implement Serializable.
     */
    private UUID userId;

    private List<LdsUserAccessRoles> ldsUserAccessRoles; // User rights on LDS

    private List<LdsGroupAccessRoles> ldsGroupAccessRoles; // Group rights applying to user on LDS

    /**
     * Default constructor
     */
    public LdsUserAccessRolesOverview() {
    }

    /**
     * Full constructor
     *
     * @param userId The user to retrieve access rights for
     * @param ldsUserAccessRoles The direct user rights on the LDS
     * @param ldsGroupAccessRoles The rights from groups applying to the user on the LDS
     */
    public LdsUserAccessRolesOverview(UUID userId, List<LdsUserAccessRoles> ldsUserAccessRoles, List<LdsGroupAccessRoles> ldsGroupAccessRoles) {
        // Both lists are stored as given, without a copy. They are null when the default
        // constructor is used, and there are no setters.
        this.userId = userId;
        this.ldsUserAccessRoles = ldsUserAccessRoles;
        this.ldsGroupAccessRoles = ldsGroupAccessRoles;
    }

    /**
     * @return id of the user the rights are retrieved for
     */
    public UUID getUserId() {
        return userId;
    }

    /**
     * @return The rights of the user on the LDS directly
     */
    public List<LdsUserAccessRoles> getLdsUserAccessRoles() {
        // Returns the stored list itself, so changes made by a caller show up here.
        return ldsUserAccessRoles;
    }

    /**
     * @return list of rights applying to the user on the LDS that are derived from groups of the user
     */
    public List<LdsGroupAccessRoles> getLdsGroupAccessRoles() {
        return ldsGroupAccessRoles;
    }


}

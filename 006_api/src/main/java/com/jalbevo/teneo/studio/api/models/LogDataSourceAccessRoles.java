/*
 * Mutable record of which access roles one user holds on one log data source, identified by the
 * pair of log data source id and user id. The role type is imported from the manager API package,
 * so this studio model depends on that package.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.manager.api.models.common.LdsAccessRole;

import java.util.List;
import java.util.UUID;

public class LogDataSourceAccessRoles {

    private UUID logDataSourceId;
    private UUID userId;

    /**
     * The list is held as given with no null default, so the empty constructor leaves it null.
     */
    private List<LdsAccessRole> accessRoles;

    public LogDataSourceAccessRoles() {
    }

    public LogDataSourceAccessRoles(UUID logDataSourceId, UUID userId, List<LdsAccessRole> accessRoles) {
        this.logDataSourceId = logDataSourceId;
        this.userId = userId;
        this.accessRoles = accessRoles;
    }

    public UUID getLogDataSourceId() {
        return logDataSourceId;
    }

    public void setLogDataSourceId(UUID logDataSourceId) {
        this.logDataSourceId = logDataSourceId;
    }

    public UUID getUserId() {
        return userId;
    }

    public void setUserId(UUID userId) {
        this.userId = userId;
    }

    public List<LdsAccessRole> getAccessRoles() {
        return accessRoles;
    }

    public void setAccessRoles(List<LdsAccessRole> accessRoles) {
        this.accessRoles = accessRoles;
    }

}

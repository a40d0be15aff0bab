/*
 * Mutable holder that pairs a log data source id and a user id with the list of access roles for
 * that pair. Constructor and setters pass values through unchanged: nothing is validated, null is
 * accepted, and the role list is kept by reference, so edits to it affect this object.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.manager.api.entity.common.LdsAccessRole;

import java.util.List;
import java.util.UUID;

public class LogDataSourceAccessRoles {
    private UUID logDataSourceId;
    private UUID userId;
    private List<LdsAccessRole> accessRoles;

    public LogDataSourceAccessRoles() {}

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

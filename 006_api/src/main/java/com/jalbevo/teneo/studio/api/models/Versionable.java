/*
 * Abstract base that adds a VersionInfo to the id and solution id kept by SolutionIdentifiable.
 * Subclasses pass all three up, and the setter can replace the version info later.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.UUID;

public abstract class Versionable extends SolutionIdentifiable {

    private VersionInfo versionInfo;
    
    protected Versionable() { }

    protected Versionable(UUID id, UUID solutionId, VersionInfo versionInfo) {
        super(id, solutionId);
        this.versionInfo = versionInfo;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }
}

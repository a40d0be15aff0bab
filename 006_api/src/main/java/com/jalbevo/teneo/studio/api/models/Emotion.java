/*
 * Adds an image name to a Branchable item and passes the base fields up unchanged. The image name
 * is a plain string with no check and can be replaced through setImageName.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.UUID;

public class Emotion extends Branchable {

    private String imageName;

    public Emotion() {
    }

    public Emotion(UUID id, UUID solutionId, String name, String description, String imageName, boolean local, boolean useMaster, boolean propagateToLocal, VersionInfo versionInfo) {
        super(id, solutionId, name, description, local, useMaster, propagateToLocal, versionInfo);
        this.imageName = imageName;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}

/*
 * Abstract base that adds a solution id to the id kept by Identifiable. Subclasses set both
 * through the protected two-argument constructor.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.UUID;

public abstract class SolutionIdentifiable extends Identifiable {

    private UUID solutionId;

    protected SolutionIdentifiable() {
    }

    protected SolutionIdentifiable(UUID id, UUID solutionId) {
        super(id);
        this.solutionId = solutionId;
    }

    public UUID getSolutionId() {
        return solutionId;
    }

    public void setSolutionId(UUID solutionId) {
        this.solutionId = solutionId;
    }

}

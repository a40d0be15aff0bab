/*
 * Mutable log of a solution's revisions: the solution id and a list of revision entries. Both the
 * constructor and the setter replace a null list with a new empty one, so after either call the
 * getter returns a list. The empty constructor still leaves it null.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SolutionLog {

    private UUID solutionId;
    private List<SolutionRevision> solutionRevisions;

    public SolutionLog() {
    }

    public SolutionLog(UUID solutionId, List<SolutionRevision> solutionRevisions) {
        this.solutionId = solutionId;
        this.solutionRevisions = solutionRevisions == null ? new ArrayList<>() : solutionRevisions;
    }

    public UUID getSolutionId() {
        return solutionId;
    }

    public void setSolutionId(UUID solutionId) {
        this.solutionId = solutionId;
    }

    public List<SolutionRevision> getSolutionRevisions() {
        return solutionRevisions;
    }

    public void setSolutionRevisions(List<SolutionRevision> solutionRevisions) {
        this.solutionRevisions = solutionRevisions == null ? new ArrayList<>() : solutionRevisions;
    }

}

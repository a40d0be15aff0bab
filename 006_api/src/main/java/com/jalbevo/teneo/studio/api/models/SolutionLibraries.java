/*
 * Version-tracked list of library assignments for one solution. Id, solution id and version info
 * go to Versionable, and the list is stored as given, with no setter.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.List;
import java.util.UUID;

public class SolutionLibraries extends Versionable {

    private List<LibraryAssignment> libraryAssignments;

    public SolutionLibraries() {
    }

    public SolutionLibraries(UUID id, UUID solutionId, List<LibraryAssignment> libraryAssignments, VersionInfo versionInfo) {
        super(id, solutionId, versionInfo);
        this.libraryAssignments = libraryAssignments;
    }

    public List<LibraryAssignment> getLibraryAssignments() {
        return libraryAssignments;
    }

}

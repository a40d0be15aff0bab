/*
 * Jackson model linking one library version to one solution by ids. It is built either empty or
 * with all three values, and each value can also be set later.
 */
package com.jalbevo.teneo.studio.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.UUID;

/**
 * One library version assigned to one solution. Library versions are plain strings, as in Library.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LibraryAssignment {

    private UUID libraryId;
    /**
     * Kept as a raw string, with no format check here.
     */
    private String libraryVersion;
    private UUID solutionId;

    public LibraryAssignment() {
    }

    /**
     * The argument order is libraryId, libraryVersion, solutionId; all three are stored as given,
     * null included.
     */
    public LibraryAssignment(UUID libraryId, String libraryVersion, UUID solutionId) {
        this.libraryId = libraryId;
        this.libraryVersion = libraryVersion;
        this.solutionId = solutionId;
    }

    public UUID getLibraryId() {
        return libraryId;
    }

    public void setLibraryId(UUID libraryId) {
        this.libraryId = libraryId;
    }

    public String getLibraryVersion() {
        return libraryVersion;
    }

    public void setLibraryVersion(String libraryVersion) {
        this.libraryVersion = libraryVersion;
    }

    public UUID getSolutionId() {
        return solutionId;
    }

    public void setSolutionId(UUID solutionId) {
        this.solutionId = solutionId;
    }
}

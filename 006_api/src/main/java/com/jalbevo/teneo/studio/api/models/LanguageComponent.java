/*
 * Fields are set only through the protected constructor, which hands the id, solution, name,
 * description, branching flags and version info up to Branchable and keeps the rest itself. There
 * are no setters.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.List;
import java.util.UUID;

/**
 * Adds a folder, the enabled flag and the positive and negative examples to Branchable.
 */
public abstract class LanguageComponent extends Branchable {

    private UUID folderId;

    private boolean enabled;

    private List<String> positiveExamples;

    private List<String> negativeExamples;

    /**
     * Leaves every field at its default: null ids and lists, and enabled false.
     */
    protected LanguageComponent() {
    }

    protected LanguageComponent(UUID id, UUID solutionId, UUID folderId, String name, String description, boolean enabled, List<String> positiveExamples, List<String> negativeExamples, boolean local, boolean useMaster, boolean propagateToLocal, VersionInfo versionInfo) {
        super(id, solutionId, name, description, local, useMaster, propagateToLocal, versionInfo);
        this.folderId = folderId;
        this.enabled = enabled;
        // The example lists are stored by reference, not copied, so later changes to the caller's
        // lists show through the getters.
        this.positiveExamples = positiveExamples;
        this.negativeExamples = negativeExamples;
    }

    public UUID getFolderId() {
        return folderId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<String> getPositiveExamples() {
        return positiveExamples;
    }

    public List<String> getNegativeExamples() {
        return negativeExamples;
    }
}

/*
 * Adds a list of entries and a list of NLU variables to a LanguageComponent. The LanguageComponent
 * constructor receives the identity, folder, naming, enabled flag, positive and negative examples,
 * branching flags and version info.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.List;
import java.util.UUID;

public class Entity extends LanguageComponent {

    /**
     * Each EntityEntry carries its own map from UUID to string. No code here checks those UUIDs
     * against the ids in nluVariables.
     */
    private List<EntityEntry> entries;

    private List<NluVariable> nluVariables;

    public Entity() {
    }

    public Entity(UUID id, UUID solutionId, UUID folderId, String name, String description, boolean enabled, List<EntityEntry> entries, List<NluVariable> nluVariables, List<String> positiveExamples, List<String> negativeExamples, boolean local, boolean useMaster, boolean propagateToLocal, VersionInfo versionInfo) {
        super(id, solutionId, folderId, name, description, enabled, positiveExamples, negativeExamples, local, useMaster, propagateToLocal, versionInfo);
        // Unlike Class, this constructor stores null lists as given, so getEntries and
        // getNluVariables can return null.
        this.entries = entries;
        this.nluVariables = nluVariables;
    }

    public List<EntityEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<EntityEntry> entries) {
        this.entries = entries;
    }

    public List<NluVariable> getNluVariables() {
        return nluVariables;
    }

    public void setNluVariables(List<NluVariable> nluVariables) {
        this.nluVariables = nluVariables;
    }
}

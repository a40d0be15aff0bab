/*
 * Keeps two ordered sets of UUIDs, pre and post, along with the id, solution id and version info
 * held by Versionable. LinkedHashSet keeps insertion order and silently drops a repeated UUID.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.LinkedHashSet;
import java.util.UUID;

public class GlobalListenerOrdering extends Versionable {

    /**
     * Both sets start empty. The constructor keeps the empty set when given null, and both setters
     * replace null with a new empty set, so the getters never return null. Nothing stops one UUID
     * from appearing in both sets.
     */
    private LinkedHashSet<UUID> preIds = new LinkedHashSet<>();

    private LinkedHashSet<UUID> postIds = new LinkedHashSet<>();

    public GlobalListenerOrdering() {
    }

    public GlobalListenerOrdering(UUID id, UUID solutionId, LinkedHashSet<UUID> preIds, LinkedHashSet<UUID> postIds, VersionInfo versionInfo) {
        super(id, solutionId, versionInfo);

        if (preIds != null)
            this.preIds = preIds;

        if (postIds != null)
            this.postIds = postIds;
    }

    public LinkedHashSet<UUID> getPreIds() {
        return preIds;
    }

    public LinkedHashSet<UUID> getPostIds() {
        return postIds;
    }

    public void setPreIds(LinkedHashSet<UUID> preIds) {
        this.preIds = preIds == null ? new LinkedHashSet<>() : preIds;
    }

    public void setPostIds(LinkedHashSet<UUID> postIds) {
        this.postIds = postIds == null ? new LinkedHashSet<>() : postIds;
    }
}

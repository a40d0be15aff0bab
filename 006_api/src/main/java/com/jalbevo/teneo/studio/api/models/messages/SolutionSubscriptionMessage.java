/*
 * Socket message carrying the set of solution ids to subscribe to.
 */
package com.jalbevo.teneo.studio.api.models.messages;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class SolutionSubscriptionMessage extends SocketMessage {
    private Set<UUID> solutionIds = new HashSet<>();

    public SolutionSubscriptionMessage() {
        super();
    }

    /**
     * Stores the set as given, null included, in place of the empty default.
     */
    public SolutionSubscriptionMessage(Set<UUID> solutionIds) {
        this.solutionIds = solutionIds;
    }

    public Set<UUID> getSolutionIds() {
        return solutionIds;
    }
}

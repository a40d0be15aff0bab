/*
 * Socket message carrying the set of solution ids to unsubscribe from.
 */
package com.jalbevo.teneo.studio.api.models.messages;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class SolutionUnsubscriptionMessage extends SocketMessage {
    private Set<UUID> solutionIds = new HashSet<>();

    public SolutionUnsubscriptionMessage() {
        super();
    }

    /**
     * Stores the set as given, null included, in place of the empty default.
     */
    public SolutionUnsubscriptionMessage(Set<UUID> solutionIds) {
        this.solutionIds = solutionIds;
    }

    public Set<UUID> getSolutionIds() {
        return solutionIds;
    }
}

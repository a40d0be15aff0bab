/*
 * Socket message carrying the set of log data source ids to subscribe to.
 */
package com.jalbevo.teneo.studio.api.models.messages;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class LogDataSourceSubscriptionMessage extends SocketMessage {
    private Set<UUID> logDataSourceIds = new HashSet<>();

    public LogDataSourceSubscriptionMessage() {
        super();
    }

    /**
     * Stores the set as given, null included, in place of the empty default; the id stays random.
     */
    public LogDataSourceSubscriptionMessage(Set<UUID> logDataSourceIds) {
        this.logDataSourceIds = logDataSourceIds;
    }

    public Set<UUID> getLogDataSourceIds() {
        return logDataSourceIds;
    }
}

/*
 * Session event listing expired lock tokens. The set is stored and returned as given, and is null
 * after the no-arg constructor.
 */
package com.jalbevo.teneo.studio.api.models.events;

import java.util.Set;

public class LocksExpiredEvent extends SessionEvent {

    private Set<String> expiredLockTokens;

    public LocksExpiredEvent() { }

    public LocksExpiredEvent(Set<String> expiredLockTokens) {
        this.expiredLockTokens = expiredLockTokens;
    }

    public Set<String> getExpiredLockTokens() {
        return expiredLockTokens;
    }
}

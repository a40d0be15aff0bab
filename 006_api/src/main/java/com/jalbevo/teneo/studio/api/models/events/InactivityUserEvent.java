/*
 * Session event carrying a long countdown time, which stays 0 after the no-arg constructor.
 */
package com.jalbevo.teneo.studio.api.models.events;

public class InactivityUserEvent extends SessionEvent {

    private long countdownTime;

    public InactivityUserEvent() { }

    public InactivityUserEvent(long countdownTime) {
        this.countdownTime = countdownTime;
    }

    public long getCountdownTime() {
        return countdownTime;
    }
}

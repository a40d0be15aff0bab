/*
 * Mutable model of a solution: its id from Identifiable, its properties, a master id and a state.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.SolutionState;

import java.util.UUID;

public class Solution extends Identifiable {

    private SolutionProperties properties;
    /**
     * masterId is a bare UUID, not a Solution reference, so reaching the object it names takes a
     * separate lookup.
     */
    private UUID masterId;
    private SolutionState state;

    public Solution() {
    }

    public Solution(UUID id, SolutionProperties properties, UUID masterId, SolutionState state) {
        super(id);
        this.properties = properties;
        this.masterId = masterId;
        this.state = state;
    }

    public SolutionProperties getProperties() {
        return properties;
    }

    public void setProperties(SolutionProperties properties) {
        this.properties = properties;
    }

    public UUID getMasterId() {
        return masterId;
    }

    public void setMasterId(UUID masterId) {
        this.masterId = masterId;
    }

    public SolutionState getState() {
        return state;
    }

    public void setState(SolutionState state) {
        this.state = state;
    }

}

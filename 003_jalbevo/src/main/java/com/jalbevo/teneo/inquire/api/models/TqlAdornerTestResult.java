package com.jalbevo.teneo.inquire.api.models;

import java.util.List;
import java.util.Map;

/**
 * The result of executing an adorner from a TQL test. This test includes
 * keys, constraints, and required selections besides the adornments.
 * 
 *
 */
public class TqlAdornerTestResult extends AbstractAdornerTestResult {

    private List<String> keys;
    private List<String> constraints;
    private List<String> requiredSelections;

    /**
     * Leaves the lists and adornments null.
     */
    protected TqlAdornerTestResult() {
    }

    /**
     * The first three parameters are List<String> in the order keys, constraints,
     * requiredSelections; a swap still compiles.
     */
    public TqlAdornerTestResult(List<String> keys, List<String> constraints, List<String> requiredSelections,
            Map<String, Map<String, List<Object>>> adornments) {
        super(adornments);
        this.keys = keys;
        this.constraints = constraints;
        this.requiredSelections = requiredSelections;
    }

    /**
     * The keys for this adorner. Empty means static adorner.
     * 
     * @return keys
     */
    public List<String> getKeys() {
        return keys;
    }

    /**
     * The constraints to be satisfied.
     * 
     * @return constraints
     */
    public List<String> getConstraints() {
        return constraints;
    }

    /**
     * The list of selections that needs to be declared in order to apply this adorner
     * 
     * @return selections
     */
    public List<String> getRequiredSelections() {
        return requiredSelections;
    }

}

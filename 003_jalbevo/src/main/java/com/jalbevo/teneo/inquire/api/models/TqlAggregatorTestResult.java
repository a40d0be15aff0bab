/*
 * TQL aggregator test result that keeps keys, constraints and required selections itself and
 * passes dependencies and buckets to the superclass. The lists are stored without copying, and the
 * protected no-arg constructor leaves them null.
 */
package com.jalbevo.teneo.inquire.api.models;

import java.util.List;
import java.util.Map;

public class TqlAggregatorTestResult extends AbstractAggregatorTestResult {

    private List<String> keys;
    private List<String> constraints;
    private List<String> requiredSelections;
    
    protected TqlAggregatorTestResult() {
    }
    
    /**
     * The three TQL lists come first and the superclass maps last.
     */
    public TqlAggregatorTestResult(List<String> keys, List<String> constraints, List<String> requiredSelections, Map<String, List<String>> dependencies,
            Map<String, List<Bucket>> buckets) {
        super(dependencies, buckets);
        this.keys = keys;
        this.constraints = constraints;
        this.requiredSelections = requiredSelections;
    }

    public List<String> getKeys() {
        return keys;
    }

    public List<String> getConstraints() {
        return constraints;
    }

    public List<String> getRequiredSelections() {
        return requiredSelections;
    }

}

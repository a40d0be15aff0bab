/*
 * Groovy aggregator test result that adds nothing of its own; dependencies and buckets go straight
 * to the superclass constructor.
 */
package com.jalbevo.teneo.inquire.api.models;

import java.util.List;
import java.util.Map;

public class GroovyAggregatorTestResult extends AbstractAggregatorTestResult {

    protected GroovyAggregatorTestResult() {
    }

    public GroovyAggregatorTestResult(Map<String, List<String>> dependencies,
            Map<String, List<Bucket>> buckets) {
        super(dependencies, buckets);
    }

}

package com.jalbevo.teneo.inquire.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * An existing aggregator bucket of a log data source and the aggregators that currently fill it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AggregatorBucketInfo {

    /**
     * The bucket name, as an aggregator's bucket gives it.
     */
    private String bucket;
    private List<String> aggregatorIds;

    public AggregatorBucketInfo() {
    }

    public String getBucket() {
        return bucket;
    }

    public List<String> getAggregatorIds() {
        return aggregatorIds;
    }
}

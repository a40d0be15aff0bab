package com.jalbevo.teneo.inquire.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AggregatorBucketInfo {
}

package com.jalbevo.teneo.inquire.api.models;

public class AggregatorBucketInfo {
}

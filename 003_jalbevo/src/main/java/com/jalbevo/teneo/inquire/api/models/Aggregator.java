/*
 * Aggregator is an augmenter whose type goes to the superclass and which adds a mutable bucket
 * name; the tql and groovy factories build one of each type.
 */
package com.jalbevo.teneo.inquire.api.models;

import com.jalbevo.teneo.inquire.api.shared.AugmenterType;

public class Aggregator extends AbstractAugmenter {

    /**
     * No constructor sets the bucket, so it stays null until setBucket is called.
     */
    private String bucket;

    protected Aggregator() {
        this(null);
    }

    public Aggregator(AugmenterType type) {
        super(type);
    }

    /**
     * The bucket name of this aggregator.
     * 
     * @return bucket
     */
    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public static Aggregator tql() {
        return new Aggregator(AugmenterType.TQL);
    }

    public static Aggregator groovy() {
        return new Aggregator(AugmenterType.GROOVY);
    }

}

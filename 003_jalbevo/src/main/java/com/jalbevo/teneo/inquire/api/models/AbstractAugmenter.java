package com.jalbevo.teneo.inquire.api.models;

import com.jalbevo.teneo.inquire.api.shared.AugmenterType;

public abstract class AbstractAugmenter {

    private AugmenterType type;

    protected AbstractAugmenter(AugmenterType type) {
        this.type = type;
    }

    public AugmenterType getType() {
        return type;
    }
}

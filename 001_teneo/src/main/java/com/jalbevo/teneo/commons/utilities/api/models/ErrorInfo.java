/*
 * Holds a reply's error constant and description, built either empty or through ErrorInfoBuilder,
 * which fixes the error when it is created and takes an optional description before build copies
 * both in.
 */
package com.jalbevo.teneo.commons.utilities.api.models;

/**
 * Error info of a REST reply: the error, one constant of a product's own error enum, and its
 * description.
 */
public class ErrorInfo<T extends Enum<?>> {

    private T error;
    private String description;

    public ErrorInfo() {
        super();
    }

    protected ErrorInfo(ErrorInfoBuilder<T> builder) {
        this.error = builder.error;
        this.description = builder.description;
    }

    public T getError() {
        return error;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // A null field prints as null, so error X with no description gives "ErrorInfo { error=X,
        // description=null }".
        return "ErrorInfo { error=" + error + ", description=" + description + " }";
    }

    public static class ErrorInfoBuilder<T extends Enum<?>> {

        private final T error;
        private String description;

        public ErrorInfoBuilder(T error) {
            this.error = error;
        }

        public ErrorInfoBuilder<T> description(String description) {
            this.description = description;
            return this;
        }

        /**
         * Each build call returns a new ErrorInfo carrying the builder's current values.
         */
        public ErrorInfo<T> build() {
            return new ErrorInfo<>(this);
        }
    }
}

/*
 * Read-only pair of a version string and a comment, set only through the two-argument constructor.
 */
package com.jalbevo.teneo.studio.api.models;

public class StableValue {

    private String version;
    private String comment;

    public StableValue() {
    }

    public StableValue(String version, String comment) {
        this.version = version;
        this.comment = comment;
    }

    public String getVersion() {
        return version;
    }

    public String getComment() {
        return comment;
    }

}

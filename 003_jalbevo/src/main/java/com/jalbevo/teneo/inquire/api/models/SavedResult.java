/*
 * Holds the id of a saved result and has no setter for it.
 */
package com.jalbevo.teneo.inquire.api.models;

public class SavedResult {

    private String id;

    public String getId() {
        return id;
    }
}

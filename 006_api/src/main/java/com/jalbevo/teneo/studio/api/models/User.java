/*
 * Pairs a user's UUID with a full name; only the two-argument constructor sets them, and the empty
 * one leaves both null.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.UUID;

public class User {

    private UUID userId;

    private String userFullName;

    public User() {
    }

    public User(UUID userId, String userFullName) {
        this.userId = userId;
        this.userFullName = userFullName;
    }

    public UUID getUserId() {
        return userId;
    }

    public String getUserFullName() {
        return userFullName;
    }
}

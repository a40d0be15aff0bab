package com.jalbevo.teneo.studio.api.models;

/**
 * The credentials AuthResource.login posts, shaped like the inquire API's Login.
 */
public class Login {

    private String username;

    private String password;

    public Login(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}

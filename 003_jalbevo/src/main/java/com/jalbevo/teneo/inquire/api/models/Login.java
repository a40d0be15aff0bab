/*
 * Credentials holder for a login: the username and password are fixed at construction and have
 * getters only.
 */
package com.jalbevo.teneo.inquire.api.models;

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

/*
 * Holds five counts of the Manager server, each a plain int with a getter and setter; JSON fields
 * not listed here are ignored on reading, and a count absent from the input stays 0.
 */
package com.jalbevo.teneo.manager.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Statistics data of the Manager server: how many users, groups, log data sources, log archives
 * and studio accounts it holds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Statistics implements Serializable {

    /**
     * A fixed version id keeps the serialVersionUID stable instead of one computed from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Counts are int, so each value must fit in 32 bits; nothing here keeps them non-negative.
     */
    private int numberOfUsers;
    private int numberOfGroups;
    private int numberOfLdss;
    private int numberOfLogArchives;
    private int numberOfStudioAccounts;

    public Statistics() {
    }

    public int getNumberOfUsers() {
        return numberOfUsers;
    }

    public void setNumberOfUsers(int numberOfUsers) {
        this.numberOfUsers = numberOfUsers;
    }

    public int getNumberOfGroups() {
        return numberOfGroups;
    }

    public void setNumberOfGroups(int numberOfGroups) {
        this.numberOfGroups = numberOfGroups;
    }

    public int getNumberOfLdss() {
        return numberOfLdss;
    }

    public void setNumberOfLdss(int numberOfLdss) {
        this.numberOfLdss = numberOfLdss;
    }

    public int getNumberOfLogArchives() {
        return numberOfLogArchives;
    }

    public void setNumberOfLogArchives(int numberOfLogArchives) {
        this.numberOfLogArchives = numberOfLogArchives;
    }

    public int getNumberOfStudioAccounts() {
        return numberOfStudioAccounts;
    }

    public void setNumberOfStudioAccounts(int numberOfStudioAccounts) {
        this.numberOfStudioAccounts = numberOfStudioAccounts;
    }

}

package com.jalbevo.teneo.manager.api.models.common;

import java.io.Serializable;
import java.util.List;

/**
 * Model for Ldap test result.
 *
 */
public class LdapTestResult implements Serializable {

    /** Default serial UUID */
    private static final long serialVersionUID = 1L;

    /** List of users returned from test */
    private List<User> users;

    /** List of groups returned from test */
    private List<Group> groups;

    public LdapTestResult() {
    }

    /**
     * Both lists are stored without copying. Either may be null, and the no-argument constructor
     * leaves both null.
     */
    public LdapTestResult(List<User> pUsers, List<Group> pGroups) {
        this.users = pUsers;
        this.groups = pGroups;
    }

    public List<User> getUsers() {
        return users;
    }

    public List<Group> getGroups() {
        return groups;
    }
}

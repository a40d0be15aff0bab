/*
 * Carries a user account: id, enabled state, name, logon, email, group ids and role names. It
 * binds to XML through JAXB and is Java-serializable. The constructors store the given values as
 * they are, and the getters return them. Roles here are plain strings, not LdsAccessRole
 * constants. Equality and hashing cover all seven fields.
 */
package com.jalbevo.teneo.manager.api.entity.common;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = User.ROOT_ELEMENT)
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String ROOT_ELEMENT = "user";

    @XmlElement
    protected UUID id;
    @XmlElement
    protected boolean enabled;
    @XmlElement
    protected String name;
    @XmlElement
    protected String logon;
    @XmlElement
    protected String email;
    /**
     * Lists passed to the constructor are stored by reference and returned as they are by the
     * getters. A caller that later changes its list therefore changes this user too.
     */
    @XmlElement
    protected List<UUID> groupIds;
    @XmlElement
    protected List<String> roles;

    public User() {
    }

    /**
     * Delegates with a null id, for a user that has not been given one yet.
     */
    public User(boolean pEnabled, String pName, String pLogon, String pEmail, List<UUID> pGroupIds, List<String> pRoles) {
        this(null, pEnabled, pName, pLogon, pEmail, pGroupIds, pRoles);
    }


    public User(UUID pId, boolean pEnabled, String pName, String pLogon, String pEmail, List<UUID> pGroupIds, List<String> pRoles) {
        id = pId;
        enabled = pEnabled;
        name = pName;
        logon = pLogon;
        email = pEmail;
        groupIds = pGroupIds;
        roles = pRoles;
    }

    public UUID getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getName() {
        return name;
    }

    public String getLogon() {
        return logon;
    }

    public String getEmail() {
        return email;
    }

    public List<UUID> getGroupIds() {
        return groupIds;
    }

    public List<String> getRoles() {
        return roles;
    }

    /**
     * Prints the fields with no class name or braces, for example "id=null, enabled=true,
     * name='a', logon='b', ...". Lists print in their own toString form.
     */
    @Override
    public String toString() {
        return "id=" + id +
                ", enabled=" + enabled +
                ", name='" + name + '\'' +
                ", logon='" + logon + '\'' +
                ", email='" + email + '\'' +
                ", groupIds=" + groupIds +
                ", roles=" + roles;
    }

    /**
     * enabled is boxed for Objects.equals, which gives the same result as comparing with ==. The
     * list fields compare through List.equals, so the same ids in a different order make two users
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        return Objects.equals(id, user.id) &&
                Objects.equals(enabled, user.enabled) &&
                Objects.equals(name, user.name) &&
                Objects.equals(logon, user.logon) &&
                Objects.equals(email, user.email) &&
                Objects.equals(groupIds, user.groupIds) &&
                Objects.equals(roles, user.roles);
    }

    /**
     * Hashes the same seven fields as equals, so equal users share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, enabled, name, logon, email, groupIds, roles);
    }
}

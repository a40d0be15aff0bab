package com.jalbevo.teneo.manager.api.models.common;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * User information.
 */
public class User implements Serializable {
    /**
     * Serialized form depends on this fixed value. Keep it unchanged only while stored or sent
     * instances stay readable by both sides after a field change.
     */
    private static final long serialVersionUID = 1L;

    private UUID id;
    private boolean enabled;
    /**
     * Boxed so it can be null. The shorter constructors always leave it null.
     */
    private Boolean delegatedLogin;
    private String name;
    private String logon;
    private String email;
    /**
     * Lists are kept by reference, not copied. Changing a caller's list later changes this user,
     * and also its equals and hashCode.
     */
    private List<UUID> groupIds;
    private List<UUID> indirectGroupIds;
    private List<String> roles;
    private String ldapBaseDN;
    private String ldapDN;
    private Date ldapWhenChanged;

    /**
     * Default constructor.
     */
    public User() {

    }

    /**
     * Create user.
     *
     * @param pEnabled Is User enabled.
     * @param pName User name.
     * @param pLogon User's logon.
     * @param pEmail User's email.
     * @param pGroupIds Groups IDs.
     * @param pRoles User's roles.
     */
    public User(boolean pEnabled, String pName, String pLogon, String pEmail, List<UUID> pGroupIds, List<String> pRoles) {
        // Leaves id, delegatedLogin, indirectGroupIds and all three LDAP fields null.
        this(null, pEnabled,null, pName, pLogon, pEmail, pGroupIds, null, pRoles, null, null, null);
    }

    /**
     * Create user.
     *
     * @param pEnabled Is User enabled.
     * @param pName User name.
     * @param pLogon User's logon.
     * @param pEmail User's email.
     * @param pGroupIds Groups IDs.
     * @param pRoles User's roles.
     * @param pLdapBaseDN Base DN.
     * @param pLdapDN DN.
     * @param pLdapWhenChanged  When changed.
     */
    public User(boolean pEnabled, String pName, String pLogon, String pEmail, List<UUID> pGroupIds, List<String> pRoles, String pLdapBaseDN, String pLdapDN, Date pLdapWhenChanged) {
        // Leaves id, delegatedLogin and indirectGroupIds null.
        this(null, pEnabled,null, pName, pLogon, pEmail, pGroupIds, null, pRoles, pLdapBaseDN, pLdapDN, pLdapWhenChanged);
    }

    /**
     * Create user.
     *
     * @param pId User's ID.
     * @param pEnabled Is User enabled.
     * @param pName User name.
     * @param pLogon User's logon.
     * @param pEmail User's email.
     * @param pGroupIds Groups IDs.
     * @param pRoles User's roles.
     */
    public User(UUID pId, boolean pEnabled, String pName, String pLogon, String pEmail, List<UUID> pGroupIds, List<String> pRoles) {
        // Leaves delegatedLogin, indirectGroupIds and the LDAP fields null.
        this(pId, pEnabled, null, pName, pLogon, pEmail, pGroupIds, null, pRoles, null, null, null);
    }

    /**
     * Create user.
     *
     * @param pId User's ID.
     * @param pEnabled Is User enabled.
     * @param pDelegatedLogin Delegated login.
     * @param pName User name.
     * @param pLogon User's logon.
     * @param pEmail User's email.
     * @param pGroupIds Groups IDs.
     * @param pIndirectGroupIds Indirect group IDs.
     * @param pRoles User's roles.
     * @param pLdapBaseDN Base DN.
     * @param pLdapDN DN.
     * @param pLdapWhenChanged When changed.
     */
    public User(UUID pId, boolean pEnabled, Boolean pDelegatedLogin, String pName, String pLogon, String pEmail, List<UUID> pGroupIds, List<UUID> pIndirectGroupIds, List<String> pRoles, String pLdapBaseDN, String pLdapDN, Date pLdapWhenChanged) {
        this.id = pId;
        this.enabled = pEnabled;
        // toString prints delegatedLogin under the label hasPassword.
        this.delegatedLogin = pDelegatedLogin;
        this.name = pName;
        this.logon = pLogon;
        this.email = pEmail;
        this.groupIds = pGroupIds;
        this.indirectGroupIds = pIndirectGroupIds;
        this.roles = pRoles;
        this.ldapBaseDN = pLdapBaseDN;
        this.ldapDN = pLdapDN;
        this.ldapWhenChanged = pLdapWhenChanged;
    }

    public UUID getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * May return null. Unboxing the result straight into a boolean throws NullPointerException.
     */
    public Boolean isDelegatedLogin() {
        return delegatedLogin;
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

    public List<UUID> getIndirectGroupIds() {
        return indirectGroupIds;
    }

    public List<String> getRoles() {
        return roles;
    }

    public String getLdapBaseDN() {
        return ldapBaseDN;
    }

    public String getLdapDN() {
        return ldapDN;
    }

    public Date getLdapWhenChanged() {
        return ldapWhenChanged;
    }

    @Override
    public String toString() {
        return "id=" + id + ", enabled=" + enabled + ", hasPassword=" + delegatedLogin + ", name='" + name + "', logon='" + logon + "', email='" + email + "', groupIds=" + groupIds + ", indirectGroupIds=" + indirectGroupIds + ", roles=" + roles + ", ldapBaseDN=" + ldapBaseDN + ", ldapDN=" + ldapDN + ", ldapWhenChanged=" + ldapWhenChanged;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        // All twelve fields take part. The lists compare element by element, in order, so the same
        // IDs in a different order are not equal.
        return Objects.equals(id, user.id) && Objects.equals(enabled, user.enabled) && Objects.equals(delegatedLogin, user.delegatedLogin) && Objects.equals(name, user.name) && Objects.equals(logon, user.logon) && Objects.equals(email, user.email) && Objects.equals(groupIds, user.groupIds) && Objects.equals(indirectGroupIds, user.indirectGroupIds) && Objects.equals(roles, user.roles) && Objects.equals(ldapBaseDN, user.ldapBaseDN) && Objects.equals(ldapDN, user.ldapDN) && Objects.equals(ldapWhenChanged, user.ldapWhenChanged);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal users always hash alike.
        return Objects.hash(id, enabled, delegatedLogin, name, logon, email, groupIds, indirectGroupIds, roles, ldapBaseDN, ldapDN, ldapWhenChanged);
    }
}

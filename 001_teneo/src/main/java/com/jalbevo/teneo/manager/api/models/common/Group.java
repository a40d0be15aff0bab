/*
 * Carries a group's id and name plus optional directory data (base DN, DN and a last-changed date)
 * as a serializable REST model. Every constructor funnels into the five-argument one, which fills
 * any omitted field with null. Only getters are exposed, so a group's state is fixed once it is
 * built, and equals and hashCode both cover all five fields.
 */
package com.jalbevo.teneo.manager.api.models.common;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

/**
 * Group model class for REST API
 */
public class Group implements Serializable {

  /** Default serial id */
  private static final long serialVersionUID = 1L;

  /** Id of the group */
  private UUID id;

  /** Name of the group */
  private String name;


  /** Optionals **/

  /** LDAP base DN */
  private String ldapBaseDN;

  /** LDAP DN */
  private String ldapDN;

  /** whenChanged on LDAP */
  private Date ldapWhenChanged;

  /**
   * Leaves every field null.
   */
  public Group() {
  }

  public Group(String name) {
    // Passes null as the id, e.g. new Group("ops") yields id=null, name=ops and all LDAP fields
    // null.
    this(null, name);
  }

  public Group(UUID id, String name) {
    this(id, name, null, null, null);
  }

  public Group(UUID id, String name, String ldapBaseDN, Date ldapWhenChanged) {
    // Mind the argument order: ldapDN is the omitted field and is set to null, while the base DN
    // and the change date pass through.
    this(id, name, ldapBaseDN, null, ldapWhenChanged);
  }

  public Group(UUID id, String name, String ldapBaseDN, String ldapDN, Date ldapWhenChanged) {
    this.id = id;
    this.name = name;
    this.ldapBaseDN = ldapBaseDN;
    this.ldapDN = ldapDN;
    this.ldapWhenChanged = ldapWhenChanged;
  }

  public UUID getId() {
    return id;
  }

  public String getName() {
    return name;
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
    // Nulls print as the text null, e.g. "id=null, name=ops, ldapBaseDN=null, ldapDN=null,
    // ldapWhenChanged=null".
    return "id=" + id +
        ", name=" + name +
        ", ldapBaseDN=" + ldapBaseDN +
        ", ldapDN=" + ldapDN +
        ", ldapWhenChanged=" + ldapWhenChanged;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Group group = (Group) o;
    // Two groups with the same id and name still differ if any LDAP field differs, such as a later
    // ldapWhenChanged.
    return Objects.equals(id, group.id) &&
        Objects.equals(name, group.name) &&
        Objects.equals(ldapBaseDN, group.ldapBaseDN) &&
        Objects.equals(ldapDN, group.ldapDN) &&
        Objects.equals(ldapWhenChanged, group.ldapWhenChanged);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal groups always produce equal hash codes.
    return Objects.hash(id, name, ldapBaseDN, ldapDN, ldapWhenChanged);
  }
}

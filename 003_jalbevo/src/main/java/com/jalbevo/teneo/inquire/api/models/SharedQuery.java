/*
 * Serializable named query text tied to a log data source id, with a UUID identity that is
 * generated when none is given. Equality and hashing use only publishedName, description and
 * query, so two instances with different ids or data source ids compare equal. Only publishedName
 * can change after construction.
 */
package com.jalbevo.teneo.inquire.api.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class SharedQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    private UUID id;
    private String publishedName;
    private String description;
    private String query;
    private UUID ldsId;

    public SharedQuery() {
    }

    public SharedQuery(UUID id, String publishedName, String description, String query, UUID ldsId) {
        // A null id is replaced by a random UUID; the no-arg constructor skips this step and
        // leaves id null.
        if (id == null) {
            this.id = UUID.randomUUID();
        } else {
            this.id = id;
        }
        this.publishedName = publishedName;
        this.description = description;
        this.query = query;
        this.ldsId = ldsId;
    }

    public UUID getId() {
        return id;
    }

    public String getPublishedName() {
        return publishedName;
    }

    /**
     * Changing the published name changes hashCode, so do not call this while the instance is a
     * key in a hash-based collection.
     */
    public void setPublishedName(String publishedName) {
        this.publishedName = publishedName;
    }

    public String getDescription() {
        return description;
    }

    public String getQuery() {
        return query;
    }

    public UUID getLdsId() {
        return ldsId;
    }

    @Override
    public int hashCode() {
        // The hash covers the same three fields that equals compares, so equal objects get equal
        // hashes; with all three null it is 29*(29*(29*3)) = 73167.
        int hash = 3;
        hash = 29 * hash + Objects.hashCode(this.publishedName);
        hash = 29 * hash + Objects.hashCode(this.description);
        hash = 29 * hash + Objects.hashCode(this.query);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Comparing getClass rather than using instanceof means no subclass instance ever equals a
        // plain SharedQuery.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SharedQuery other = (SharedQuery) obj;
        if (!Objects.equals(this.publishedName, other.publishedName)) {
            return false;
        }
        if (!Objects.equals(this.description, other.description)) {
            return false;
        }
        if (!Objects.equals(this.query, other.query)) {
            return false;
        }
        return true;
    }

}

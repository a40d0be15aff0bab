/*
 * Describes an lds entry as a value that JAXB can bind to XML and Java can serialize. It holds an
 * id, name and description, the numeric settings weeks, shards and replicas, an until string, a
 * locale, a log archive id and two URLs. An object is built either empty for unmarshalling or
 * through the constructors, and is then read only through getters. No method here changes a field
 * after construction. Equality, hashing and the text form all cover the same eleven fields.
 */
package com.jalbevo.teneo.manager.api.entity.common;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = Lds.ROOT_ELEMENT)
public class Lds implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String ROOT_ELEMENT = "lds";

    /**
     * The id is null when the object is built through the constructor that takes no id.
     */
    @XmlElement
    protected UUID id;
    @XmlElement
    protected String name;
    @XmlElement
    protected String description;
    /**
     * The defaults of 12, 1 and 0 stay only on objects made by the no-argument constructor, for
     * example by JAXB when the element is missing from the XML. Both argument constructors
     * overwrite them with whatever is passed, including 0.
     */
    @XmlElement
    protected int weeks = 12;
    @XmlElement
    protected String until;
    @XmlElement
    protected int shards = 1;
    @XmlElement
    protected int replicas = 0;
    @XmlElement
    protected String locale;
    @XmlElement
    protected UUID logArchiveId;
    /**
     * No constructor or method in this class sets queryUrl or importerUrl. In this class they get
     * values only from unmarshalled or deserialized data, and are otherwise null.
     */
    @XmlElement
    protected String queryUrl;
    @XmlElement
    protected String importerUrl;

    /**
     * JAXB needs this constructor: it creates the object first and then fills the annotated fields
     * directly.
     */
    public Lds() {
    }

    /**
     * Delegates with a null id, for an entry that has no id yet.
     */
    public Lds(String pName, String pDescription, int pWeeks, String pUntil, int pShards, int pReplicas, String pLocale, UUID pLogArchiveId) {
        this(null, pName, pDescription, pWeeks, pUntil, pShards, pReplicas, pLocale, pLogArchiveId);
    }

    public Lds(UUID pId, String pName, String pDescription, int pWeeks, String pUntil, int pShards, int pReplicas, String pLocale, UUID pLogArchiveId) {
        id = pId;
        name = pName;
        description = pDescription;
        weeks = pWeeks;
        until = pUntil;
        shards = pShards;
        replicas = pReplicas;
        locale = pLocale;
        logArchiveId = pLogArchiveId;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getWeeks() {
        return weeks;
    }

    public String getUntil() {
        return until;
    }

    public int getShards() {
        return shards;
    }

    public int getReplicas() {
        return replicas;
    }

    public String getLocale() {
        return locale;
    }

    public UUID getLogArchiveId() {
        return logArchiveId;
    }

    public String getQueryUrl() {
        return queryUrl;
    }

    public String getImporterUrl() {
        return importerUrl;
    }

    /**
     * Exact class matching means a subclass instance never equals a plain Lds, even with identical
     * fields. All eleven fields take part, including both URLs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Lds lds = (Lds) o;
        return weeks == lds.weeks &&
                shards == lds.shards &&
                replicas == lds.replicas &&
                Objects.equals(id, lds.id) &&
                Objects.equals(name, lds.name) &&
                Objects.equals(description, lds.description) &&
                Objects.equals(until, lds.until) &&
                Objects.equals(locale, lds.locale) &&
                Objects.equals(logArchiveId, lds.logArchiveId) &&
                Objects.equals(queryUrl, lds.queryUrl) &&
                Objects.equals(importerUrl, lds.importerUrl);
    }

    /**
     * Hashes the same eleven fields that equals compares, so equal objects share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name, description, weeks, until, shards, replicas, locale, logArchiveId, queryUrl, importerUrl);
    }

    /**
     * Wraps string fields in single quotes but leaves UUIDs and numbers bare. A null string prints
     * as 'null'.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("Lds{");
        sb.append("id=").append(id);
        sb.append(", name='").append(name).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append(", weeks=").append(weeks);
        sb.append(", until='").append(until).append('\'');
        sb.append(", shards=").append(shards);
        sb.append(", replicas=").append(replicas);
        sb.append(", locale='").append(locale).append('\'');
        sb.append(", logArchiveId=").append(logArchiveId);
        sb.append(", queryUrl='").append(queryUrl).append('\'');
        sb.append(", importerUrl='").append(importerUrl).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Describes an LDS as a serializable model: id, name, description, a weeks count, an until string,
 * shard and replica counts, locale, the id of a linked log archive, and query and importer URLs.
 * The constructors chain from eight to nine to eleven arguments. Each shorter form fills the id or
 * the two URLs with null before the eleven-argument one assigns every field. Only getters are
 * exposed, so values are fixed after construction, and equals, hashCode and toString each cover
 * all eleven fields.
 */
package com.jalbevo.teneo.manager.api.models.common;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

/**
 * Model for Lds description
 *
 */
public class Lds implements Serializable {

    /** Default serial UUID */
    private static final long serialVersionUID = 1L;

    private UUID id;
    private String name;
    private String description;
    /**
     * The defaults of 12 weeks, 1 shard and 0 replicas survive only through the no-argument
     * constructor; every other constructor overwrites them with its arguments.
     */
    private int weeks = 12;
    private String until;
    private int shards = 1;
    private int replicas = 0;
    private String locale;
    private UUID logArchiveId;
    private String queryUrl;
    private String importerUrl;

    public Lds() {
    }

    public Lds(String pName, String pDescription, int pWeeks, String pUntil, int pShards, int pReplicas, String pLocale, UUID pLogArchiveId) {
        // Passes null as the id; queryUrl and importerUrl then also end up null via the
        // nine-argument constructor.
        this(null, pName, pDescription, pWeeks, pUntil, pShards, pReplicas, pLocale, pLogArchiveId);
    }

    public Lds(UUID pId, String pName, String pDescription, int pWeeks, String pUntil, int pShards, int pReplicas, String pLocale, UUID pLogArchiveId) {
        // Passes null for both URLs, so instances built this way report null from getQueryUrl and
        // getImporterUrl.
        this(pId, pName, pDescription, pWeeks, pUntil, pShards, pReplicas, pLocale, pLogArchiveId, null, null);
    }

    public Lds(UUID pId, String pName, String pDescription, int pWeeks, String pUntil, int pShards, int pReplicas, String pLocale, UUID pLogArchiveId, String pQueryUrl, String pImporterUrl) {
        this.id = pId;
        this.name = pName;
        this.description = pDescription;
        this.weeks = pWeeks;
        this.until = pUntil;
        this.shards = pShards;
        this.replicas = pReplicas;
        this.locale = pLocale;
        this.logArchiveId = pLogArchiveId;
        this.queryUrl = pQueryUrl;
        this.importerUrl = pImporterUrl;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Lds lds = (Lds) o;
        // Compares the three int fields with == first, then the eight reference fields with
        // null-tolerant Objects.equals, so two instances whose references are all null are equal
        // when their ints match.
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

    @Override
    public int hashCode() {
        // Uses the same eleven fields as equals, keeping hash codes consistent with equality.
        return Objects.hash(id, name, description, weeks, until, shards, replicas, locale, logArchiveId, queryUrl, importerUrl);
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ids and numbers left bare; a null string
        // prints as 'null' inside the quotes.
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

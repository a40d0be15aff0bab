package com.jalbevo.teneo.studio.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * One revision of a solution's log: its number (as a SolutionLogEvent names it), the date of its
 * latest log entry and the log text, GZIP-compressed and then Base64-encoded.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SolutionRevision {

    private long revisionNumber;
    private Date creationDate;
    private String dataBase64;

    public SolutionRevision() {
    }

    public long getRevisionNumber() {
        return revisionNumber;
    }

    public void setRevisionNumber(long revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public String getDataBase64() {
        return dataBase64;
    }

    public void setDataBase64(String dataBase64) {
        this.dataBase64 = dataBase64;
    }
}

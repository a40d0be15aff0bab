/*
 * Mutable record of version metadata. It holds a user id, a comment, a version number and an
 * updated date, a restored-from reference, an action, a revision number and revision id, an entry
 * id, an event type, and naming data: a readable path array, name, description and path string.
 * Every one of the fourteen fields has a getter and a setter, and the full constructor sets all of
 * them at once.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.ActionType;
import com.jalbevo.teneo.studio.api.enums.VersionEventType;

import java.util.Date;
import java.util.UUID;

public class VersionInfo {

    private String userId;
    private String comment;
    /**
     * Held as a String, separate from the numeric revisionNumber; nothing here derives one from
     * the other.
     */
    private String versionNumber;
    /**
     * Date is mutable and is stored and returned as given, so later changes to the caller's Date
     * object show up here.
     */
    private Date updatedDate;
    private String restoredFrom;
    private ActionType action;
    /**
     * Primitive long, so it is 0 after the no-arg constructor, while the object fields are null.
     */
    private long revisionNumber;
    private UUID revisionId;
    private UUID entryId;
    private VersionEventType eventType;
    /**
     * The array is stored and returned by reference, not copied, so writing into the result of
     * getReadablePath changes this object.
     */
    private String[] readablePath;
    private String name;
    private String description;
    /**
     * A single String kept apart from readablePath; nothing here keeps the two consistent, so a
     * setter call on one leaves the other as it was.
     */
    private String path;

    /**
     * Leaves every object field null and revisionNumber 0, for the setters to fill in afterwards.
     */
    public VersionInfo() { }

    public VersionInfo(String userId, String comment, String versionNumber, Date updatedDate, String restoredFrom,
                       ActionType action, long revisionNumber, UUID revisionId, UUID entryId,
                       VersionEventType eventType, String[] readablePath, String name, String description, String path) {
        this.userId = userId;
        this.comment = comment;
        this.versionNumber = versionNumber;
        this.updatedDate = updatedDate;
        this.restoredFrom = restoredFrom;
        this.action = action;
        this.revisionNumber = revisionNumber;
        this.revisionId = revisionId;
        this.entryId = entryId;
        this.eventType = eventType;
        this.readablePath = readablePath;
        this.name = name;
        this.description = description;
        this.path = path;
    }

    public String getUserId() {
        return userId;
    }

    public String getComment() {
        return comment;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public String getRestoredFrom() {
        return restoredFrom;
    }

    public ActionType getAction() {
        return action;
    }

    public long getRevisionNumber() {
        return revisionNumber;
    }

    public UUID getRevisionId() {
        return revisionId;
    }

    public UUID getEntryId() {
        return entryId;
    }

    public VersionEventType getEventType() {
        return eventType;
    }

    public String[] getReadablePath() {
        return readablePath;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPath() {
        return path;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setRestoredFrom(String restoredFrom) {
        this.restoredFrom = restoredFrom;
    }

    public void setAction(ActionType action) {
        this.action = action;
    }

    public void setRevisionNumber(long revisionNumber) {
        this.revisionNumber = revisionNumber;
    }

    public void setRevisionId(UUID revisionId) {
        this.revisionId = revisionId;
    }

    public void setEntryId(UUID entryId) {
        this.entryId = entryId;
    }

    public void setEventType(VersionEventType eventType) {
        this.eventType = eventType;
    }

    public void setReadablePath(String[] readablePath) {
        this.readablePath = readablePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPath(String path) {
        this.path = path;
    }
}

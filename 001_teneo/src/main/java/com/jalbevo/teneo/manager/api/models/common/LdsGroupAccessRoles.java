/*
 * Records which LDS roles one group holds on one LDS, as the LDS and group ids plus one boolean
 * flag named after each LdsAccessRole constant. Values are set only through the constructors and
 * read through getters. equals, hashCode and toString cover both ids and all six flags, so two
 * instances are the same value only when the ids and every role agree.
 */
package com.jalbevo.teneo.manager.api.models.common;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

/**
 * Contains the rights for a certain group on an LDS
 *
 */
public class LdsGroupAccessRoles implements Serializable {

    /** Default serial UUID */
    private static final long serialVersionUID = 1L;

    /** ID of the LDS */
    private UUID ldsId;

    /** ID of the group */
    private UUID groupId;

    /**
     * Every flag starts false, so an instance from the no-argument constructor grants no role and
     * has null ids.
     */
    private boolean augmenter = false;
    private boolean data = false;
    private boolean export = false;
    private boolean importer = false;
    private boolean sysadmin = false;
    private boolean tql = false;

    public LdsGroupAccessRoles() {
    }

    public LdsGroupAccessRoles(boolean pAugmenter, boolean pData, boolean pExport, boolean pImporter, boolean pSysadmin, boolean pTql) {
        // Leaves both ids null, giving a set of role flags not yet tied to any LDS or group.
        this(null, null, pAugmenter, pData, pExport, pImporter, pSysadmin, pTql);
    }

    /**
     * Flag parameters follow the field order augmenter, data, export, importer, sysadmin, tql;
     * since all six are boolean, the compiler cannot catch two that are swapped, and the wrong
     * role would be granted.
     */
    public LdsGroupAccessRoles(UUID pLdsId, UUID pGroupId, boolean pAugmenter, boolean pData, boolean pExport, boolean pImporter, boolean pSysadmin, boolean pTql) {
        this.ldsId = pLdsId;
        this.groupId = pGroupId;
        this.augmenter = pAugmenter;
        this.data = pData;
        this.export = pExport;
        this.importer = pImporter;
        this.sysadmin = pSysadmin;
        this.tql = pTql;
    }

    public UUID getLdsId() {
        return ldsId;
    }

    public UUID getGroupId() {
        return groupId;
    }

    public boolean isAugmenter() {
        return augmenter;
    }

    public boolean isData() {
        return data;
    }

    public boolean isExport() {
        return export;
    }

    public boolean isImporter() {
        return importer;
    }

    public boolean isSysadmin() {
        return sysadmin;
    }

    public boolean isTql() {
        return tql;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LdsGroupAccessRoles that = (LdsGroupAccessRoles) o;
        // The same group on the same LDS with one extra role set is a different value under this
        // comparison.
        return augmenter == that.augmenter &&
                data == that.data &&
                export == that.export &&
                importer == that.importer &&
                sysadmin == that.sysadmin &&
                tql == that.tql &&
                Objects.equals(ldsId, that.ldsId) &&
                Objects.equals(groupId, that.groupId);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares.
        return Objects.hash(ldsId, groupId, augmenter, data, export, importer, sysadmin, tql);
    }

    @Override
    public String toString() {
        // Prints ids and flags unquoted, e.g. "LdsGroupAccessRoles{ldsId=null, groupId=null,
        // augmenter=false, ...}".
        final StringBuffer sb = new StringBuffer("LdsGroupAccessRoles{");
        sb.append("ldsId=").append(ldsId);
        sb.append(", groupId=").append(groupId);
        sb.append(", augmenter=").append(augmenter);
        sb.append(", data=").append(data);
        sb.append(", export=").append(export);
        sb.append(", importer=").append(importer);
        sb.append(", sysadmin=").append(sysadmin);
        sb.append(", tql=").append(tql);
        sb.append('}');
        return sb.toString();
    }
}

/*
 * Records which of the six LdsAccessRole roles a group holds on one lds. The record is keyed by an
 * lds id and a group id and stores one boolean per role. It binds to XML through JAXB and is
 * Java-serializable. getRoles turns the flags that are set into a list of enum constants.
 * Equality, hashing and the text form cover both ids and all six flags.
 */
package com.jalbevo.teneo.manager.api.entity.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = LdsGroupAccessRoles.ROOT_ELEMENT)
public class LdsGroupAccessRoles implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String ROOT_ELEMENT = "ldsGroupAccessRoles";

    /**
     * Nothing in this class sets either id from arguments. They are filled only through the
     * no-argument path, such as JAXB unmarshalling or deserialization.
     */
    @XmlElement
    protected UUID ldsId;
    @XmlElement
    protected UUID groupId;
    /**
     * There is one flag per LdsAccessRole constant, and each stays false unless a constructor or
     * unmarshalling sets it.
     */
    @XmlElement
    protected boolean augmenter = false;
    @XmlElement
    protected boolean data = false;
    @XmlElement
    protected boolean export = false;
    @XmlElement
    protected boolean importer = false;
    @XmlElement
    protected boolean sysadmin = false;
    @XmlElement
    protected boolean tql = false;

    public LdsGroupAccessRoles() {
    }

    /**
     * Sets only the six flags and leaves ldsId and groupId null.
     */
    public LdsGroupAccessRoles(boolean pAugmenter, boolean pData, boolean pExport, boolean pImporter, boolean pSysadmin, boolean pTql) {
        augmenter = pAugmenter;
        data = pData;
        export = pExport;
        importer = pImporter;
        sysadmin = pSysadmin;
        tql = pTql;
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

    /**
     * Builds a new list on each call, in the enum's declaration order. For example, data and tql
     * set gives [DATA, TQL], and no flags set gives an empty list. Changing the returned list does
     * not touch the flags.
     */
    public List<LdsAccessRole> getRoles() {
        ArrayList<LdsAccessRole> roles = new ArrayList<>();

        if (augmenter) roles.add(LdsAccessRole.AUGMENTER);
        if (data) roles.add(LdsAccessRole.DATA);
        if (export) roles.add(LdsAccessRole.EXPORT);
        if (importer) roles.add(LdsAccessRole.IMPORTER);
        if (sysadmin) roles.add(LdsAccessRole.SYSADMIN);
        if (tql) roles.add(LdsAccessRole.TQL);

        return roles;
    }

    /**
     * Two objects with the same flags but different ids are unequal, and a subclass instance never
     * equals this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LdsGroupAccessRoles that = (LdsGroupAccessRoles) o;
        return augmenter == that.augmenter &&
                data == that.data &&
                export == that.export &&
                importer == that.importer &&
                sysadmin == that.sysadmin &&
                tql == that.tql &&
                Objects.equals(ldsId, that.ldsId) &&
                Objects.equals(groupId, that.groupId);
    }

    /**
     * Uses the same eight fields as equals, keeping equal objects on equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(ldsId, groupId, augmenter, data, export, importer, sysadmin, tql);
    }

    @Override
    public String toString() {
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

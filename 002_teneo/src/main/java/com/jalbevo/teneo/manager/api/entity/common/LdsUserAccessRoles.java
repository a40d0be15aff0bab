/*
 * Records which of the six LdsAccessRole roles a user holds on one lds. The record is keyed by an
 * lds id and a user id and stores one boolean per role. It binds to XML through JAXB and is
 * Java-serializable. getRoles converts the flags that are set into enum constants. Equality,
 * hashing and the text form cover both ids and all six flags.
 */
package com.jalbevo.teneo.manager.api.entity.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = LdsUserAccessRoles.ROOT_ELEMENT)
public class LdsUserAccessRoles implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String ROOT_ELEMENT = "ldsUserAccessRoles";

    /**
     * Neither id is set from arguments in this class. Both stay null unless the object comes from
     * unmarshalling or deserialization.
     */
    @XmlElement
    protected UUID ldsId;
    @XmlElement
    protected UUID userId;
    /**
     * Each flag matches one LdsAccessRole constant and defaults to false.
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

    public LdsUserAccessRoles() {
    }

    /**
     * Sets the six flags only, so ldsId and userId remain null.
     */
    public LdsUserAccessRoles(boolean pAugmenter, boolean pData, boolean pExport, boolean pImporter, boolean pSysadmin, boolean pTql) {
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

    public UUID getUserId() {
        return userId;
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
     * Builds a fresh list per call, ordered as the enum declares its constants, whatever the order
     * the flags were set in. For example, augmenter and export set gives [AUGMENTER, EXPORT], and
     * all flags false gives an empty list.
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
     * Objects with identical flags but different lds or user ids are unequal. Because classes must
     * match exactly, a subclass instance is never equal to this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LdsUserAccessRoles that = (LdsUserAccessRoles) o;
        return augmenter == that.augmenter &&
                data == that.data &&
                export == that.export &&
                importer == that.importer &&
                sysadmin == that.sysadmin &&
                tql == that.tql &&
                Objects.equals(ldsId, that.ldsId) &&
                Objects.equals(userId, that.userId);
    }

    /**
     * Hashes exactly the fields equals compares, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(ldsId, userId, augmenter, data, export, importer, sysadmin, tql);
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("LdsUserAccessRoles{");
        sb.append("ldsId=").append(ldsId);
        sb.append(", userId=").append(userId);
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

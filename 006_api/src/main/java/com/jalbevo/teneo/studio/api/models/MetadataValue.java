/*
 * Mutable value assigned to a metadata field, referring by id to a metadata definition and to one
 * of its sub-definitions, with the value itself held as a plain string. The record's own id comes
 * from Identifiable.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.UUID;

public class MetadataValue extends Identifiable {

    private UUID metadataId;
    private UUID subDefinitionId;
    private String value;

    public MetadataValue() {
    }

    public MetadataValue(UUID id, UUID metadataId, UUID subDefinitionId, String value) {
        super(id);
        this.metadataId = metadataId;
        this.subDefinitionId = subDefinitionId;
        this.value = value;
    }

    public UUID getMetadataId() {
        return metadataId;
    }

    public void setMetadataId(UUID metadataId) {
        this.metadataId = metadataId;
    }

    public UUID getSubDefinitionId() {
        return subDefinitionId;
    }

    public void setSubDefinitionId(UUID subDefinitionId) {
        this.subDefinitionId = subDefinitionId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}

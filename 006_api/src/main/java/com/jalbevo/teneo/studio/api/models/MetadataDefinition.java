/*
 * Mutable definition of a metadata field in a solution: its type, a default value and the scope
 * that default applies to, an enabled flag, and a list of sub-definitions. Id, solution id, name,
 * description, the local, useMaster and propagateToLocal flags and version info go to Branchable.
 * This class stores only the metadata-specific parts.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.MetadataScope;
import com.jalbevo.teneo.studio.api.enums.MetadataType;

import java.util.List;
import java.util.UUID;

public class MetadataDefinition extends Branchable {

    private MetadataType type;
    private String defaultValue;
    private MetadataScope defaultValueScope;
    private boolean enabled;
    private List<MetadataSubDefinition> subDefinitions;

    public MetadataDefinition() {
    }

    /**
     * Argument order differs from field order, so callers must follow this sequence: id,
     * solutionId, name and description come first, then the metadata fields, then local,
     * useMaster, propagateToLocal and versionInfo last.
     */
    public MetadataDefinition(UUID id, UUID solutionId, String name, String description, MetadataType type,
                              String defaultValue, MetadataScope defaultValueScope, boolean enabled, List<MetadataSubDefinition> subDefinitions, boolean local, boolean useMaster, boolean propagateToLocal, VersionInfo versionInfo) {
        super(id, solutionId, name, description, local, useMaster, propagateToLocal, versionInfo);
        this.type = type;
        this.defaultValue = defaultValue;
        this.defaultValueScope = defaultValueScope;
        this.enabled = enabled;
        this.subDefinitions = subDefinitions;
    }

    public MetadataType getType() {
        return type;
    }

    public void setType(MetadataType type) {
        this.type = type;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public MetadataScope getDefaultValueScope() {
        return defaultValueScope;
    }

    public void setDefaultValueScope(MetadataScope defaultValueScope) {
        this.defaultValueScope = defaultValueScope;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<MetadataSubDefinition> getSubDefinitions() {
        return subDefinitions;
    }

    public void setSubDefinitions(List<MetadataSubDefinition> subDefinitions) {
        this.subDefinitions = subDefinitions;
    }

}

package com.jalbevo.teneo.studio.api.models;

import java.util.Map;
import java.util.UUID;

/**
 * Contains references to stable versions for every document.
 * <p>
 *     documentIdToVersionMap map the stable value to the document id.
 * </p>
 */
public class StableVersions {

    /**
     * The map is stored as passed, not copied, and stays null when the no-argument constructor is
     * used.
     */
    private Map<UUID, StableValue> documentIdToVersionMap;

    public StableVersions() { }

    public StableVersions(Map<UUID, StableValue> documentIdToVersionMap) {
        this.documentIdToVersionMap = documentIdToVersionMap;
    }

    public Map<UUID, StableValue> getDocumentIdToVersionMap() {
        return documentIdToVersionMap;
    }
}

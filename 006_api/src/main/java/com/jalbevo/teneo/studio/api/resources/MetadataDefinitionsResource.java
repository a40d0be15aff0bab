/*
 * Declares create, read, update and delete operations on a solution's metadata definitions, with
 * each operation grouped beside its route path and summary constants under PATH. Every route
 * begins with {solutionId}. Single-item routes add {metadataDefinitionId}, and the version route
 * adds {version} as a third segment.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.MetadataDefinition;

import java.util.List;
import java.util.UUID;

/**
 * Metadata definition resource.
 */
public interface MetadataDefinitionsResource {

    String PATH = "metadata-definitions";

    // Get metadata definitions

    String GET_METADATA_DEFINITIONS_PATH = "{solutionId}";
    /**
     * GET_METADATA_DEFINITIONS_PATH and POST_METADATA_DEFINITION_PATH hold the same template,
     * "{solutionId}".
     */
    String GET_METADATA_DEFINITIONS_SUMMARY = "Gets a list of the solution's metadata definitions.";

    List<MetadataDefinition> getMetadataDefinitions(UUID solutionId) throws ResourceException;

    // Get metadata definition

    String GET_METADATA_DEFINITION_PATH = "{solutionId}/{metadataDefinitionId}";
    /**
     * GET, PUT and DELETE for a single definition all use the identical template
     * "{solutionId}/{metadataDefinitionId}".
     */
    String GET_METADATA_DEFINITION_SUMMARY = "Gets a metadata definition.";

    MetadataDefinition getMetadataDefinition(UUID solutionId, UUID metadataDefinitionId)
            throws ResourceException;

    // Get metadata definition version

    String GET_METADATA_DEFINITION_VERSION_PATH = "{solutionId}/{metadataDefinitionId}/{version}";
    String GET_METADATA_DEFINITION_VERSION_SUMMARY = "Gets the specified version of the metadata" +
            " definition.";

    /**
     * The version is taken as a String rather than a number and fills the third path segment.
     */
    MetadataDefinition getMetadataDefinitionVersion(UUID solutionId,
                                                    UUID metadataDefinitionId, String version)
            throws ResourceException;

    // Create metadata definition

    String POST_METADATA_DEFINITION_PATH = "{solutionId}";
    String POST_METADATA_DEFINITION_SUMMARY = "Creates a metadata definition.";

    MetadataDefinition createMetadataDefinition(UUID solutionId,
                                                MetadataDefinition metadataDefinition)
            throws ResourceException;

    // Update metadata definition

    String PUT_METADATA_DEFINITION_PATH = "{solutionId}/{metadataDefinitionId}";
    String PUT_METADATA_DEFINITION_SUMMARY = "Updates the specified metadata definition.";

    MetadataDefinition updateMetadataDefinition(UUID solutionId, UUID metadataDefinitionId,
                                                MetadataDefinition metadataDefinition)
            throws ResourceException;

    // Delete metadata definition

    String DELETE_METADATA_DEFINITION_PATH = "{solutionId}/{metadataDefinitionId}";
    String DELETE_METADATA_DEFINITION_SUMMARY = "Deletes the specified metadata definition.";

    /**
     * storeForReuse has no placeholder in DELETE_METADATA_DEFINITION_PATH, so it is sent outside
     * the route template.
     */
    void deleteMetadataDefinition(UUID solutionId, UUID metadataDefinitionId, boolean storeForReuse)
            throws ResourceException;

}

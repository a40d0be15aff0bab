/*
 * Declares create, read, update and delete for a solution's entities, each operation a path
 * template and a summary under PATH, with a method whose UUIDs fill its placeholders. Get, update
 * and delete share the template "{solutionId}/{entityId}" and are told apart by HTTP verb.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Entity;
import com.jalbevo.teneo.studio.api.models.headers.FolderLeafHeader;

import java.util.List;
import java.util.UUID;

public interface EntitiesResource {
    String PATH = "entities";

    String POST_ENTITY_PATH = "{solutionId}";
    String POST_ENTITY_SUMMARY = "Creates an entity.";
    Entity createEntity(UUID solutionId, Entity entity) throws ResourceException;

    String PUT_ENTITY_PATH = "{solutionId}/{entityId}";
    String PUT_ENTITY_SUMMARY = "Updates the specified entity.";
    Entity updateEntity(UUID solutionId, UUID entityId, Entity entity) throws ResourceException;

    String GET_ENTITY_PATH = "{solutionId}/{entityId}";
    String GET_ENTITY_SUMMARY = "Gets the entity.";
    Entity getEntity(UUID solutionId, UUID entityId) throws ResourceException;

    String GET_ENTITY_VERSION_PATH = "{solutionId}/{entityId}/{version}";
    String GET_ENTITY_VERSION_SUMMARY = "Gets the specified version of the entity.";
    /**
     * version is passed as a String segment after the entity id.
     */
    Entity getEntityVersion(UUID solutionId, UUID entityId, String version) throws ResourceException;

    String DELETE_ENTITY_PATH = "{solutionId}/{entityId}";
    String DELETE_ENTITY_SUMMARY = "Deletes the specified entity.";
    /**
     * ignoreReferences is not a path variable.
     */
    void deleteEntity(UUID solutionId, UUID entityId, boolean ignoreReferences) throws ResourceException;

    /**
     * The listing sits under a literal "headers" segment and returns FolderLeafHeader values
     * rather than full Entity objects.
     */
    String GET_ENTITY_HEADERS_PATH = "headers/{solutionId}";
    String GET_ENTITY_HEADERS_SUMMARY = "Gets headers of all entities.";
    List<FolderLeafHeader> getEntityHeaders(UUID solutionId) throws ResourceException;
}

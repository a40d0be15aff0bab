/*
 * Declares the operations on a solution's file resources, where metadata as FileResource and
 * content as InputStream travel separately. Reads of metadata and of content each come in a
 * current and a version-specific form, with content under a literal "content" prefix. Create and
 * update take both a stream and a FileResource in one call.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.FileResource;

import java.io.InputStream;
import java.util.List;
import java.util.UUID;

public interface FileResourcesResource {
    String PATH = "file-resources";

    String GET_FILE_RESOURCES_PATH = "{solutionId}";
    String GET_FILE_RESOURCES_SUMMARY = "Gets a list of the solution's file resources.";
    List<FileResource> getFileResources(UUID solutionId) throws ResourceException;

    String GET_FILE_RESOURCE_PATH = "{solutionId}/{fileResourceId}";
    String GET_FILE_RESOURCE_SUMMARY = "Gets a file resource.";
    FileResource getFileResource(UUID solutionId, UUID fileResourceId) throws ResourceException;

    /**
     * version is a String segment appended to the template for the current resource.
     */
    String GET_FILE_RESOURCE_VERSION_PATH = "{solutionId}/{fileResourceId}/{version}";
    String GET_FILE_RESOURCE_VERSION_SUMMARY = "Gets the specified version of a file resource.";
    FileResource getFileResourceVersion(UUID solutionId, UUID fileResourceId, String version) throws ResourceException;

    String GET_FILE_RESOURCE_CONTENT_PATH = "content/{solutionId}/{fileResourceId}";
    String GET_FILE_RESOURCE_CONTENT_SUMMARY = "Gets a file resource's content.";
    /**
     * Returns the bytes as a stream, separate from the metadata that getFileResource returns.
     */
    InputStream getFileResourceContent(UUID solutionId, UUID fileResourceId) throws ResourceException;

    String GET_FILE_RESOURCE_CONTENT_VERSION_PATH = "content/{solutionId}/{fileResourceId}/{version}";
    String GET_FILE_RESOURCE_CONTENT_VERSION_SUMMARY = "Gets the file resource's content of the specified version.";
    InputStream getFileResourceContentVersion(UUID solutionId, UUID fileResourceId, String version) throws ResourceException;

    String POST_FILE_RESOURCE_PATH = "{solutionId}";
    String POST_FILE_RESOURCE_SUMMARY = "Creates a file resource with content.";
    /**
     * Content and metadata are separate parameters; neither has a placeholder in the template, so
     * both go outside the path.
     */
    FileResource createFileResource(UUID solutionId, InputStream content, FileResource fileResource) throws ResourceException;

    String PUT_FILE_RESOURCE_PATH = "{solutionId}/{fileResourceId}";
    String PUT_FILE_RESOURCE_SUMMARY = "Updates the specified file resource and/or its content.";
    /**
     * The summary allows changing the metadata, the content or both in one update.
     */
    FileResource updateFileResource(UUID solutionId, UUID fileResourceId, InputStream content, FileResource fileResource) throws ResourceException;

    String DELETE_FILE_RESOURCE_PATH = "{solutionId}/{fileResourceId}";
    String DELETE_FILE_RESOURCE_SUMMARY = "Deletes the specified file resource.";
    /**
     * Unlike the deletes of emotions, entities and folders, there is no flag for references.
     */
    void deleteFileResource(UUID solutionId, UUID fileResourceId) throws ResourceException;
}

/*
 * Sends file resource requests under the file-resources path. Metadata reads return FileResource
 * models, content reads return the body as an InputStream, and create and update send a multipart
 * body built by createMultiPartFormData. That helper pairs the uploaded stream with the metadata
 * and passes both parts to buildMultiPartFormData from AbstractResource, so both writes share one
 * body layout.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.FileResource;
import com.jalbevo.teneo.studio.api.resources.FileResourcesResource;

import java.io.InputStream;
import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;

import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.MultiPart;

public class FileResourcesResourceImpl extends AbstractResource implements FileResourcesResource {
	
	
	public FileResourcesResourceImpl(WebTarget webTarget) {
		
		super ( webTarget.path( "file-resources" ) );
	}
	
	
	@Override
	public List<FileResource> getFileResources(UUID solutionId) throws ResourceException {
		
		return doGet( buildWebTarget( "{solutionId}", solutionId ), new GenericType<List<FileResource>>(){} );
	}


	@Override
	public FileResource getFileResource(UUID solutionId, UUID fileResourceId) throws ResourceException {
		
		return doGet( buildWebTarget( "{solutionId}/{fileResourceId}", solutionId, fileResourceId ), FileResource.class );
	}


	@Override
	public FileResource getFileResourceVersion(UUID solutionId, UUID fileResourceId, String version) throws ResourceException {
		
		return doGet( buildWebTarget( "{solutionId}/{fileResourceId}/{version}", solutionId, fileResourceId, version ), FileResource.class );
	}


	@Override
	public InputStream getFileResourceContent(UUID solutionId, UUID fileResourceId) throws ResourceException {
		
		// The 'content' prefix separates the raw-bytes read from the metadata read on the
		// otherwise identical {solutionId}/{fileResourceId} path.
		return doGet( buildWebTarget( "content/{solutionId}/{fileResourceId}", solutionId, fileResourceId ), InputStream.class );
	}


	@Override
	public InputStream getFileResourceContentVersion(UUID solutionId, UUID fileResourceId, String version) throws ResourceException {
		
		return doGet( buildWebTarget( "content/{solutionId}/{fileResourceId}/{version}", solutionId, fileResourceId, version ), InputStream.class );
	}


	@Override
	public FileResource createFileResource(UUID solutionId, InputStream file, FileResource fileResource) throws ResourceException {
		
		// Create posts to the solution path alone, whereas update puts to the path with the
		// resource id; both go through the same multipart builder.
		return doPost( buildWebTarget( "{solutionId}", solutionId ), createMultiPartFormData ( file, fileResource ), FileResource.class );
	}


	@Override
	public FileResource updateFileResource(UUID solutionId, UUID fileResourceId, InputStream file, FileResource fileResource) throws ResourceException {
		
		return doPut( buildWebTarget( "{solutionId}/{fileResourceId}", solutionId, fileResourceId ), createMultiPartFormData( file, fileResource ), FileResource.class );
	}


	@Override
	public void deleteFileResource(UUID solutionId, UUID fileResourceId) throws ResourceException {
		
		doDelete( buildWebTarget( "{solutionId}/{fileResourceId}", solutionId, fileResourceId ) );
	}

	
	/**
	 * Builds the multipart body for create and update. Each argument becomes a named part only
	 * when it is non-null; a null argument leaves its part null. buildMultiPartFormData receives
	 * the file part first and the metadata part second.
	 */
	private MultiPart createMultiPartFormData ( InputStream file, FileResource fileResource ) {
		
		FormDataBodyPart fileBodyPart = null;
		FormDataBodyPart fileResourceBodyPart = null;
		
		if ( file != null ) {
			
			// The stream goes under the form field 'file' as application/octet-stream, so it is
			// written as raw bytes.
			fileBodyPart = new FormDataBodyPart( "file", file, MediaType.APPLICATION_OCTET_STREAM_TYPE );
		}
		
		if ( fileResource != null ) {
			
			// The metadata goes under 'fileResource' as application/json; this media type selects
			// JSON serialization of the model.
			fileResourceBodyPart = new FormDataBodyPart( "fileResource", fileResource, MediaType.APPLICATION_JSON_TYPE );
		}
		
		return buildMultiPartFormData( fileBodyPart, fileResourceBodyPart );
	}
}

/*
 * Client for the CRUD endpoints of metadata definitions in a solution, all under the
 * "metadata-definitions" path. Every path begins with the solution id, and single-item calls add
 * the definition id. Historic reads add a version segment, and deletes add a force query flag.
 * Create posts to the solution path, update puts to the item path, and both read the stored
 * MetadataDefinition back.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.MetadataDefinition;
import com.jalbevo.teneo.studio.api.resources.MetadataDefinitionsResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * Client implementation of the {@link MetadataDefinitionsResource}
 *
 */
public class MetadataDefinitionsResourceImpl extends AbstractResource 
	implements MetadataDefinitionsResource
{
	/**
	 * Creates new instance
	 */
	public MetadataDefinitionsResourceImpl(WebTarget webTarget)
	{
		// The constructor appends "metadata-definitions" to the given target. path returns a new
		// target, so the caller's target stays as it was.
		super(webTarget.path("metadata-definitions"));
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.MetadataDefinitionsResource#getMetadataDefinitions(java.util.UUID)
	 */
	@Override
	public List<MetadataDefinition> getMetadataDefinitions(UUID solutionId)
		throws ResourceException
	{
		// Lists every definition of solution S from metadata-definitions/S. GenericType keeps the
		// list element type, which a class literal would lose.
		return doGet(buildWebTarget("{solutionId}", solutionId),
			new GenericType<List<MetadataDefinition>>() {});
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.MetadataDefinitionsResource#getMetadataDefinition(java.util.UUID, 
	 * java.util.UUID)
	 */
	@Override
	public MetadataDefinition getMetadataDefinition(UUID solutionId,
		UUID metadataDefinitionId) throws ResourceException
	{
		// Two placeholders filled by position, solutionId then metadataDefinitionId, give
		// metadata-definitions/S/D. The reply is read as one MetadataDefinition.
		return doGet(buildWebTarget("{solutionId}/{metadataDefinitionId}",
			solutionId, metadataDefinitionId), MetadataDefinition.class);
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.MetadataDefinitionsResource#getMetadataDefinitionVersion(java.util.UUID, 
	 * java.util.UUID, java.lang.String)
	 */
	@Override
	public MetadataDefinition getMetadataDefinitionVersion(UUID solutionId,
		UUID metadataDefinitionId, String version) throws ResourceException
	{
		// Adds the version as the third segment, giving metadata-definitions/S/D/V. The argument
		// order must match the order of the placeholders.
		return doGet(buildWebTarget("{solutionId}/{metadataDefinitionId}/{version}",
			solutionId, metadataDefinitionId, version), MetadataDefinition.class);
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.MetadataDefinitionsResource#createMetadataDefinition(
	 * java.util.UUID, com.jalbevo.teneo.studio.api.models.MetadataDefinition)
	 */
	@Override
	public MetadataDefinition createMetadataDefinition(UUID solutionId,
		MetadataDefinition metadataDefinition) throws ResourceException
	{
		// Creation posts the definition to the solution-level path, with no definition id in the
		// URL. The returned object is the one read from the reply, not the argument that was
		// passed in.
		return doPost(buildWebTarget("{solutionId}", 
			solutionId), metadataDefinition, MetadataDefinition.class);
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.MetadataDefinitionsResource#updateMetadataDefinition(java.util.UUID, 
	 * java.util.UUID, com.jalbevo.teneo.studio.api.models.MetadataDefinition)
	 */
	@Override
	public MetadataDefinition updateMetadataDefinition(UUID solutionId,
		UUID metadataDefinitionId, MetadataDefinition metadataDefinition)
		throws ResourceException
	{
		// PUT goes to the same path that getMetadataDefinition reads. Callers get the reply's
		// MetadataDefinition instead of their own argument.
		return doPut(buildWebTarget("{solutionId}/{metadataDefinitionId}",
			solutionId, metadataDefinitionId), metadataDefinition, 
				MetadataDefinition.class);
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.MetadataDefinitionsResource#deleteMetadataDefinition(java.util.UUID, 
	 * java.util.UUID, boolean)
	 */
	@Override
	public void deleteMetadataDefinition(UUID solutionId,
		UUID metadataDefinitionId, boolean force) throws ResourceException
	{
		// queryParam always adds force, as true or false. For example, deleting with force false
		// requests metadata-definitions/S/D?force=false.
		doDelete(buildWebTarget("{solutionId}/{metadataDefinitionId}",
			solutionId, metadataDefinitionId).queryParam("force", force));
	}

}

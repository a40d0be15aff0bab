/*
 * Client for the CRUD endpoints of emotions in a solution, all under the "emotions" path. Read,
 * create, update and delete all address an emotion by solutionId and emotionId in the URL path. A
 * version segment is added for historic reads, and a force query flag is added for deletes. Create
 * and update send an Emotion body and read the server's Emotion back.
 */
package com.jalbevo.teneo.studio.client.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Emotion;
import com.jalbevo.teneo.studio.api.resources.EmotionsResource;

import java.util.List;
import java.util.UUID;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.GenericType;

/**
 * Implementation of the {@link EmotionsResource}
 *
 */
public class EmotionsResourceImpl extends AbstractResource implements EmotionsResource
{
	/**
	 * Creates new instance
	 */
	public EmotionsResourceImpl(WebTarget webTarget)
	{
		// Relative paths below start directly with the solution id, so the resource name comes
		// from this path segment alone.
		super(webTarget.path("emotions"));
	}
	
	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.EmotionsResource#getEmotions(java.util.UUID)
	 */
	@Override
	public List<Emotion> getEmotions(UUID solutionId) throws ResourceException
	{
		// GenericType keeps the List<Emotion> element type at runtime; a List.class literal would
		// lose it.
		return doGet(buildWebTarget("{solutionId}", solutionId), new GenericType<List<Emotion>>() {});
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.EmotionsResource#getEmotion(java.util.UUID, java.util.UUID)
	 */
	@Override
	public Emotion getEmotion(UUID solutionId, UUID emotionId) throws ResourceException
	{
		// Placeholders take the arguments in order: solutionId, then emotionId.
		return doGet(buildWebTarget("{solutionId}/{emotionId}",
			solutionId, emotionId), Emotion.class);
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.EmotionsResource#getEmotionVersion(java.util.UUID, java.util.UUID,
	 * java.lang.String)
	 */
	@Override
	public Emotion getEmotionVersion(UUID solutionId, UUID emotionId, String version)
		throws ResourceException
	{
		// The version string is passed as a third placeholder value, giving emotions/S/E/V.
		// Listing it last keeps it in the third slot.
		return doGet(buildWebTarget("{solutionId}/{emotionId}/{version}",
			solutionId, emotionId, version), Emotion.class);
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.EmotionsResource#createEmotion(java.util.UUID, com.jalbevo.teneo.studio.api.models.Emotion)
	 */
	@Override
	public Emotion createEmotion(UUID solutionId, Emotion emotionModel) throws ResourceException
	{
		// Creation posts to the solution-level path, so no emotion id is sent in the URL. The
		// Emotion returned is the one read back from the server, not the argument object.
		return doPost(buildWebTarget("{solutionId}", 
			solutionId), emotionModel, Emotion.class);
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.EmotionsResource#updateEmotion(java.util.UUID, java.util.UUID, com.jalbevo.teneo.studio.api.models.Emotion)
	 */
	@Override
	public Emotion updateEmotion(UUID solutionId, UUID emotionId, Emotion 
			emotionModel) throws ResourceException
	{
		// Update uses PUT on the same path that getEmotion reads. The id in the path is sent next
		// to the body, so both describe the emotion being replaced.
		return doPut(buildWebTarget("{solutionId}/{emotionId}",
			solutionId, emotionId), emotionModel, Emotion.class);
	}

	/* (non-Javadoc)
	 * @see com.jalbevo.teneo.studio.api.resources.EmotionsResource#deleteEmotion(java.util.UUID, java.util.UUID, boolean)
	 */
	@Override
	public void deleteEmotion(UUID solutionId, UUID emotionId, boolean force) 
		throws ResourceException
	{
		// queryParam returns a new target with the boolean added. For example, force true gives
		// emotions/S/E?force=true, and false is sent explicitly as force=false.
		doDelete(buildWebTarget("{solutionId}/{emotionId}", 
			solutionId, emotionId).queryParam("force", force));
	}
}

/*
 * Declares create, read, update and delete for the emotions of a solution, with a path template
 * and a summary per operation resolved under PATH. Several templates are the same string, such as
 * "{solutionId}/{emotionId}" for get, update and delete, so the HTTP verb named in the constant
 * prefix is what tells them apart.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.Emotion;

import java.util.List;
import java.util.UUID;

public interface EmotionsResource {
    String PATH = "emotions";

    String GET_EMOTIONS_PATH = "{solutionId}";
    String GET_EMOTIONS_SUMMARY = "Gets the list of emotions.";
    List<Emotion> getEmotions(UUID solutionId) throws ResourceException;

    /**
     * A version lookup adds a third segment, and version is passed as a String rather than a UUID.
     */
    String GET_EMOTION_VERSION_PATH = "{solutionId}/{emotionId}/{version}";
    String GET_EMOTION_VERSION_SUMMARY = "Gets the specified version of an emotion.";
    Emotion getEmotionVersion(UUID solutionId, UUID emotionId, String version) throws ResourceException;

    String GET_EMOTION_PATH = "{solutionId}/{emotionId}";
    String GET_EMOTION_SUMMARY = "Gets an emotion.";
    Emotion getEmotion(UUID solutionId, UUID emotionId) throws ResourceException;

    String POST_EMOTION_PATH = "{solutionId}";
    String POST_EMOTION_SUMMARY = "Creates an emotion.";
    Emotion createEmotion(UUID solutionId, Emotion emotion) throws ResourceException;

    String PUT_EMOTION_PATH = "{solutionId}/{emotionId}";
    String PUT_EMOTION_SUMMARY = "Updates the specified emotion.";
    Emotion updateEmotion(UUID solutionId, UUID emotionId, Emotion emotion) throws ResourceException;

    String DELETE_EMOTION_PATH = "{solutionId}/{emotionId}";
    String DELETE_EMOTION_SUMMARY = "Deletes the specified emotion.";
    /**
     * ignoreReferences has no placeholder in the template.
     */
    void deleteEmotion(UUID solutionId, UUID emotionId, boolean ignoreReferences) throws ResourceException;
}

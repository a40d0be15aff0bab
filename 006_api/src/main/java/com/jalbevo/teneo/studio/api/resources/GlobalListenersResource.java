/*
 * Declares the operations on a solution's global listeners and on their ordering, which is read
 * and written as a single GlobalListenerOrdering keyed by solutionId alone. Listeners get list,
 * get, version, create, update and delete under PATH, while the ordering has its own "ordering"
 * prefix with a current read, a version read and an update.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;
import com.jalbevo.teneo.studio.api.models.GlobalListener;
import com.jalbevo.teneo.studio.api.models.GlobalListenerOrdering;

import java.util.List;
import java.util.UUID;

public interface GlobalListenersResource {
    String PATH = "global-listeners";

    String GET_LISTENERS_PATH = "{solutionId}";
    String GET_LISTENERS_SUMMARY = "Gets a list of the solution's global listeners.";
    List<GlobalListener> getListeners(UUID solutionId) throws ResourceException;

    String GET_LISTENER_PATH = "{solutionId}/{globalListenerId}";
    String GET_LISTENER_SUMMARY = "Gets a global listener.";
    GlobalListener getListener(UUID solutionId, UUID globalListenerId) throws ResourceException;

    String GET_LISTENER_VERSION_PATH = "{solutionId}/{globalListenerId}/{version}";
    String GET_LISTENER_VERSION_SUMMARY = "Gets the specified version of the global listener.";
    /**
     * version is a String path segment after the listener id.
     */
    GlobalListener getListenerVersion(UUID solutionId, UUID globalListenerId, String version) throws ResourceException;

    String POST_LISTENER_PATH = "{solutionId}";
    String POST_LISTENER_SUMMARY = "Creates a global listener.";
    GlobalListener createListener(UUID solutionId, GlobalListener globalListener) throws ResourceException;

    String PUT_LISTENER_PATH = "{solutionId}/{globalListenerId}";
    String PUT_LISTENER_SUMMARY = "Updates the specified global listener.";
    GlobalListener updateListener(UUID solutionId, UUID globalListenerId, GlobalListener globalListener) throws ResourceException;

    String DELETE_LISTENER_PATH = "{solutionId}/{globalListenerId}";
    String DELETE_LISTENER_SUMMARY = "Deletes the specified global listener.";
    /**
     * Delete takes no reference or force flag, unlike the deletes of emotions, entities and
     * folders.
     */
    void deleteListener(UUID solutionId, UUID globalListenerId) throws ResourceException;

    String GET_ORDERING_PATH = "ordering/{solutionId}";
    String GET_ORDERING_SUMMARY = "Gets the global listener ordering.";
    GlobalListenerOrdering getOrdering(UUID solutionId) throws ResourceException;

    String GET_ORDERING_VERSION_PATH = "ordering/{solutionId}/{version}";
    String GET_ORDERING_VERSION_SUMMARY = "Gets the specified version of the global listener ordering.";
    /**
     * The ordering's version segment follows solutionId directly, because the ordering is keyed by
     * solution alone.
     */
    GlobalListenerOrdering getOrderingVersion(UUID solutionId, String version) throws ResourceException;

    String PUT_ORDERING_PATH = "ordering/{solutionId}";
    String PUT_ORDERING_SUMMARY = "Updates the global listener ordering.";
    /**
     * Returns the ordering after the update, as the other update methods here return their updated
     * object.
     */
    GlobalListenerOrdering updateOrdering(UUID solutionId, GlobalListenerOrdering ordering) throws ResourceException;
}

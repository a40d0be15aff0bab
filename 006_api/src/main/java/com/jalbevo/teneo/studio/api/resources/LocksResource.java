/*
 * Declares document locking within a solution. lock takes a solution id and a document id and
 * returns a String token, and unlock takes that token, so a caller must keep the token from lock
 * in order to release the lock.
 */
package com.jalbevo.teneo.studio.api.resources;

import com.jalbevo.teneo.studio.api.exceptions.ResourceException;

import java.util.UUID;

/**
 * The interface Locks resource.
 */
public interface LocksResource {

    String PATH = "locks";

    String POST_LOCK_PATH = "{solutionId}/{documentId}";
    String POST_LOCK_SUMMARY = "Locks the document defined by its documentId and returns a lockToken.";

    /**
     * The unlock template holds only {lockToken}, so the lock is identified by the token and not
     * by the solution or document ids.
     */
    String DELETE_UNLOCK_PATH = "{lockToken}";
    String DELETE_UNLOCK_SUMMARY = "Removes a lock defined by its lockToken.";

    String lock(UUID solutionId, UUID documentId) throws ResourceException;

    void unlock(String lockToken) throws ResourceException;
}

/*
 * Holds, for one versioned solution record, the order of global script ids for each of twelve
 * events, from on top through on solution unload. Each order is a LinkedHashSet, so ids iterate in
 * insertion order and appear at most once. Construction passes the id, solution id and version
 * info to Versionable, then swaps in each caller set that is not null. Getters hand back the
 * stored sets themselves, and setters replace them outright.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.LinkedHashSet;
import java.util.UUID;

public class GlobalScriptOrdering extends Versionable {

	// on top
	private LinkedHashSet<UUID> onTopIds = new LinkedHashSet<>();

	// on drop
	private LinkedHashSet<UUID> onDropIds = new LinkedHashSet<>();

	// begin dialog
	private LinkedHashSet<UUID> beginDialogIds = new LinkedHashSet<>();

	// end dialog
	private LinkedHashSet<UUID> endDialogIds = new LinkedHashSet<>();

	// new session
	private LinkedHashSet<UUID> newSessionIds = new LinkedHashSet<>();

	// pre processing
	private LinkedHashSet<UUID> preProcessingIds = new LinkedHashSet<>();

	// post processing
	private LinkedHashSet<UUID> postProcessingIds = new LinkedHashSet<>();

	// pre logging
	private LinkedHashSet<UUID> preLoggingIds = new LinkedHashSet<>();

	// pre matching
	private LinkedHashSet<UUID> preMatchingIds = new LinkedHashSet<>();

	// timed out session
	private LinkedHashSet<UUID> timedOutSessionIds = new LinkedHashSet<>();

	// on solution loaded
	private LinkedHashSet<UUID> onSolutionLoadedIds = new LinkedHashSet<>();

	// on solution unload
	private LinkedHashSet<UUID> onSolutionUnloadIds = new LinkedHashSet<>();

	/**
	 * Leaves all twelve sets at their empty defaults.
	 */
	public GlobalScriptOrdering() {
		super();
	}

	public GlobalScriptOrdering(UUID id, UUID solutionId, LinkedHashSet<UUID> onTopIds,
			LinkedHashSet<UUID> onDropIds, LinkedHashSet<UUID> beginDialogIds, LinkedHashSet<UUID> endDialogIds,
			LinkedHashSet<UUID> newSessionIds, LinkedHashSet<UUID> preProcessingIds,
			LinkedHashSet<UUID> postProcessingIds, LinkedHashSet<UUID> preLoggingIds,
			LinkedHashSet<UUID> preMatchingIds, LinkedHashSet<UUID> timedOutSessionIds,
			LinkedHashSet<UUID> onSolutionLoadedIds, LinkedHashSet<UUID> onSolutionUnloadIds, VersionInfo vi) {
		// The superclass call has to come first, and the field initialisers run right after it, so
		// twelve empty sets already exist before the null checks below.
		super(id, solutionId, vi);

		// A null argument keeps the empty default rather than storing null: passing null for
		// onDropIds and a set of a, b for onTopIds gives an empty on-drop order and an on-top
		// order of a then b. Non-null sets are stored by reference, so later changes the caller
		// makes to them show up here.
		if (onTopIds != null) {
			this.onTopIds = onTopIds;
		}

		if (onDropIds != null) {
			this.onDropIds = onDropIds;
		}

		if (beginDialogIds != null) {
			this.beginDialogIds = beginDialogIds;
		}

		if (endDialogIds != null) {
			this.endDialogIds = endDialogIds;
		}

		if (newSessionIds != null) {
			this.newSessionIds = newSessionIds;
		}

		if (preProcessingIds != null) {
			this.preProcessingIds = preProcessingIds;
		}

		if (postProcessingIds != null) {
			this.postProcessingIds = postProcessingIds;
		}

		if (preLoggingIds != null) {
			this.preLoggingIds = preLoggingIds;
		}

		if (preMatchingIds != null) {
			this.preMatchingIds = preMatchingIds;
		}

		if (timedOutSessionIds != null) {
			this.timedOutSessionIds = timedOutSessionIds;
		}

		if (onSolutionLoadedIds != null) {
			this.onSolutionLoadedIds = onSolutionLoadedIds;
		}

		if (onSolutionUnloadIds != null) {
			this.onSolutionUnloadIds = onSolutionUnloadIds;
		}
		
	}

	/**
	 * Returns the stored set itself, as the other getters do, so adding or removing ids through it
	 * changes this ordering directly.
	 */
	public LinkedHashSet<UUID> getOnTopIds() {
		return onTopIds;
	}

	public LinkedHashSet<UUID> getOnDropIds() {
		return onDropIds;
	}

	public LinkedHashSet<UUID> getBeginDialogIds() {
		return beginDialogIds;
	}

	public LinkedHashSet<UUID> getEndDialogIds() {
		return endDialogIds;
	}

	public LinkedHashSet<UUID> getNewSessionIds() {
		return newSessionIds;
	}

	public LinkedHashSet<UUID> getPreProcessingIds() {
		return preProcessingIds;
	}

	public LinkedHashSet<UUID> getPostProcessingIds() {
		return postProcessingIds;
	}

	public LinkedHashSet<UUID> getPreLoggingIds() {
		return preLoggingIds;
	}

	public LinkedHashSet<UUID> getPreMatchingIds() {
		return preMatchingIds;
	}

	public LinkedHashSet<UUID> getTimedOutSessionIds() {
		return timedOutSessionIds;
	}

	public LinkedHashSet<UUID> getOnSolutionLoadedIds() {
		return onSolutionLoadedIds;
	}

	public LinkedHashSet<UUID> getOnSolutionUnloadIds() {
		return onSolutionUnloadIds;
	}

	/**
	 * Unlike the constructor, this setter and the others store the argument unchanged, including
	 * null, so after a null is set the matching getter returns null.
	 */
	public void setOnTopIds(LinkedHashSet<UUID> onTopIds) {
		this.onTopIds = onTopIds;
	}

	public void setOnDropIds(LinkedHashSet<UUID> onDropIds) {
		this.onDropIds = onDropIds;
	}

	public void setBeginDialogIds(LinkedHashSet<UUID> beginDialogIds) {
		this.beginDialogIds = beginDialogIds;
	}

	public void setEndDialogIds(LinkedHashSet<UUID> endDialogIds) {
		this.endDialogIds = endDialogIds;
	}

	public void setNewSessionIds(LinkedHashSet<UUID> newSessionIds) {
		this.newSessionIds = newSessionIds;
	}

	public void setPreProcessingIds(LinkedHashSet<UUID> preProcessingIds) {
		this.preProcessingIds = preProcessingIds;
	}

	public void setPostProcessingIds(LinkedHashSet<UUID> postProcessingIds) {
		this.postProcessingIds = postProcessingIds;
	}

	public void setPreLoggingIds(LinkedHashSet<UUID> preLoggingIds) {
		this.preLoggingIds = preLoggingIds;
	}

	public void setPreMatchingIds(LinkedHashSet<UUID> preMatchingIds) {
		this.preMatchingIds = preMatchingIds;
	}

	public void setTimedOutSessionIds(LinkedHashSet<UUID> timedOutSessionIds) {
		this.timedOutSessionIds = timedOutSessionIds;
	}

	public void setOnSolutionLoadedIds(LinkedHashSet<UUID> onSolutionLoadedIds) {
		this.onSolutionLoadedIds = onSolutionLoadedIds;
	}

	public void setOnSolutionUnloadIds(LinkedHashSet<UUID> onSolutionUnloadIds) {
		this.onSolutionUnloadIds = onSolutionUnloadIds;
	}

}

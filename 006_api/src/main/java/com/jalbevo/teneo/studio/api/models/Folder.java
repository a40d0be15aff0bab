/*
 * Represents one folder with its parent id, a list of folder headers, a list of leaf headers and a
 * stats record. The constructor passes null as the description to Branchable, so folders built
 * this way have no description.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.models.headers.FolderHeader;
import com.jalbevo.teneo.studio.api.models.headers.FolderLeafHeader;

import java.util.List;
import java.util.UUID;

public class Folder extends Branchable {

    /**
     * A null parentId is stored as given, and this class gives it no special handling.
     */
    private UUID parentId;

    private List<FolderHeader> branches;

    private List<FolderLeafHeader> leaves;

    /**
     * The stats object is stored by reference and set apart from the two header lists. Its counts
     * are not computed from those lists and can differ from their sizes.
     */
    private FolderStats folderStats;

    public Folder() {
    }

    public Folder(UUID id, UUID solutionId, UUID parentId, String name, List<FolderHeader> branches, List<FolderLeafHeader> leaves, FolderStats folderStats, boolean local, boolean useMaster, boolean propagateToLocal, VersionInfo versionInfo) {
        super(id, solutionId, name, null, local, useMaster, propagateToLocal, versionInfo);

        this.parentId = parentId;
        this.branches = branches;
        this.leaves = leaves;
        this.folderStats = folderStats;
    }

    public UUID getParentId() {
        return parentId;
    }

    public void setParentId(UUID parentId) {
        this.parentId = parentId;
    }

    public List<FolderHeader> getBranches() {
        return branches;
    }

    public void setBranches(List<FolderHeader> branches) {
        this.branches = branches;
    }

    public List<FolderLeafHeader> getLeaves() {
        return leaves;
    }

    public void setLeaves(List<FolderLeafHeader> leaves) {
        this.leaves = leaves;
    }

    public FolderStats getFolderStats() {
        return folderStats;
    }

    public void setFolderStats(FolderStats folderStats) {
        this.folderStats = folderStats;
    }
}

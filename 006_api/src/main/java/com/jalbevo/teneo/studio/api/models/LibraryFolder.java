/*
 * Mutable model of one folder inside a library: the library id and version it belongs to, its
 * parent folder id, its name, headers for its child folders and its leaf items, and aggregate
 * statistics. A mapper can fill it through the empty constructor and the setters. The full
 * constructor passes the id up to Identifiable and stores every other argument as given.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.models.headers.FolderHeader;
import com.jalbevo.teneo.studio.api.models.headers.FolderLeafHeader;

import java.util.List;
import java.util.UUID;

public class LibraryFolder extends Identifiable {

    private UUID libraryId;
    private String libraryVersion;
    /**
     * A null parentId is stored as is, since the class sets no default and makes no check against
     * any other folder.
     */
    private UUID parentId;
    private String name;
    private List<FolderHeader> branches;
    private List<FolderLeafHeader> leaves;
    private FolderStats folderStats;

    public LibraryFolder() {
    }

    public LibraryFolder(UUID id, UUID libraryId, String libraryVersion, UUID parentId, String name, List<FolderHeader> branches, List<FolderLeafHeader> leaves, FolderStats folderStats) {
        super(id);
        this.libraryId = libraryId;
        this.libraryVersion = libraryVersion;
        this.parentId = parentId;
        this.name = name;
        // Both lists are kept by reference, not copied, so later changes a caller makes to them
        // show up through getBranches and getLeaves.
        this.branches = branches;
        this.leaves = leaves;
        this.folderStats = folderStats;
    }

    public UUID getLibraryId() {
        return libraryId;
    }

    public void setLibraryId(UUID libraryId) {
        this.libraryId = libraryId;
    }

    public String getLibraryVersion() {
        return libraryVersion;
    }

    public void setLibraryVersion(String libraryVersion) {
        this.libraryVersion = libraryVersion;
    }

    public UUID getParentId() {
        return parentId;
    }

    public void setParentId(UUID parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

/*
 * Holds folder counts as two groups of four ints, a direct group and a total group, plus two
 * flags. Each value is a plain field set by the constructor or a setter. Nothing here computes one
 * count from another, compares a total with its direct count, or rejects negative numbers.
 */
package com.jalbevo.teneo.studio.api.models;

public class FolderStats {

    /**
     * These are the direct counts. The total fields below follow the same order: flow, folder,
     * language object, entity.
     */
    private int flowCount;

    private int folderCount;

    private int languageObjectCount;

    private int entityCount;

    /**
     * A total is not forced to be at least its direct count. For example, a constructor call with
     * flowCount 5 and totalFlowCount 3 stores 5 and 3 unchanged.
     */
    private int totalFlowCount;

    private int totalFolderCount;

    private int totalLanguageObjectCount;

    private int totalEntityCount;

    /**
     * The two flags are independent of each other and of the counts, and both default to false.
     */
    private boolean containsExcluded;

    private boolean incomplete;

    public FolderStats() {
    }

    /**
     * Takes ten positional arguments in field order, eight of them ints. Swapping two ints
     * compiles without error and stores the counts in the wrong fields, so callers must match the
     * order exactly.
     */
    public FolderStats(int flowCount, int folderCount, int languageObjectCount, int entityCount, int totalFlowCount, int totalFolderCount, int totalLanguageObjectCount, int totalEntityCount, boolean containsExcluded, boolean incomplete) {
        this.flowCount = flowCount;
        this.folderCount = folderCount;
        this.languageObjectCount = languageObjectCount;
        this.entityCount = entityCount;
        this.totalFlowCount = totalFlowCount;
        this.totalFolderCount = totalFolderCount;
        this.totalLanguageObjectCount = totalLanguageObjectCount;
        this.totalEntityCount = totalEntityCount;
        this.containsExcluded = containsExcluded;
        this.incomplete = incomplete;
    }

    public int getFlowCount() {
        return flowCount;
    }

    public void setFlowCount(int flowCount) {
        this.flowCount = flowCount;
    }

    public int getFolderCount() {
        return folderCount;
    }

    public void setFolderCount(int folderCount) {
        this.folderCount = folderCount;
    }

    public int getLanguageObjectCount() {
        return languageObjectCount;
    }

    public void setLanguageObjectCount(int languageObjectCount) {
        this.languageObjectCount = languageObjectCount;
    }

    public int getEntityCount() {
        return entityCount;
    }

    public void setEntityCount(int entityCount) {
        this.entityCount = entityCount;
    }

    public int getTotalFlowCount() {
        return totalFlowCount;
    }

    public void setTotalFlowCount(int totalFlowCount) {
        this.totalFlowCount = totalFlowCount;
    }

    public int getTotalFolderCount() {
        return totalFolderCount;
    }

    public void setTotalFolderCount(int totalFolderCount) {
        this.totalFolderCount = totalFolderCount;
    }

    public int getTotalLanguageObjectCount() {
        return totalLanguageObjectCount;
    }

    public void setTotalLanguageObjectCount(int totalLanguageObjectCount) {
        this.totalLanguageObjectCount = totalLanguageObjectCount;
    }

    public int getTotalEntityCount() {
        return totalEntityCount;
    }

    public void setTotalEntityCount(int totalEntityCount) {
        this.totalEntityCount = totalEntityCount;
    }

    public boolean isContainsExcluded() {
        return containsExcluded;
    }

    public void setContainsExcluded(boolean containsExcluded) {
        this.containsExcluded = containsExcluded;
    }

    public boolean isIncomplete() {
        return incomplete;
    }

    public void setIncomplete(boolean incomplete) {
        this.incomplete = incomplete;
    }
}

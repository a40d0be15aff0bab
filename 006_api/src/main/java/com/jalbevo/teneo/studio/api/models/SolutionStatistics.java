/*
 * Mutable summary of a solution: counts of folders, flows, classes, language objects and entities,
 * the last publish and test dates, and pass and tested counts. The five content counts are
 * primitive ints starting at zero. passCount and testedCount are Integer objects, so null can be
 * told apart from a count of zero.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.Date;

public class SolutionStatistics {

    /**
     * These explicit zeros match Java's default for int fields and keep the counts at 0 after the
     * empty constructor.
     */
    private int numberOfFolders = 0;
    private int numberOfFlows = 0;
    private int numberOfClasses = 0;
    private int numberOfLanguageObjects = 0;
    private int numberOfEntities = 0;
    /**
     * Dates are stored by reference, and java.util.Date is mutable, so a caller that later changes
     * a Date it passed in changes this value too.
     */
    private Date lastPublishDate;
    private Date lastTestDate;
    /**
     * Check for null before unboxing: assigning a null getPassCount() or getTestedCount() result
     * to an int throws a NullPointerException.
     */
    private Integer passCount;
    private Integer testedCount;

    public SolutionStatistics() {
    }

    public SolutionStatistics(int numberOfFolders, int numberOfFlows, int numberOfClasses, int numberOfLanguageObjects,
                              int numberOfEntities, Date lastPublishDate, Date lastTestDate, Integer passCount, Integer testedCount) {
        this.numberOfFolders = numberOfFolders;
        this.numberOfFlows = numberOfFlows;
        this.numberOfClasses = numberOfClasses;
        this.numberOfLanguageObjects = numberOfLanguageObjects;
        this.numberOfEntities = numberOfEntities;
        this.lastPublishDate = lastPublishDate;
        this.lastTestDate = lastTestDate;
        this.passCount = passCount;
        this.testedCount = testedCount;
    }

    public int getNumberOfFolders() {
        return numberOfFolders;
    }

    public void setNumberOfFolders(int numberOfFolders) {
        this.numberOfFolders = numberOfFolders;
    }

    public int getNumberOfFlows() {
        return numberOfFlows;
    }

    public void setNumberOfFlows(int numberOfFlows) {
        this.numberOfFlows = numberOfFlows;
    }

    public int getNumberOfClasses() {
        return numberOfClasses;
    }

    public void setNumberOfClasses(int numberOfClasses) {
        this.numberOfClasses = numberOfClasses;
    }

    public int getNumberOfLanguageObjects() {
        return numberOfLanguageObjects;
    }

    public void setNumberOfLanguageObjects(int numberOfLanguageObjects) {
        this.numberOfLanguageObjects = numberOfLanguageObjects;
    }

    public int getNumberOfEntities() {
        return numberOfEntities;
    }

    public void setNumberOfEntities(int numberOfEntities) {
        this.numberOfEntities = numberOfEntities;
    }

    public Date getLastPublishDate() {
        return lastPublishDate;
    }

    public void setLastPublishDate(Date lastPublishDate) {
        this.lastPublishDate = lastPublishDate;
    }

    public Date getLastTestDate() {
        return lastTestDate;
    }

    public void setLastTestDate(Date lastTestDate) {
        this.lastTestDate = lastTestDate;
    }

    public Integer getPassCount() {
        return passCount;
    }

    public void setPassCount(Integer passCount) {
        this.passCount = passCount;
    }

    public Integer getTestedCount() {
        return testedCount;
    }

    public void setTestedCount(Integer testedCount) {
        this.testedCount = testedCount;
    }
}

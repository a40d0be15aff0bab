/*
 * Adds lists of training and test strings to a Branchable item, and passes identity, naming,
 * branching flags and version info up unchanged.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Class extends Branchable {

    /**
     * Both lists start empty, and the constructor keeps the empty list when given null, so a newly
     * built instance never returns null. The setters skip that check, so setTrainingData(null)
     * makes getTrainingData return null.
     */
    private List<String> trainingData = new ArrayList<>();

    private List<String> testData = new ArrayList<>();

    public Class() {
    }

    public Class(UUID id, UUID solutionId, String name, String description, List<String> trainingData, List<String> testData, boolean local, boolean useMaster, boolean propagateToLocal, VersionInfo versionInfo) {
        super(id, solutionId, name, description, local, useMaster, propagateToLocal, versionInfo);

        if (trainingData != null)
            this.trainingData = trainingData;

        if (testData != null)
            this.testData = testData;
    }

    public List<String> getTrainingData() {
        return trainingData;
    }

    public List<String> getTestData() {
        return testData;
    }

    public void setTrainingData(List<String> trainingData) {
        this.trainingData = trainingData;
    }

    public void setTestData(List<String> testData) {
        this.testData = testData;
    }
}

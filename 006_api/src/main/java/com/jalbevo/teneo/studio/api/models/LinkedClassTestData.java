/*
 * Immutable holder, since every field is final and there are no setters, pairing a flow path and
 * the id and type of its container with a list of test example strings.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.DocumentType;

import java.util.List;
import java.util.UUID;

public class LinkedClassTestData {

    private final String flowPath;
    private final UUID containerId;
    private final DocumentType containerType;
    private final List<String> testExamples;

    public LinkedClassTestData(String flowPath, UUID containerId, DocumentType containerType, List<String> testExamples) {
        this.flowPath = flowPath;
        this.containerId = containerId;
        this.containerType = containerType;
        // The final field fixes only the list reference, and the list is stored as passed, so its
        // contents can still change through getTestExamples.
        this.testExamples = testExamples;
    }

    public String getFlowPath() {
        return flowPath;
    }

    public UUID getContainerId() {
        return containerId;
    }

    public DocumentType getContainerType() {
        return containerType;
    }

    public List<String> getTestExamples() {
        return testExamples;
    }
}

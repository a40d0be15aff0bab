/*
 * Mutable record of one input considered for optimization: its text, a solution revision, the top
 * intent, intent annotations, the optimization types it falls under, the classes it is an example
 * for, and a count. The text constructor gives every field a starting value. The empty constructor
 * leaves the objects null and the numbers at zero.
 */
package com.jalbevo.teneo.studio.api.models;

import com.jalbevo.teneo.studio.api.enums.OptimizationInputType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OptimizationInput {

    private String id;
    private String text;
    private long solutionRevision;
    private String topIntent;

    private List<IntentAnnotation> intentAnnotations;
    /**
     * optimizationType is a set, so adding the same type twice keeps one entry.
     */
    private Set<OptimizationInputType> optimizationType;
    private Set<String> classesForExample;
    private int count;

    public OptimizationInput(String text) {
        this.text = text;
        this.topIntent = "";
        this.intentAnnotations = new ArrayList<>();
        this.classesForExample = new HashSet<>();
        // After this constructor no getter returns null: revision is -1, id is "0", count is 0,
        // the top intent is empty and the collections are empty. After the empty constructor, by
        // contrast, the strings and collections are null and solutionRevision is 0 rather than -1.
        this.solutionRevision = -1;
        this.id = "0";
        this.count = 0;
        this.optimizationType = new HashSet<>();
    }

    public OptimizationInput() {
    }

    public long getSolutionRevision() {
        return solutionRevision;
    }

    public void setSolutionRevision(long solutionRevision) {
        this.solutionRevision = solutionRevision;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Set<String> getClassesForExample() {
        return classesForExample;
    }

    public void setClassesForExample(Set<String> classesForExample) {
        this.classesForExample = classesForExample;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<IntentAnnotation> getIntentAnnotations() {
        return intentAnnotations;
    }

    public void setIntentAnnotations(List<IntentAnnotation> intentAnnotations) {
        this.intentAnnotations = intentAnnotations;
    }

    public String getTopIntent() {
        return topIntent;
    }

    public void setTopIntent(String topIntent) {
        this.topIntent = topIntent;
    }

    public Set<OptimizationInputType> getOptimizationType() {
        return optimizationType;
    }

    public void setOptimizationType(Set<OptimizationInputType> optimizationType) {
        this.optimizationType = optimizationType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}

/*
 * Mutable pair of an input text and a solution revision, with value-based equals and hashCode so
 * it can serve as a key in hash sets and maps.
 */
package com.jalbevo.teneo.studio.api.models;

import java.util.Objects;

public class ReviewedInput {

    private String text;
    private long solutionRevision;

    public ReviewedInput() {
    }

    public ReviewedInput(String text, long solutionRevision) {
        this.text = text;
        this.solutionRevision = solutionRevision;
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

    /**
     * Equal when the texts are equal or both null and the revisions match: "hi" at revision 3
     * equals another "hi" at 3 but not "hi" at 4.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReviewedInput)) {
            return false;
        }
        ReviewedInput otherReviewedInput = (ReviewedInput) other;
        return Objects.equals(text, otherReviewedInput.getText()) &&
                solutionRevision == otherReviewedInput.getSolutionRevision();
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so changing one through a setter while the
        // object sits in a hash set stops it being found.
        return Objects.hash(text, solutionRevision);
    }

}

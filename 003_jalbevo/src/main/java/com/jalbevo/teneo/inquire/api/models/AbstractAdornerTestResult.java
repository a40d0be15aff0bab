package com.jalbevo.teneo.inquire.api.models;

import java.util.List;
import java.util.Map;

/**
 * Base for the adorner test results; subclasses add only what differs between the TQL and Groovy
 * tests.
 */
public abstract class AbstractAdornerTestResult {

    private Map<String, Map<String, List<Object>>> adornments;

    /**
     * Leaves adornments null until a subclass passes a map.
     */
    protected AbstractAdornerTestResult() {
    }

    protected AbstractAdornerTestResult(Map<String, Map<String, List<Object>>> adornments) {
        // Stored as given, not copied, so later changes to the caller's map show up in this
        // result.
        this.adornments = adornments;
    }

    /**
     * The adornments to be applied to the events. <br>
     * <br>
     * The key of the first map is the selection id, as defined when applying the
     * test. The key of the second map is the event id. The values are a list of
     * adornments for the specified event id. If this list contains 0 and 1
     * elements, it is a simple attribute, as a list of one element can only contain
     * the value assigned to such attribute. Otherwise, each element of the list is
     * an attribute of a complex object.
     * 
     * @return map
     */
    public Map<String, Map<String, List<Object>>> getAdornments() {
        return adornments;
    }

}

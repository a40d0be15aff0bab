/*
 * Adorner test result for the Groovy type that carries only the adornments map kept by its
 * superclass.
 */
package com.jalbevo.teneo.inquire.api.models;

import java.util.List;
import java.util.Map;

public class GroovyAdornerTestResult extends AbstractAdornerTestResult {

    protected GroovyAdornerTestResult() {
    }

    public GroovyAdornerTestResult(Map<String, Map<String, List<Object>>> adornments) {
        super(adornments);
    }

}

/*
 * Action carrying an aggregator to create or change for a log data source; constructors chain to
 * the three-argument form, which stores the aggregator in a final field.
 */
package com.jalbevo.teneo.inquire.api.models;

public class SaveAggregatorAction extends AbstractAugmenterAction {

    private final Aggregator aggregator;

    protected SaveAggregatorAction() {
        this(null, null);
    }

    public SaveAggregatorAction(String lds, Aggregator aggregator) {
        this(lds, null, aggregator);
    }

    public SaveAggregatorAction(String lds, String description, Aggregator aggregator) {
        super(lds, description);
        this.aggregator = aggregator;
    }

    public Aggregator getAggregator() {
        return aggregator;
    }

}

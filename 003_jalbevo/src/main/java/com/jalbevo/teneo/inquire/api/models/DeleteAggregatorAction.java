/*
 * Action naming an aggregator to delete from a log data source; every constructor chains to the
 * three-argument one, which passes a null description when none is given.
 */
package com.jalbevo.teneo.inquire.api.models;

public class DeleteAggregatorAction extends AbstractAugmenterAction {

    private final Aggregator aggregator;

    protected DeleteAggregatorAction() {
        this(null, null);
    }

    public DeleteAggregatorAction(String lds, Aggregator aggregator) {
        this(lds, null, aggregator);
    }

    public DeleteAggregatorAction(String lds, String description, Aggregator aggregator) {
        super(lds, description);
        this.aggregator = aggregator;
    }

    public Aggregator getAggregator() {
        return aggregator;
    }

}
